/*
 * Gathers the game's fixed values in one place: pixel positions and sizes for a 360 by 640 layout,
 * ball and bonus tuning numbers, store names, audio and image paths, and the help text lines.
 * There are no methods and no fields that change. Primitive and String constants here are
 * compile-time constants, so Java copies their values into each class that uses them, and those
 * classes must be rebuilt after a change.
 */
package com.zaldaren.zuminja.engine;

public class Consts {
	/**
	 * Its 12 characters exceed MAX_NAME_LENGTH of 9, so a name kept within that limit can never
	 * equal this text.
	 */
	public static final String NO_NAME = "INVALID_NAME";

	/**
	 * Positions on the about screen, measured in layout pixels from the top-left corner.
	 */
	public static final int ABOUT_MAIL_X = 71;
	public static final int ABOUT_MAIL_Y = 494;
	public static final int ABOUT_LINK_X = 57;
	public static final int ABOUT_LINK_Y = 396;
	public static final String ZALDAREN_EMAIL = "support@studio.example";

	public static final String AD_BG = "/img/360x640/rate_it/ad_popup.png";
	/**
	 * 0xffffff is white in the 0xRRGGBB form that MIDP Graphics.setColor takes.
	 */
	public static final int FONT_COLOR = 0xffffff;

	public static final int DIALOG_TITLE_WIDTH = 130;
	public static final int DIALOG_TITLE_HEIGHT = 75;
	public static final int DIALOG_BODY_WIDTH = 345;
	public static final int DIALOG_BODY_HEIGHT = 165;
	public static final int AD_POPUP_TITLE_Y = 38;
	public static final int AD_POPUP_BODY_Y = 83;
	public static final int DIALOG_BANNER_Y = 210;
	/**
	 * DIALOG_NO_X has no matching Y constant; only the Yes button has both coordinates here.
	 */
	public static final int DIALOG_YES_X = 60;
	public static final int DIALOG_YES_Y = 354;
	public static final int DIALOG_NO_X = 228;


	public static final int FONT_DIALOG_SIZE = 36;


	public static final String DIALOG_FAMILY_NAME = "BBAlpha Sans Condensed";
	public static final String FONT_FAMILY_NAME = "BBGlobal Serif";
	public static final int RATE_TIME = 40000;
	public static final String RATE_LINK = "http://store.ovi.com/content/000000";

	/**
	 * Per-index speed factors, 20 entries in each array. At every index the non-touch value is
	 * lower: index 0 gives 1 against 0.5, and index 19 gives 1.5 against 0.75. Keep both arrays
	 * the same length if one index is used for both.
	 */
	public static final double SPEED_TOUCH[] = {1,1,1,1,1,1,1,1,1,.75,1.25,1.25,1.25,.75,1.25,1.25,1.25,.75,1.25,1.5};
	public static final double SPEED_NON_TOUCH[] = {.5,.5,.5,.5,.5,.5,.5,.5,.5,.5,.75,.75,.75,.5,.75,.75,.75,.5,.75,.75};

	public static final double SLOW_0 = 0.25;
	public static final double SLOW_1 = 0.5;

	public static final int SCORE_LEFT = 166;
	public static final int SCORE_TOP = 7;
	public static final int SCORE_FONT = 25;

	public static final int LIFES_LEFT = 246;
	public static final int LIFES_TOP = 11;

	public static final int LEVEL_LEFT = 232;
	public static final int LEVEL_TOP = 330;

	public static final int MAX_NAME_LENGTH = 9;
	public static final int MAX_LENGTH = 6;


