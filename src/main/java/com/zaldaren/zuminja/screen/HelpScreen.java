/*
 * Builds the help page. Each block of help text in Consts becomes an array of label fields, and
 * the blocks are stacked with pictures into one CustomItemBox. A back button beside the box
 * returns to the main menu. Idle callbacks reach the box through onIdle.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.CustomItemBox;
import com.zaldaren.zuminja.component.CustomLabelField;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

public class HelpScreen extends UiScreen {

	CustomItemBox box;
	CustomButton backBtn;

	CustomLabelField[] textPart1;
	CustomLabelField[] textPart2;
	CustomLabelField[] textPart3;
	CustomLabelField[] textPart4;
	CustomLabelField[] textPart5;
	CustomLabelField[] textPart6;
	CustomLabelField[] textPart7;
	CustomLabelField[] textPartMiddle;

	public HelpScreen() {

		backgroundBitmap = Resources.help;

		// The box is HELP_BOX_WIDTH by HELP_BOX_HEIGHT, and each label below is made the same
		// width.
		box = new CustomItemBox(Consts.HELP_BOX_WIDTH, Consts.HELP_BOX_HEIGHT);
		backBtn = new CustomButton(Resources.menuBackOff,
				Resources.menuBackOn, null) {
			public void touchAction() {
				HelpScreen.this.openScreen(new MainMenuScreen());
			}
		};

		// Each help line becomes an 8-size white label as wide as the box.
		textPart1 = new CustomLabelField[Consts.HELP_PART_1.length];
		for (int j = 0; j < Consts.HELP_PART_1.length; j++)
			textPart1[j] = new CustomLabelField(Consts.HELP_PART_1[j], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPart2 = new CustomLabelField[Consts.HELP_PART_2.length];
		for (int j = 0; j < Consts.HELP_PART_2.length; j++)
			textPart2[j] = new CustomLabelField(Consts.HELP_PART_2[j], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPart3 = new CustomLabelField[Consts.HELP_PART_3.length];
		for (int j = 0; j < Consts.HELP_PART_3.length; j++)
			textPart3[j] = new CustomLabelField(Consts.HELP_PART_3[j], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPart4 = new CustomLabelField[Consts.HELP_PART_4.length];
		for (int j = 0; j < Consts.HELP_PART_4.length; j++)
			textPart4[j] = new CustomLabelField(Consts.HELP_PART_4[j], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPart5 = new CustomLabelField[Consts.HELP_PART_5.length];
		for (int j = 0; j < Consts.HELP_PART_5.length; j++)
			textPart5[j] = new CustomLabelField(Consts.HELP_PART_5[j], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPart6 = new CustomLabelField[Consts.HELP_PART_6.length];
		for (int j = 0; j < Consts.HELP_PART_6.length; j++)
			textPart6[j] = new CustomLabelField(Consts.HELP_PART_6[j], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPart7 = new CustomLabelField[Consts.HELP_PART_7.length];
		for (int i = 0; i < Consts.HELP_PART_7.length; i++)
			textPart7[i] = new CustomLabelField(Consts.HELP_PART_7[i], 8,
					Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		textPartMiddle = new CustomLabelField[Consts.HELP_PART_MIDDLE.length];
		for (int j = 0; j < Consts.HELP_PART_MIDDLE.length; j++)
			textPartMiddle[j] = new CustomLabelField(Consts.HELP_PART_MIDDLE[j],
					8, Consts.FONT_COLOR, Consts.HELP_BOX_WIDTH);

		// The order of insertion is the display order: text blocks alternate with pictures, and
		// the middle block with its picture sits between parts 4 and 5.
		box.add(textPart1);
		box.add(new BitmapField(Resources.helpPic1));
		box.add(textPart2);
		box.add(new BitmapField(Resources.helpPic2));

		box.add(textPart4);
		box.add(new BitmapField(Resources.helpPic3));

		box.add(textPartMiddle);
		box.add(new BitmapField(Resources.helpn));

		box.add(textPart5);
		box.add(new BitmapField(Resources.helpPic4));

		box.add(textPart6);
		// The last picture is created with GOOD_LUCK_SPACING as its second argument, and part 7
		// follows it as the closing text.
		box.add(new BitmapField(Resources.helpPic5, Consts.GOOD_LUCK_SPACING));

		box.add(textPart7);

		add(backBtn, Consts.HELP_BACK_X, Consts.HELP_BACK_Y);
		add(box, Consts.HELP_BOX_X, Consts.HELP_BOX_Y);
	}

	public void onIdle() {
		// Idle calls are forwarded to the box only when it exists.
		if (box != null)
			box.onIdle();
	}

}
