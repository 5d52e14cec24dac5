/*
 * Keeps the game's asset paths and the images loaded from them. String constants hold paths for
 * images, fonts and audio, and static Bitmap fields and arrays hold the images built from those
 * paths. Constructing a Resources instance fills every static Bitmap field, so construction must
 * come before any getter or direct field read, because until then each field is still null.
 * Indexed assets are loaded in loops that add a number, a letter or a level-stage pair to a path
 * prefix, and the mapping from index to file name differs per asset. The static getters only
 * return stored fields or array elements and load nothing themselves.
 */
package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;

/**
 * Every field is static and there is no instance state, so the only lasting effect of creating an
 * instance is what the constructor writes into the class fields; building a second instance
 * reloads everything and replaces the shared references.
 */
public class Resources {

    public final static String RATE_OFF = "/img/360x640/rate_it/rate_off.png";

    public final static String RATE_ON = "/img/360x640/rate_it/rate_on.png";

    public final static String RATE_NO_OFF = "/img/360x640/rate_it/rate_no_off.png";

    public final static String RATE_NO_ON = "/img/360x640/rate_it/rate_no_on.png";

    public final static String ZALDAREN_LINK_OFF = "/img/360x640/about/link_off.png";

    public final static String ZALDAREN_LINK_ON = "/img/360x640/about/link_on.png";

    public final static String SEND_EMAIL_OFF = "/img/360x640/about/mail_off.png";

    public final static String SEND_EMAIL_ON = "/img/360x640/about/mail_on.png";

    public final static String ABOUT_POPUP = "/img/360x640/about/popup.jpg";

    /**
     * Directory prefix: the constructor appends a ball type and ".png", so type 2 loads
     * "/img/360x640/ball/2.png".
     */
    public final static String BALL_IMAGE = "/img/360x640/ball/";

    /**
     * A file prefix rather than a directory, so type 2 loads ".../ball/fly_2.png", in the same
     * folder as the plain ball images.
     */
    public final static String FLYING_BALL_IMAGE = "/img/360x640/ball/fly_";

    /**
     * Root of the frame folders; the constructor appends a folder number, a slash and a frame
     * number, e.g. frame 3 becomes ".../ball/frames/0/3.png".
     */
    public final static String BALL_FRAMES = "/img/360x640/ball/frames/";

    public final static String FONT_NAME = "China";

    public final static String FONT_PATH = "fonts/china2.TTF";

    public final static String FONT_HELVETICA = "AG_Helvetica";

    public final static String FONT_HELVETICA_PATH = "fonts/AG_Helvetica.ttf";

    /**
     * Frame prefix numbered from 1: portalEnd[i] loads PORTAL_END + (i + 1) + ".png", so index 0
     * maps to the file ending "-1.png" and index 7 to "-8.png".
     */
    public final static String PORTAL_END = "/img/360x640/game/baza-vzriv-";

    /**
     * Folder for popup[0..3], loaded as "0.jpg" through "3.jpg".
     */
    public final static String POPUP = "/img/360x640/popup/";

    public final static String LOADING_GIF = "/img/360x640/background/loading.gif";

    public final static String MAIN_MENU_BACKGROUND = "/img/360x640/menu/background.jpg";

    /**
     * Animated bonus frames are loaded as a one-letter prefix plus a frame number, e.g. BONUS_PATH
     * + "b2.png"; PAUSE_BONUS and X2_BONUS sit in the same folder but are loaded by their full
     * paths.
     */
    public final static String BONUS_PATH = "/img/360x640/ball/bonus/";

    public final static String RESUME_GAME_OFF = "/img/360x640/menu/resume_game_off.png";

    public final static String RESUME_GAME_ON = "/img/360x640/menu/resume_game_on.png";

    public final static String RESUME_GAME_UNAVAILABLE = "/img/360x640/menu/resume_game_unavailable.png";

    public final static String NEW_GAME_OFF = "/img/360x640/menu/new_game_off.png";

    public final static String NEW_GAME_ON = "/img/360x640/menu/new_game_on.png";

    public final static String SETTINGS_OFF = "/img/360x640/menu/options_off.png";

    public final static String SETTINGS_ON = "/img/360x640/menu/options_on.png";

    public final static String HIGH_SCORES_OFF = "/img/360x640/menu/score_board_off.png";

    public final static String HIGH_SCORES_ON = "/img/360x640/menu/score_board_on.png";

    public final static String HELP_OFF = "/img/360x640/menu/help_off.png";

    public final static String HELP_ON = "/img/360x640/menu/help_on.png";

    public final static String SELECT_LEVEL_OFF = "/img/360x640/menu/select_off.png";