	public static final int LAUNCHED_BALL_SPEED = 15;
	public static final int BALLS_COUNT_FOR_DESTROY = 3;
	/**
	 * Four entries, each no more than TOTAL_TYPES_COUNT of 8; COLOR_PANDA, at 7, is the highest
	 * index below that count.
	 */
	public static final int BALL_TYPES_COUNT[] = {5,5,6,6};
	public static final int TOTAL_TYPES_COUNT = 8;
	public static final int BALL_RADIUS = 18;
	public static final int MAX_BALL_COUNT = 50;
	public static final int TICK = 40;
	public static final double MIN_BALL_SPEED = 1;
	public static final double BALL_SPEED = 1;
	public static final double START_BALL_SPEED = 7;
	public static final double FINISH_BALL_SPEED = 1;
	public static final double FINISH_BALL_SPEED_STEP = 1;
	public static final int DISPLAY_WIDTH = 360;
	public static final int DISPLAY_HEIGHT = 640;
	/**
	 * A large finite double rather than Double.POSITIVE_INFINITY, so arithmetic and comparisons
	 * with it stay finite.
	 */
	public static final double INFINITY = 9999.99;
	public static final int PORTAL_WIDTH = 45;
	public static final int PORTAL_HEIGHT = 45;
	public static final int FRAMES_COUNT = 4;
	public static final double ANIMATION_STEP = 12;
	public static final double CHAIN_STEP = 16;
	public static final int LOADING_GIF_Y = 300;
	/**
	 * Menu rows from top to bottom are new game 46, resume 103, select level 166, account balance
	 * 233, settings 298, help 360, about 421 and quit 480, about 57 to 67 pixels apart, so a new
	 * row needs room between these values.
	 */
	public static final int RESUME_GAME_TOP
	= 103;
	public static final int NEW_GAME_TOP
	= 46;
	public static final int ACCOUNT_BALANCE_TOP
	= 233;
	public static final int SELECT_LEVEL_TOP
	= 166;
	public static final int SETTINGS_TOP
	= 298;
	public static final int HELP_TOP
	= 360;
	public static final int ABOUT_TOP
	= 421;
	public static final int QUIT_TOP
	= 480;
	/**
	 * Confirm dialogs place Yes at x 74 and No at x 202; NEW_GAME_YES_TOP, RESET_SCORES_YES_TOP
	 * and QUIT_YES_TOP all equal 304.
	 */
	public static final int CONFIRM_LABEL_TOP
	= 60;
	public static final int CONFIRM_NO_BUTTON_LEFT
	= 202;
	public static final int CONFIRM_YES_BUTTON_LEFT
	= 74;
	/**
	 * Two distinct names; used as AppSettings keys, each opens its own record store, and renaming
	 * one would leave data saved under the old name unread.
	 */
	public static final String APP_SETTINGS
	= "ZuminjaSettings";
	public static final String APP_LEVEL
	= "ZuminjaLevel";
	public static final int START_BALLS_COUNT
	= 5;
	public static final int LAUNCHER_X
	= 17; 
	public static final int LAUNCHER_Y = 258;
	public static final int SETTINGS_BACK_BUTTON_TOP
	= 437;
	public static final int SETTINGS_BACK_BUTTON_LEFT
	= 139;
	public static final int SELECT_BACK_BUTTON_TOP
	= 305;
	public static final int SOUND_OFF_TOP
	= 257;
	public static final int SOUND_ON_TOP
	= 292;
	public static final int RESET_SCORE_TOP
	= 348;
	public static final int DEL_LEFT
	= 277;
	public static final int DEL_TOP
	= 553;

	/**
	 * AL_X and AL_Y are parallel arrays of 26 entries each, where index i of both gives one point,
	 * so an entry added to or removed from one needs the same change in the other.
	 */
	public static final int AL_X[] = {38, 157, 91, 106, 103, 139, 171,
		203, 265, 241, 270, 303, 219, 186, 288, 319, 24, 135, 75, 166, 232,
		122, 57, 58, 201, 23};
	public static final int AL_Y[] = {498, 553, 554, 499, 448, 500, 500,
		499, 447, 499, 499, 499, 553, 553, 448, 447, 448, 447, 500, 447, 447,
		553, 447, 553, 447, 554};

	public static final int SCORES_COUNT = 10;
	public static final int LEVEL_POINTS_COUNT = 4;

	/**
	 * Four positions forming a 2 by 2 grid, with columns at x 52 and 190 and rows at y 184 and
	 * 349.
	 */
	public static final int ICONS_POS[][] = { { 52, 184 }, { 190, 184 },
		{ 52, 349 }, { 190, 349 } };

