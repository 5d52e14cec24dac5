/*
 * Holds every text as a static field, so readers just read a field. The static block picks the
 * first language before any field can be read. Later setRegion calls overwrite all the changeable
 * fields together and record the value in currentKey, which StatusScreen compares to decide
 * whether its form must be rebuilt.
 */
package unnamed;

// The wrapper's texts in its two languages. The ...A/...B fields hold both languages at once and
// never change; setRegion switches every other text to the language of the region value given.

public final class Texts 
{
	public static final String regionOne = "English";
	public static final String regionTwo = "Русский";

	/**
	 * Starts as regionOne, and each setRegion call overwrites it, the static block's first call
	 * included.
	 */
	public static String currentKey = regionOne;

	public static final String confirmTitleA = "Activation";
	public static final String confirmTitleB = "Активация";
	public static final String confirmBodyA = "This game needs activation. Press OK to choose your region.";
	public static final String confirmBodyB = "Игре нужна активация. Нажмите OK, чтобы выбрать регион.";
	public static final String confirmOkA = "OK";
	public static final String confirmOkB = "Да";
	public static final String confirmCancelA = "Exit";
	public static final String confirmCancelB = "Выход";
	public static final String errorTitleA = "Error";
	public static final String errorTitleB = "Ошибка";
	public static final String errorBodyA = "Activation is not available.";
	public static final String errorBodyB = "Активация недоступна.";
	public static final String regionTitleA = "Region";
	public static final String regionTitleB = "Регион";

	/**
	 * These stay null until the static block runs; both branches of setRegion assign every one of
	 * them, so no text is left over from the other language.
	 */
	public static String listTitle, regionTitle, okLabel, cancelLabel, selectLabel, exitLabel, quitLabel;
	public static String syncItem, inputItem, regionItem, choiceItem, infoItem, linkItem, helpItem;
	public static String inputTitle, infoText, warningText, errorTitle, errorBody, progressLabel;
	public static String retryFormat, helpFormat, loadingText, offlineText, infoFormat, statusOn, statusOff;

	static
	{
		// Runs before any field can be read, so every changeable text starts in the first language
		// and currentKey already names it.
		setRegion (regionOne);
	}

	public static void setRegion (String region)
	{
		// Stored exactly as given, even for a value that is neither region name, so later
		// comparisons with currentKey see the same string.
		currentKey = region;

		// Only an exact match with regionTwo picks the second language; regionOne, an unknown name
		// or an empty string all fall through to the first-language texts.
		if (region.compareTo (regionTwo) == 0)
		{
			listTitle = "Активация";
			regionTitle = "Выберите регион";
			okLabel = "OK";
			cancelLabel = "Отмена";
			selectLabel = "Выбрать";
			exitLabel = "Выход";
			quitLabel = "Закрыть";
			syncItem = "Активировать";
			inputItem = "Ввести код";
			regionItem = "Регион";
			choiceItem = "Язык";
			infoItem = "Информация";
			linkItem = "Ссылка";
			helpItem = "Помощь";
			inputTitle = "Код активации";
			infoText = "Код принят.";
			warningText = "Неверный код.";
			errorTitle = "Ошибка";
			errorBody = "Активация отклонена.";
			progressLabel = "Соединение...";
			// The {0} to {2} placeholders are left in the text; both languages use the same
			// indices, so one set of arguments fits either text.
			retryFormat = "Нажмите {0}, чтобы активировать игру, или выберите «{1}». Версия {2}.";
			// Six placeholders, {0} to {5}, in the same order as the first-language text in the
			// else branch.
			helpFormat = "Регион {0}. «{1}» меняет регион, {2} в «{3}» активирует игру, «{4}» принимает код. Версия {5}.";
			loadingText = "Запрос принят.";
			offlineText = "Нет соединения.";
			infoFormat = "Код {0}, ссылка {1}";
			statusOn = "Игра активирована.";
			statusOff = "Игра не активирована.";
		}
		else
		{
			listTitle = "Activation";
			regionTitle = "Choose your region";
			okLabel = "OK";
			cancelLabel = "Cancel";
			selectLabel = "Select";
			exitLabel = "Exit";
			quitLabel = "Quit";
			syncItem = "Activate";
			inputItem = "Enter code";
			regionItem = "Region";
			choiceItem = "Language";
			infoItem = "Info";
			linkItem = "Link";
			helpItem = "Help";
			inputTitle = "Activation code";
			infoText = "The code is accepted.";
			warningText = "The code is wrong.";
			errorTitle = "Error";
			errorBody = "Activation was refused.";
			progressLabel = "Connecting...";
			retryFormat = "Press {0} to activate the game, or choose \"{1}\". Version {2}.";
			helpFormat = "Region {0}. \"{1}\" changes the region, {2} on \"{3}\" activates the game, \"{4}\" takes a code. Version {5}.";
			loadingText = "The request is accepted.";
			offlineText = "No connection.";
			infoFormat = "Code {0}, link {1}";
			statusOn = "The game is activated.";
			statusOff = "The game is not activated.";
		}
	}
}