    public final static String SELECT_LEVEL_ON = "/img/360x640/menu/select_on.png";

    public final static String ABOUT_OFF = "/img/360x640/menu/about_off.png";

    public final static String ABOUT_ON = "/img/360x640/menu/about_on.png";

    public final static String QUIT_OFF = "/img/360x640/menu/exit_off.png";

    public final static String QUIT_ON = "/img/360x640/menu/exit_on.png";

    public final static String GAME_SOUND_ON = "/img/360x640/background/Sound-on.png";

    public final static String GAME_SOUND_OFF = "/img/360x640/background/Sound-off.png";

    public final static String GAME_SOUND_RELEASED = "/img/360x640/background/Sound-focus.png";

    public final static String GAME_MENU_BUTTON_ON = "/img/360x640/background/Button_menu_focus.png";

    public final static String GAME_MENU_BUTTON_OFF = "/img/360x640/background/Button_menu_active.png";

    public final static String HELP_PIC_1 = "/img/360x640/help/fight.png";

    public final static String HELP_PIC_2 = "/img/360x640/help/help1t.png";

    public final static String HELP_PIC_3 = "/img/360x640/help/help2t.png";

    public final static String HELP_PIC_4 = "/img/360x640/help/help3t.png";

    public final static String HELP_PIC_5 = "/img/360x640/help/goodluck.png";

    public final static String HELP_PIC_N = "/img/360x640/help/helpn.png";

    public final static String HELP_MASK_DOWN = "/img/360x640/help/scroll_mask_down.png";

    public final static String HELP_MASK_UP = "/img/360x640/help/scroll_mask_up.png";

    public final static String YES_OFF = "/img/360x640/menu/yes_off.png";

    public final static String YES_ON = "/img/360x640/menu/yes_on.png";

    public final static String NO_OFF = "/img/360x640/menu/no_off.png";

    public final static String NO_ON = "/img/360x640/menu/no_on.png";

    /**
     * Same folder as ICONS_PATH; stage buttons differ from icons by the dashed level-stage pair,
     * e.g. "2-3_active.png" for a stage and "3.png" for an icon.
     */
    public final static String SELECT_STAGE_BUTTON = "/img/360x640/menu/";

    /**
     * One background per big level, numbered from 1: selectStageBg[0] loads SELECT_STAGE_BG +
     * "1.jpg".
     */
    public final static String SELECT_STAGE_BG = "/img/360x640/menu/select_podlevel_";

    public final static String SETTINGS_BG = "/img/360x640/menu/settings.jpg";

    public final static String SELECT_LEVEL_BG = "/img/360x640/menu/select_level_menu.jpg";

    public final static String LEVEL_ICON = "/img/360x640/menu/select_level/";

    /**
     * Extends the select_level folder (the value of LEVEL_ICON and ICON_PATH) with the "level"
     * file prefix used by getLevelOff, getLevelOn and getLevelLocked.
     */
    public final static String LEVEL_PATH = "/img/360x640/menu/select_level/level";

    public final static String SOUND_OFF_OFF = "/img/360x640/menu/off.png";

    public final static String SOUND_ON_OFF = "/img/360x640/menu/on.png";

    public final static String SOUND_OFF_ON = "/img/360x640/menu/off_on.png";

    public final static String SOUND_ON_ON = "/img/360x640/menu/on_on.png";

    public final static String SOUND_OFF_CHECKED = "/img/360x640/menu/off_active.png";

    public final static String SOUND_ON_CHECKED = "/img/360x640/menu/on_active.png";

    public final static String POPUP_WIN = "/img/360x640/menu/Popup_Level complete.jpg";

    public final static String POPUP_LOOSE = "/img/360x640/menu/Popup_lose.jpg";

    public final static String POPUP_WIN_GAME = "/img/360x640/menu/Popup_Win.jpg";

    public final static String SPLASH_BG = "/img/360x640/menu/Splash.jpg";

    public final static String PAUSE_BONUS = "/img/360x640/ball/bonus/pause_bonus.png";

    public final static String X2_BONUS = "/img/360x640/ball/bonus/x2_bonus.png";

    /**
     * The size of gun, openGun and gunExplode.
     */
    public final static int GUN_IMAGES_COUNT = 6;

    /**
     * Files gun0.png to gun5.png come from this prefix; OPENGUN appends a "2", so its files are
     * gun20.png to gun25.png in the same folder.
     */
    public final static String GUN = "/img/360x640/game/gun/gun";

    public final static String OPENGUN = "/img/360x640/game/gun/gun2";