	//help screen data
	public static final String HELP_PART_1[] = {"   ", "Many years Pandas were", "living in peace and harmony",
		"in their serene land. But one", "day the huge army of Ninjas", "wished to conquer its", "territory.", "   "};
	/**
	 * Help text comes already split into short display lines, and every help array begins and ends
	 * with a whitespace-only entry.
	 */
	public static final String HELP_PART_2[] = {"   ", "You must help Pandas to", "win in this defensive warfare.", 
		"To win the game you must", "clear all the ninjas before", "they reach the Great Panda's",
		"sanctuary. Clear them by", "connecting three or more of", "the same color in a row to",
		"create a set. Aim your canon", "and shoot like-colored Ninjas", "to blast the chain apart. Touch",
		"the screen in the area you", "want to shoot to aim", "the canon and to make a shot.", "   "};
	/**
	 * Holds only the whitespace entry, as HELP_PART_7 does.
	 */
	public static final String HELP_PART_3[] = {"   "};
	
	public static final String HELP_PART_4[] = {"   ", 
	"You will be able to get extra", "points when you create more",
	"combos. Combos happen", "when you are able to remove", "a bunch of colors that",
	"separate strings of Ninjas", "of two other like colors.", "Once you remove the Ninjas",
	"separating the two main ", "strings they come crashing", "together and they all",
	"disappear.", "   "};
	
	public static final String HELP_PART_5[] = {"   ", 
	"At the top of the screen", "(to the left) is a sound icon.",
	"Touch it to disable/enable", "sound. To the right there's", "a field with a ninja image.",
	"It shows the type of the next", "Ninja so you can plan your", "shots more carefully.",
	"The central field at the top of", "the screen shows your score.", "   "};
	
	public static final String HELP_PART_6[] = {"   ", 
	"If you are good enough", 
	"you will be able to clear ",
	"every level of the game and", "achieve true satisfaction.", "   "};
	
	public static final String HELP_PART_7[] = {"   "};
	
	/**
	 * Whitespace-only entries inside this array separate the four bonus descriptions from the
	 * intro and from one another.
	 */
	public static final String HELP_PART_MIDDLE[] = {"   ", 
	"There are some special", "bonus-ninjas that can help",
	"you:", "   ", 
	"Slow-down ninja - Every", "Slow-down ninja removed", "from the game screen slows",
	"down the ninjas speed for", "a several time.", "   ",
	"Multiplier ninja - Anytime you", "remove a multiplier ninja,", 
	"the score you get will be",
	"doubled for 12 seconds.", "   ",
	"Explosive ninja - Extremely", "dangerous ninja. He will", "explode clearing the area",
	"around him when you create", "a set with him.", "   ",
	"Chameleon ninja - This ninja", "will take the color of any ninja", 
	"it attaches. He's really helpful!", "    "};

	public final static int GOOD_LUCK_SPACING=65;
	/**
	 * The help box spans x 42 to 318 (42 plus 276) and y 118 to 522 (118 plus 404).
	 */
	public final static int HELP_BOX_WIDTH = 276;
	public final static int HELP_BOX_HEIGHT = 404;
	public final static int HELP_BOX_X = 42;
	public final static int HELP_BOX_Y = 118;
	/**
	 * Back buttons sit at a different point on each screen; DEFAULT and SELECT_LEVEL share 136 and
	 * 519, and HELP, SELECT_STAGES and LEFT share x 137.
	 */
	public final static int DEFAULT_BACK_X = 136;
	public final static int DEFAULT_BACK_Y = 519;
	public final static int HELP_BACK_X = 137;
	public final static int HELP_BACK_Y = 565;
	public final static int SELECT_STAGES_BACK_X = 137;
	public final static int SELECT_STAGES_BACK_Y = 524;
	public final static int SELECT_LEVEL_BACK_X = 136;
	public final static int SELECT_LEVEL_BACK_Y = 519;
	public final static int ABOUT_BACK_X = 139;
	public final static int ABOUT_BACK_Y = 539;
	public final static int LEFT_BACK_X=137;
	public final static int LEFT_BACK_Y=326;

	public final static int HELP_MASK_UP_Y=29;
	public final static int HELP_MASK_DOWN_Y=292;
	public final static int HELP_MASK_UP_HEIGHT=29;
	public final static int HELP_MASK_DOWN_HEIGHT=27;

	public final static String HELP_BACKGROUND = "/img/360x640/help/help.jpg"; 

	public final static double LAUNCHER_RADIUS = 27;


	public final static int E_COUNT = 6;
	public final static int NEXT_BALL_LEFT = 312;
	public final static int NEXT_BALL_TOP = 39;