    /**
     * Numbered from 1, unlike the gun images: gunExplode[0] loads the "_1.png" file and
     * gunExplode[5] the "_6.png" file.
     */
    public final static String GUN_EXPLODE = "/img/360x640/game/gun/explode/cannonexploisive_";

    /**
     * Indexed by the angle90 argument of getGun and filled by the constructor, so it is null
     * before the first instance is built.
     */
    public static Bitmap gun[];

    public static Bitmap openGun[];

    public static Bitmap gunExplode[];

    public final static String BACK_OFF = "/img/360x640/menu/back_off.png";

    public final static String BACK_ON = "/img/360x640/menu/back_on.png";

    public final static String OK_OFF = "/img/360x640/menu/Button_ok.png";

    public final static String OK_ON = "/img/360x640/menu/Button_ok_active.png";

    public final static String RESET_SCORE_OFF = "/img/360x640/menu/reset_scores.png";

    public final static String RESET_SCORE_ON = "/img/360x640/menu/reset_scores_active.png";

    public final static String LEVEL_OFF = "/img/360x640/menu/level_off.png";

    public final static String LEVEL_ON = "/img/360x640/menu/level_on.png";

    public final static String LEVEL_FOCUS = "/img/360x640/menu/level_focus.png";

    public final static String SELECT_LEVEL = "/img/360x640/menu/Pop-up_Name_Select_level.png";

    public final static String CONFIRM_RESET_SCORES = "/img/360x640/menu/Popup_Clear_scoreboard.jpg";

    public final static String CONFIRM_NEW_GAME = "/img/360x640/menu/Pop-up_Start_New_Game.jpg";

    public final static String CONFIRM_QUIT = "/img/360x640/menu/Popup_quit.jpg";

    public final static String ICONS_PATH = "/img/360x640/menu/";

    public final static String POPUP_ENTER_NAME = "/img/360x640/menu/enteryourname.jpg";

    /**
     * Prefix for pipes[0..19], with files numbered from 0, e.g. pipes[7] loads "pipe_7.png".
     */
    public final static String PIPE_PATH = "/img/360x640/background/pipe_";

    public final static String ICON_PATH = "/img/360x640/menu/select_level/";

    /**
     * Prefix for bridges[0..4], with files numbered from 0.
     */
    public final static String BRIDGE_PATH = "/img/360x640/background/bridge_";

    public final static String SCOREBOARD = "/img/360x640/menu/Popup_menu_scoreboard.jpg";

    public final static String LIVES_LEFT_BG = "/img/360x640/menu/lives_left.jpg";

    public final static String LIFE1 = "/img/360x640/game/life_left.png";

    public final static String LIFE0 = "/img/360x640/game/lives_left.png";

    /**
     * Folder of digit images: font[d] loads FONT + d + ".png" for d in 0..9, so a digit value can
     * index the array directly.
     */
    public final static String FONT = "/img/360x640/game/";

    public final static String SOUND_BUTTON = "/audio/button.mp3";

    public final static String SOUND_DESTROY = "/audio/destroy.mp3";

    public final static String SOUND_LEFT_POPUP = "/audio/lives_left_popup.mp3";

    public final static String SOUND_LOOSE = "/audio/loose_sound.mp3";

    public final static String SOUND_WIN = "/audio/win1.mp3";

    public final static String SOUND_MENU = "/audio/menu_main.mp3";

    public final static String SOUND_SHOT = "/audio/shoot.mp3";

    public final static String SOUND_START = "/audio/start.mp3";

    public final static String SOUND_DESTROY_HOLE = "/audio/manhole.mp3";

    public final static String SOUND_POPUP = "/audio/popup.mp3";

    /**
     * Besides the 26 letters, the constructor loads an extra "!" key from this folder into delOff
     * and delOn.
     */
    public final static String ALPHABET = "/img/360x640/entername/";

    public static Bitmap okOff;

    public static Bitmap okOn;

    public static Bitmap life1;

    public static Bitmap life0;

    public static Bitmap[] portalEnd;

    public static Bitmap livesLeft;

    /**
     * Indexed [ball type][frame]; each row is filled on its own but from exactly the same paths.
     */
    public static Bitmap[][] ballFrames;

    public static Bitmap[] ballImage;

    public static Bitmap[] flyingBall;

    public static Bitmap helpPic1;

    public static Bitmap helpPic2;

    public static Bitmap helpPic3;

    public static Bitmap helpPic4;

    public static Bitmap helpPic5;

    public static Bitmap helpMaskDown;

    public static Bitmap helpMaskUp;

    public static Bitmap scoreBoard;

    /**
     * Indexed [big level][stage], both from 0, while the file names count both from 1.
     */
    public static Bitmap stageOff[][];

    public static Bitmap stageOn[][];

    public static Bitmap stageLocked[][];

    public static Bitmap popup[];

    /**
     * Indexed [bonus kind][frame]; readers must bound the frame by Consts.BONUS_FRAMES_COUNT for
     * that kind rather than by the row length.
     */
    public static Bitmap bonus[][];

    public static Bitmap popupWin;

    public static Bitmap popupLoose;

    public static Bitmap popupWinGame;

    public static Bitmap[] icons;

    public static Bitmap[] iconsInactive;

    public static Bitmap[] selectStageBg;

    public static Bitmap font[];

    public static Bitmap pipes[];

    public static Bitmap bridges[];

    public static Bitmap helpn;

    public static Bitmap popupEnterName;

    public static Bitmap selectLevelBackground;

    public static Bitmap mainMenuBackground;

    public static Bitmap confirmQuit;

    public static Bitmap confirmNewGame;

    public static Bitmap confirmResetScores;

    public static Bitmap selectLevel;

    public static Bitmap x2Bonus;

    public static Bitmap pauseBonus;

    public static Bitmap settingsBackground;

    public static Bitmap menuNewOff;

    public static Bitmap menuNewOn;

    public static Bitmap menuResumeOff;

    public static Bitmap menuResumeOn;

    public static Bitmap menuResumeUn;

    public static Bitmap menuSelectOff;

    public static Bitmap menuSelectOn;

    public static Bitmap menuSettingsOff;

    public static Bitmap menuSettingsOn;

    public static Bitmap menuScoreOff;

    public static Bitmap menuScoreOn;

    public static Bitmap menuHelpOff;

    public static Bitmap menuHelpOn;

    public static Bitmap menuAboutOff;

    public static Bitmap menuAboutOn;

    public static Bitmap menuExitOff;

    public static Bitmap menuExitOn;

    public static Bitmap menuMoreOff;

    public static Bitmap menuMoreOn;

    public static Bitmap menuBackOff;

    public static Bitmap menuBackOn;

    public static Bitmap soundOffOff;

    public static Bitmap soundOffOn;

    /**
     * Loaded from SOUND_OFF_CHECKED; soundOnUn likewise comes from SOUND_ON_CHECKED.
     */
    public static Bitmap soundOffUn;

    public static Bitmap soundOnOff;

    public static Bitmap soundOnOn;

    public static Bitmap soundOnUn;

    public static Bitmap rateNoOff;

    public static Bitmap rateNoOn;

    public static Bitmap rateOff;

    public static Bitmap rateOn;

    public static Bitmap help;

    public static Bitmap yesOff;

    public static Bitmap yesOn;

    public static Bitmap delOff;

    public static Bitmap delOn;

    public static Bitmap noOff;

    public static Bitmap noOn;

    public static Bitmap gameMenuButtonOff;

    public static Bitmap gameMenuButtonOn;

    public static Bitmap gameSoundOff;

    public static Bitmap gameSoundOn;

    /**
     * Loaded from GAME_SOUND_RELEASED, the "Sound-focus" file.
     */
    public static Bitmap gameSoundUn;

    public static Bitmap aboutPopup;

    public static Bitmap aboutLinkOff;

    public static Bitmap aboutLinkOn;

    /**
     * One entry per big level, indexed from 0, with paths built by getLevelOff, getLevelOn and
     * getLevelLocked.
     */
    public static Bitmap levelOff[];

    public static Bitmap levelOn[];

    public static Bitmap levelLocked[];

    public static Bitmap resetScoresOff;

    public static Bitmap resetScoresOn;

    public static Bitmap alphabetOff[];

    public static Bitmap alphabetOn[];

    /**
     * Returns the field as is, so it is null until a Resources instance has been built; the other
     * plain getters follow the same rule.
     */
    public static Bitmap getSettingsBackground() {
        return settingsBackground;
    }

    /**
     * Maps a 0-based level to a 1-based file: getLevelOff(0) gives
     * ".../select_level/level1_off.png". There is no range check, so -1 gives a path ending
     * "level0_off.png".
     */
    public static String getLevelOff(int level) {
        return new StringBuffer().append(LEVEL_PATH).append(
                String.valueOf(level + 1)).append("_off.png")
                .toString();
    }

    /**
     * Same mapping as getLevelOff with an "_on.png" suffix, e.g. level 2 gives "level3_on.png".
     */
    public static String getLevelOn(int level) {
        return new StringBuffer().append(LEVEL_PATH).append(
                String.valueOf(level + 1)).append("_on.png").toString();
    }