	public final static int BASE_E_COUNT = 8;
	public final static int SCOREBOARD_LEFT = 72;
	public final static int SCOREBOARD_TOP = 166;
	/**
	 * The only float here; SCOREBOARD_LEFT 72 and SCOREBOARD_RIGHT 313 span 241 pixels.
	 */
	public final static float SCOREBOARD_SPACING = 35.0F;
	public final static int SCOREBOARD_RIGHT = 313;
	public final static int SCOREBOARD_FONT_SIZE = 13;
	public final static int NEW_GAME_YES_TOP = 304;
	public final static int RESET_SCORES_YES_TOP = 304;
	public final static int QUIT_YES_TOP = 304;
	public final static int STAGES_COUNT = 5;
	public final static int ICONS_COUNT = 17;
	public final static int ICONS[] = {4,3,8,6,7,15,13,14,11,12,13,3,4,1,10,6,3,1,4,0};

	//select level data
	public final static int STAGES_ICONS_LEFT = 57;
	public final static int STAGES_ICONS_TOP = 120;
	public final static int STAGES_BUTTONS_LEFT = 153;
	public final static int STAGES_BUTTONS_TOP = 145;
	public final static int STAGES_SPACING = 77;

	public final static int POPUP_ENTER_NAME_TOP = 105;
	public final static int POPUP_ENTER_NAME_LEFT = 102;
	public final static int OK_TOP = 299;
	public final static int OK_LEFT = 140;

	public final static int NAME_LEFT = 179;
	public final static int NAME_TOP = 234;

	public final static int NAME_WIDTH = 240;

	public final static int BIG_LEVELS_COUNT = 4;

	public final static int SELECT_LEFT = 139;
	public final static int SELECT_TOP =16;

	/**
	 * A negative x puts this button 2 pixels past the left edge of the layout.
	 */
	public static final int GAME_MENU_BUTTON_X = -2;
	public static final int GAME_MENU_BUTTON_Y = 587;
	public static final int GAME_SOUND_BUTTON_X = 3;
	public static final int GAME_SOUND_BUTTON_Y = 1;

	/**
	 * The leading slash makes each path absolute when it is resolved with
	 * Class.getResourceAsStream.
	 */
	public final static String TURN_PAGE = "/audio/turnpage.mp3";
	public final static String SHOT = "/audio/shoot.mp3";
	public final static String EXPLOSION = "/audio/boom.mp3";
	public final static String MUSIC = "/audio/music_menu.mp3";

	/**
	 * A tolerance of 0.0001 for comparing doubles.
	 */
	public final static double EPS = 0.0001;
	public final static int BONUS_LIFE = 375;
	public final static int BONUS_ADD = 125;
	public final static int BONUS_COUNT = 3;
	/**
	 * Three entries, matching BONUS_COUNT, each equal to BONUS_MAX_FRAMES_COUNT of 8.
	 */
	public final static int BONUS_FRAMES_COUNT[] = {8,8,8};
	public final static int BONUS_MAX_FRAMES_COUNT = 8;
	public final static int SLOW_LIFE = 250;
	public final static int X2_LIFE = 300;
	public final static int COLOR_PANDA = 7;

	public final static int LIFE_BLINK = 100;

	public final static int SCORE_STEP = 1500;

	/**
	 * The X2 and pause markers share x 319 and differ only in y, 162 and 93.
	 */
	public final static int X2_X =319;
	public final static int PAUSE_X =319;
	public final static int X2_Y = 162;
	public final static int PAUSE_Y = 93;

	public final static int LIVES_LEFT_TOP =251;
	public final static int LIVES_LEFT_NUMBER_TOP = 159;

	public final static int START_LIVES_COUNT = 2;

	public final static int ZALDAREN_LEFT = 3;
	public final static int ZALDAREN_TOP = 589;

	/**
	 * Off and on images for the same menu control, both kept in the 360x640 image folder.
	 */
	public final static String ZALDAREN_PATH_OFF = "/img/360x640/menu/zaldaren_off.png";
	public final static String ZALDAREN_PATH_ON = "/img/360x640/menu/zaldaren_on.png";

	public final static String ZALDAREN_LINK = "http://store.ovi.com/publisher/ExampleStudio";


	public static final int SPACING = 10;

	public static final int MAX_TIME = 100;

	public static final long CLICK_TIME = 500;
}