    /**
     * Same mapping with a "_lock.png" suffix, e.g. level 0 gives "level1_lock.png".
     */
    public static String getLevelLocked(int level) {
        return new StringBuffer().append(LEVEL_PATH).append(
                String.valueOf(level + 1)).append("_lock.png")
                .toString();
    }

    /**
     * Loads every image in one fixed sequence and writes each into its static field. Nothing here
     * catches exceptions, so an exception thrown while building a Bitmap leaves the constructor at
     * once, and every field later in the sequence keeps its earlier value (null on the first run).
     */
    public Resources() {
        rateOff = new Bitmap(RATE_OFF);
        rateOn = new Bitmap(RATE_ON);
        rateNoOff = new Bitmap(RATE_NO_OFF);
        rateNoOn = new Bitmap(RATE_NO_ON);
        // Sized 26 to match the loop over 'a'..'z'; a larger loop bound would overflow these
        // arrays.
        alphabetOff = new Bitmap[26];
        alphabetOn = new Bitmap[26];
        for (int i = 0; i < 26; i++) {
            // Letter files are named from the character ('a' + i), which walks 'a' to 'z' for i =
            // 0..25. For example, i = 2 loads ALPHABET + "c_w.png" for the off state and ALPHABET
            // + "c.png" for the on state.
            alphabetOff[i] = new Bitmap(new StringBuffer()
                    .append(ALPHABET).append((char) ('a' + i)).append("_w.png")
                    .toString());
            alphabetOn[i] = new Bitmap(new StringBuffer().append(
                    ALPHABET).append((char) ('a' + i)).append(".png").toString());
        }
        // The extra key uses the same naming as the letters: "_w" for the off state and the plain
        // name for the on state.
        delOff = new Bitmap(new StringBuffer().append(ALPHABET).append("!_w.png")
                .toString());
        delOn = new Bitmap(new StringBuffer().append(ALPHABET).append("!.png")
                .toString());
        okOff = new Bitmap(OK_OFF);
        okOn = new Bitmap(OK_ON);
        // This path comes from Consts rather than from the constants above.
        help = new Bitmap(Consts.HELP_BACKGROUND);
        // All three arrays are sized by Consts.BIG_LEVELS_COUNT, and the loop below fills every
        // slot.
        levelOff = new Bitmap[Consts.BIG_LEVELS_COUNT];
        levelOn = new Bitmap[Consts.BIG_LEVELS_COUNT];
        levelLocked = new Bitmap[Consts.BIG_LEVELS_COUNT];
        for (int i = 0; i < Consts.BIG_LEVELS_COUNT; i++) {
            levelOff[i] = new Bitmap(Resources.getLevelOff(i));
            levelOn[i] = new Bitmap(Resources.getLevelOn(i));
            levelLocked[i] = new Bitmap(Resources.getLevelLocked(i));
        }
        // Each of these arrays is a full BIG_LEVELS_COUNT by STAGES_COUNT grid, and the nested
        // loop below fills every cell.
        stageOff = new Bitmap[Consts.BIG_LEVELS_COUNT][Consts.STAGES_COUNT];
        stageOn = new Bitmap[Consts.BIG_LEVELS_COUNT][Consts.STAGES_COUNT];
        stageLocked = new Bitmap[Consts.BIG_LEVELS_COUNT][Consts.STAGES_COUNT];
        for (int i = 0; i < Consts.BIG_LEVELS_COUNT; i++)
            for (int j = 0; j < Consts.STAGES_COUNT; j++) {
                // Example: i = 1, j = 2 loads SELECT_STAGE_BUTTON + "2-3_inactive.png", with
                // "_active.png" and "_lock.png" for the other two states.
                stageOff[i][j] = new Bitmap(SELECT_STAGE_BUTTON
                        + String.valueOf(i + 1) + "-"
                        + String.valueOf(j + 1) + "_inactive.png");
                stageOn[i][j] = new Bitmap(SELECT_STAGE_BUTTON
                        + String.valueOf(i + 1) + "-"
                        + String.valueOf(j + 1) + "_active.png");

                stageLocked[i][j] = new Bitmap(SELECT_STAGE_BUTTON
                        + String.valueOf(i + 1) + "-"
                        + String.valueOf(j + 1) + "_lock.png");
            }

        menuNewOff = new Bitmap(NEW_GAME_OFF);
        menuNewOn = new Bitmap(NEW_GAME_ON);
        menuResumeOff = new Bitmap(RESUME_GAME_OFF);
        menuResumeOn = new Bitmap(RESUME_GAME_ON);
        menuResumeUn = new Bitmap(RESUME_GAME_UNAVAILABLE);
        menuSelectOff = new Bitmap(SELECT_LEVEL_OFF);
        menuSelectOn = new Bitmap(SELECT_LEVEL_ON);
        menuScoreOff = new Bitmap(HIGH_SCORES_OFF);
        menuScoreOn = new Bitmap(HIGH_SCORES_ON);
        menuHelpOff = new Bitmap(HELP_OFF);
        menuHelpOn = new Bitmap(HELP_ON);
        menuAboutOff = new Bitmap(ABOUT_OFF);
        menuAboutOn = new Bitmap(ABOUT_ON);
        menuExitOff = new Bitmap(QUIT_OFF);
        menuExitOn = new Bitmap(QUIT_ON);
        menuSettingsOff = new Bitmap(SETTINGS_OFF);
        menuSettingsOn = new Bitmap(SETTINGS_ON);
        menuMoreOff = new Bitmap(Consts.ZALDAREN_PATH_OFF);
        menuMoreOn = new Bitmap(Consts.ZALDAREN_PATH_ON);
        menuBackOff = new Bitmap(BACK_OFF);
        menuBackOn = new Bitmap(BACK_ON);
        soundOffOff = new Bitmap(SOUND_OFF_OFF);
        soundOffOn = new Bitmap(SOUND_OFF_ON);
        soundOffUn = new Bitmap(SOUND_OFF_CHECKED);
        gameMenuButtonOff = new Bitmap(GAME_MENU_BUTTON_OFF);
        gameMenuButtonOn = new Bitmap(GAME_MENU_BUTTON_ON);
        gameSoundOff = new Bitmap(GAME_SOUND_OFF);
        gameSoundOn = new Bitmap(GAME_SOUND_ON);
        gameSoundUn = new Bitmap(GAME_SOUND_RELEASED);
        soundOnOff = new Bitmap(SOUND_ON_OFF);
        soundOnOn = new Bitmap(SOUND_ON_ON);
        soundOnUn = new Bitmap(SOUND_ON_CHECKED);
        aboutPopup = new Bitmap(ABOUT_POPUP);

        resetScoresOff = new Bitmap(RESET_SCORE_OFF);
        resetScoresOn = new Bitmap(RESET_SCORE_ON);
        yesOff = new Bitmap(YES_OFF);
        yesOn = new Bitmap(YES_ON);
        noOff = new Bitmap(NO_OFF);
        noOn = new Bitmap(NO_ON);
        aboutLinkOff = new Bitmap(ZALDAREN_LINK_OFF);
        aboutLinkOn = new Bitmap(ZALDAREN_LINK_ON);

        // From here on, images are loaded through the static factory Bitmap.getBitmapResource
        // instead of the Bitmap constructor used above.
        helpn = Bitmap.getBitmapResource(HELP_PIC_N);

        // Ten slots, one per decimal digit 0..9.
        font = new Bitmap[10];
        for (int i = 0; i < 10; i++) {
            font[i] = Bitmap.getBitmapResource(new StringBuffer().append(FONT)
                    .append(String.valueOf(i))
                    .append(".png").toString());
        }

        life0 = Bitmap.getBitmapResource(LIFE0);
        life1 = Bitmap.getBitmapResource(LIFE1);
        livesLeft = Bitmap.getBitmapResource(LIVES_LEFT_BG);

        // Four popup images with 0-based file numbers.
        popup = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            popup[i] = Bitmap.getBitmapResource(new StringBuffer().append(POPUP)
                    .append(String.valueOf(i))
                    .append(".jpg").toString());

        }
        selectLevel = Bitmap.getBitmapResource(SELECT_LEVEL);

        popupWin = Bitmap.getBitmapResource(POPUP_WIN);
        popupLoose = Bitmap.getBitmapResource(POPUP_LOOSE);
        popupWinGame = Bitmap.getBitmapResource(POPUP_WIN_GAME);

        popupEnterName = Bitmap.getBitmapResource(POPUP_ENTER_NAME);
        // icons[i] loads ICONS_PATH + (i + 1) + ".png" and iconsInactive[i] loads the
        // "_inactive.png" variant, so icons[0] comes from ".../menu/1.png".
        icons = new Bitmap[Consts.ICONS_COUNT];
        iconsInactive = new Bitmap[Consts.ICONS_COUNT];
        for (int i = 0; i < Consts.ICONS_COUNT; i++) {
            icons[i] = Bitmap.getBitmapResource(new StringBuffer()
                    .append(ICONS_PATH).append(String.valueOf(i + 1))
                    .append(".png").toString());
            iconsInactive[i] = Bitmap.getBitmapResource(new StringBuffer()
                    .append(ICONS_PATH).append(String.valueOf(i + 1))
                    .append("_inactive.png").toString());
        }
        // One background per big level, filled from file 1 upward.
        selectStageBg = new Bitmap[Consts.BIG_LEVELS_COUNT];
        for (int i = 0; i < Consts.BIG_LEVELS_COUNT; i++) {
            selectStageBg[i] = Bitmap.getBitmapResource(new StringBuffer()
                    .append(SELECT_STAGE_BG).append(String.valueOf(i + 1))
                    .append(".jpg").toString());
        }
        scoreBoard = Bitmap.getBitmapResource(SCOREBOARD);
        // The sizes 20 and 5 are literals repeated as loop bounds below, so a size change must be
        // made in both places.
        pipes = new Bitmap[20];
        bridges = new Bitmap[5];

        for (int i = 0; i < 20; i++) {
            pipes[i] = Bitmap.getBitmapResource(new StringBuffer().append(PIPE_PATH)
                    .append(String.valueOf(i)).append(".png").toString());
        }
        for (int i = 0; i < 5; i++) {
            bridges[i] = Bitmap.getBitmapResource(new StringBuffer().append(BRIDGE_PATH)
                    .append(String.valueOf(i)).append(".png").toString());
        }
        // Both arrays share Consts.TOTAL_TYPES_COUNT, and the loop below uses ballImage.length for
        // both, so they must keep equal lengths.
        ballImage = new Bitmap[Consts.TOTAL_TYPES_COUNT];
        flyingBall = new Bitmap[Consts.TOTAL_TYPES_COUNT];
        selectLevelBackground = Bitmap.getBitmapResource(SELECT_LEVEL_BG);
        for (int i = 0; i < ballImage.length; i++) {
            ballImage[i] = Bitmap.getBitmapResource(new StringBuffer()
                    .append(BALL_IMAGE).append(String.valueOf(i))
                    .append(".png").toString());
            flyingBall[i] = Bitmap.getBitmapResource(new StringBuffer()
                    .append(FLYING_BALL_IMAGE).append(String.valueOf(i))
                    .append(".png").toString());
        }
        // every color uses the frames from folder 0
        ballFrames = new Bitmap[Consts.TOTAL_TYPES_COUNT][Consts.FRAMES_COUNT];
        for (int i = 0; i < ballFrames.length; i++) {
            // ballFrames[0].length equals Consts.FRAMES_COUNT, because the two-dimensional
            // allocation gives every row the same length. When there are no types, the outer loop
            // never runs, so row 0 is never read.
            for (int j = 0; j < ballFrames[0].length; j++) {
                // The folder is fixed at 0 and i never enters the path, so ballFrames[3][2] and
                // ballFrames[0][2] both load "frames/0/2.png".
                ballFrames[i][j] = Bitmap.getBitmapResource(new StringBuffer()
                        .append(BALL_FRAMES).append(String.valueOf(0)).append("/")
                        .append(String.valueOf(j))
                        .append(".png").toString());
            }
        }

        // Eight explosion frames, read through getPortalEnd(0..7).
        portalEnd = new Bitmap[8];
        for (int i = 0; i < portalEnd.length; i++) {
            portalEnd[i] = Bitmap.getBitmapResource(new StringBuffer()
                    .append(PORTAL_END).append(String.valueOf(i + 1))
                    .append(".png").toString());
        }

        mainMenuBackground = Bitmap.getBitmapResource(MAIN_MENU_BACKGROUND);
        confirmQuit = Bitmap.getBitmapResource(CONFIRM_QUIT);
        confirmNewGame = Bitmap.getBitmapResource(CONFIRM_NEW_GAME);
        confirmResetScores = Bitmap
                .getBitmapResource(CONFIRM_RESET_SCORES);
        // gun and openGun are filled in one loop, so both must keep GUN_IMAGES_COUNT entries.
        gun = new Bitmap[GUN_IMAGES_COUNT];
        openGun = new Bitmap[GUN_IMAGES_COUNT];
        // Both arrays hold GUN_IMAGES_COUNT entries. Their files are numbered 0..5, matching the
        // index.
        for (int i = 0; i < GUN_IMAGES_COUNT; i++) {
            gun[i] = Bitmap.getBitmapResource(new StringBuffer().append(GUN)
                    .append(String.valueOf(i))
                    .append(".png").toString());
            openGun[i] = Bitmap.getBitmapResource(new StringBuffer().append(OPENGUN)
                    .append(String.valueOf(i))
                    .append(".png").toString());
        }
        // Loaded in a separate loop because its files start at 1 instead of 0.
        gunExplode = new Bitmap[GUN_IMAGES_COUNT];
        for (int i = 0; i < GUN_IMAGES_COUNT; i++) {
            gunExplode[i] = Bitmap.getBitmapResource(new StringBuffer().append(GUN_EXPLODE)
                    .append(String.valueOf(i + 1))
                    .append(".png").toString());
        }
        settingsBackground = Bitmap.getBitmapResource(SETTINGS_BG);
        helpPic1 = Bitmap.getBitmapResource(HELP_PIC_1);
        helpPic2 = Bitmap.getBitmapResource(HELP_PIC_2);
        helpPic3 = Bitmap.getBitmapResource(HELP_PIC_3);
        helpPic4 = Bitmap.getBitmapResource(HELP_PIC_4);
        helpPic5 = Bitmap.getBitmapResource(HELP_PIC_5);
        helpMaskDown = Bitmap.getBitmapResource(HELP_MASK_DOWN);
        helpMaskUp = Bitmap.getBitmapResource(HELP_MASK_UP);

        // Each row has room for Consts.BONUS_MAX_FRAMES_COUNT frames, but only the first
        // Consts.BONUS_FRAMES_COUNT[i] slots are loaded, so any later slots in a row stay null.
        bonus = new Bitmap[Consts.BONUS_COUNT][Consts.BONUS_MAX_FRAMES_COUNT];
        for (int i = 0; i < Consts.BONUS_COUNT; i++) {
            // Requires Consts.BONUS_FRAMES_COUNT to have at least BONUS_COUNT entries, each no
            // larger than BONUS_MAX_FRAMES_COUNT; otherwise an ArrayIndexOutOfBoundsException is
            // thrown here or at the store below.
            for (int j = 0; j < Consts.BONUS_FRAMES_COUNT[i]; j++) {
                // Reset for each frame and chosen from the row index. For a row other than 0, 1 or
                // 2, the prefix stays empty and the path becomes BONUS_PATH + j + ".png".
                String prefix = "";
                switch (i) {
                case 0:
                    prefix = "f";
                    break;
                case 1:
                    prefix = "b";
                    break;
                case 2:
                    prefix = "x";
                    break;
                }
                // Example: i = 2, j = 1 gives "/img/360x640/ball/bonus/x1.png".
                bonus[i][j] = Bitmap.getBitmapResource(new StringBuffer()
                        .append(BONUS_PATH).append(prefix)
                        .append(String.valueOf(j))
                        .append(".png").toString());
            }
        }

        // Single images kept apart from the animated bonus rows.
        x2Bonus = Bitmap.getBitmapResource(X2_BONUS);
        pauseBonus = Bitmap.getBitmapResource(PAUSE_BONUS);
    }

    public static Bitmap getSelectLevelBg() {
        return selectLevelBackground;
    }
    /**
     * angle90 indexes openGun directly and is valid in 0..GUN_IMAGES_COUNT - 1 (0..5). Other
     * values throw ArrayIndexOutOfBoundsException, and a call before construction throws
     * NullPointerException because the array is still null.
     */
    public static Bitmap getOpenGun(int angle90) {
        return openGun[angle90];
    }

    /**
     * Same index rule as getOpenGun: angle90 must be 0..5, and index i returns the image from gun
     * i.png.
     */
    public static Bitmap getGun(int angle90) {
        return gun[angle90];
    }

    public static Bitmap getConfirmQuit() {
        return confirmQuit;
    }

    /**
     * frame is 0-based in 0..7, while the files behind it are numbered 1..8.
     */
    public static Bitmap getPortalEnd(int frame) {
        return portalEnd[frame];
    }

    /**
     * type must be in 0..Consts.TOTAL_TYPES_COUNT - 1; index i returns the image from BALL_IMAGE +
     * i + ".png".
     */
    public static Bitmap getBallImage(int type) {
        return ballImage[type];
    }

    /**
     * Same index range as getBallImage; index i returns the image from the "fly_" + i + ".png"
     * file.
     */
    public static Bitmap getFlyingBallImage(int type) {
        return flyingBall[type];
    }

    /**
     * color must be in 0..7 and frame in 0..3. Every colour loads the frames from folder 0, so
     * color does not change the image.
     */
    public static Bitmap getFrame(int color, int frame) {
        // Out-of-range indices throw ArrayIndexOutOfBoundsException, and a call before any
        // instance is built throws NullPointerException, because ballFrames is still null.
        return ballFrames[color][frame];
    }

    public static Bitmap getMainMenuBackground() {
        return mainMenuBackground;
    }
}
