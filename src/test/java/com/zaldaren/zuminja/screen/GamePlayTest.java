/*
 * Plays the game through the Play helper and Host after one host start. Each test sets up a stage,
 * often replaces the track with a chain of ball types at a given x, shoots or advances ticks, then
 * checks ball positions, types, states, score, lives or which screen follows. Pixel checks paint
 * the current screen and compare against a picture's flat colour.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.game.Ball;
import com.zaldaren.zuminja.game.FlyingBall;
import com.zaldaren.zuminja.game.Game;
import com.zaldaren.zuminja.game.Launcher;
import com.zaldaren.zuminja.game.Track;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class GamePlayTest {

	@BeforeClass
	public static void launch() {
		Host.start();
	}

	@Test
	public void aTouchAimsTheCannonAndShootsTheNextBallAndTheQueueMovesOn() {
		Play.stage(0);
		Play.ticks(60);
		Launcher launcher = Play.game().getLauncher();
		FlyingBall next = launcher.getNextBall();
		int nextType = launcher.getNextBallType();
		// Releasing at 180,100 shoots toward that point.
		Host.release(180, 100);
		Play.launched();
		// The ball that was next becomes the current one, and the queued type becomes the new next
		// ball.
		assertSame(next, launcher.getCurrentBall());
		assertEquals(nextType, launcher.getNextBall().getType());
		Play.game().launchBallTick();
		assertEquals(90, launcher.getAngle());
		// The preview at 312,39 must show the colour of the type now queued after the next ball.
		assertEquals(Host.colour(Resources.getBallImage(launcher.getNextBallType())),
				Host.pixel(Host.paint(Application.getScreen()), 312, 39));
	}

	@Test
	public void aShotJoinsOnTheNearerSideAndThreeOfAColourVanishAndScore() {
		Play.stage(0);
		Track track = Play.chain(400, new int[] { 2, 0 });
		Play.shoot(2, 40, 365);
		// The type-2 shot at height 365 joins in front, at 418, and the ball that was first stays
		// at 400.
		assertEquals(418, track.getBall(0).getCurrentX(), 0.001);
		assertEquals(2, track.getBall(0).getType());
		assertEquals(400, track.getBall(1).getCurrentX(), 0.001);
		// The type-0 shot at 320 joins behind, as index 3 at 346; no run of three forms, so the
		// score stays 0.
		Play.shoot(0, 40, 320);
		assertEquals(346, track.getBall(3).getCurrentX(), 0.001);
		assertEquals(0, track.getBall(3).getType());
		assertEquals(0, Play.game().getScore());

		track = Play.chain(400, new int[] { 0, 1, 1, 0 });
		Play.shoot(1, 40, 310);
		// The type-1 shot makes three of a kind: balls 1 to 3 end in state 0, ball 0 in state -1,
		// and the score is 3.
		for (int i = 1; i <= 3; i++) {
			assertEquals(0, track.getBall(i).getState());
		}
		assertEquals(-1, track.getBall(0).getState());
		assertEquals(3, Play.game().getScore());
	}

	@Test
	public void aGapClosesAndAMatchAcrossItScoresADeeperCombo() {
		Play.stage(0);
		Track track = Play.chain(400, new int[] { 2, 2, 1, 1, 2 });
		Play.shoot(1, 40, 290);
		// Clearing the three type-1 balls scores 3; over 20 ticks the gap closes, the 2s on both
		// sides meet as a run of three that adds 9, and the track's depth reads 3.
		assertEquals(3, Play.game().getScore());
		Play.ticks(20);
		assertEquals(3 + 9, Play.game().getScore());
		assertEquals(3, track.getDeep());
	}

	@Test
	public void theChameleonTakesTheColourOfTheBallItHits() {
		Play.stage(0);
		Track track = Play.chain(400, new int[] { 4, 1, 1, 4 });
		// Type 7 is fired as the chameleon; balls 1 to 3 all end as type 1 in state 0, so the shot
		// took the colour of the ball it hit.
		Play.shoot(7, 40, 310);
		for (int i = 1; i <= 3; i++) {
			assertEquals(1, track.getBall(i).getType());
			assertEquals(0, track.getBall(i).getState());
		}
		assertEquals(3, Play.game().getScore());
	}

	@Test
	public void bonusesAppearOnChainBallsAndClearingOneSlowsExplodesOrDoubles() {
		Play.stage(2);
		boolean appeared = false;
		// Up to 3000 ticks of stage 2 must put a bonus, any value other than -1, on some ball of
		// the first track.
		for (int i = 0; i < 3000 && !appeared; i++) {
			Play.ticks(1);
			Track track = Play.game().getTrack(0);
			for (int j = 0; j < track.getBallsCount(); j++) {
				appeared |= track.getBall(j).getBonus() != -1;
			}
		}
		assertTrue(appeared);

		for (int bonus = 0; bonus < 3; bonus++) {
			Play.stage(0);
			Game game = Play.game();
			Track track = Play.chain(400, new int[] { 0, 1, 1, 0 });
			// Ball 1 of the run is given the bonus by hand, so clearing the run triggers it.
			track.getBall(1).setBonus(bonus);
			track.getBall(1).setBonusTick(375);
			Play.shoot(1, 40, 310);
			if (bonus == 0) {
				// Bonus 0 sets the slow counter to 250; while it runs, a new chain at 400 moves
				// only 0.5 in one tick.
				assertEquals(250, game.getSlowTick());
				track = Play.chain(400, new int[] { 0, 1, 2 });
				Play.ticks(1);
				assertEquals(400.5, track.getBall(0).getCurrentX(), 0.001);
			} else if (bonus == 1) {
				// Bonus 1 also clears ball 0 (state 0), yet the score is still 3.
				assertEquals(0, track.getBall(0).getState());
				assertEquals(3, game.getScore());
			} else {
				// Bonus 2 sets the doubling counter to 300, and the same three balls score 6
				// instead of 3.
				assertEquals(300, game.getX2Tick());
				assertEquals(6, game.getScore());
			}
		}
	}

	/**
	 * Looks for any white pixel in the 20x15 box at 236,11, the spot the lives counter is checked
	 * at.
	 */
	private static boolean livesShown() {
		Image image = Host.paint(Application.getScreen());
		for (int x = 236; x < 256; x++) {
			for (int y = 11; y < 26; y++) {
				if (Host.pixel(image, x, y) == 0xffffff) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void every1500PointsGiveALifeUpTo99AndTheLivesCounterBlinks() {
		Play.stage(0);
		Game game = Play.game();
		// 1499 points add no life and leave the blink counter at 0; 1500 raise the lives from 2 to
		// 3 and start the counter at 100.
		game.setScore(1499);
		assertEquals(2, game.getLifesCount());
		assertEquals(0, game.getLifesLeftTick());
		game.setScore(1500);
		assertEquals(3, game.getLifesCount());
		assertEquals(100, game.getLifesLeftTick());
		assertTrue(livesShown());
		// The counter shows, is hidden after 5 ticks and shows again after 5 more.
		Play.ticks(5);
		assertFalse(livesShown());
		Play.ticks(5);
		assertTrue(livesShown());
		// 300000 points would be worth 200 lives at this rate, but the count stops at 99.
		game.setScore(1500 * 200);
		assertEquals(99, game.getLifesCount());
	}

	/**
	 * Ticks until another screen replaces the game, at most 1000 times, so a game that never ends
	 * still lets the test go on.
	 */
	private static void tickUntilTheGameScreenCloses() {
		for (int i = 0; i < 1000 && Application.getScreen() instanceof GameScreen; i++) {
			Play.ticks(1);
		}
	}

	@Test
	public void clearingEveryTrackWinsAndATouchStartsTheNextStageWithScoreAndLivesKept() {
		Play.stage(0);
		Play.game().setScore(40);
		// An empty chain leaves nothing on the track, which counts as cleared.
		Play.chain(400, new int[0]);
		tickUntilTheGameScreenCloses();
		assertTrue(Application.getScreen() instanceof InfoScreen);
		assertEquals(Host.colour(Resources.popupWin), Host.pixel(Host.paint(Application.getScreen()), 180, 320));
		// Touching the win popup starts stage 1 with the score of 40 and the 2 lives kept.
		Host.touch(180, 320);
		Game next = Play.game();
		assertEquals(1, next.getLevel());
		assertEquals(40, next.getScore());
		assertEquals(2, next.getLifesCount());

		// Clearing stage 9 shows popup[1] rather than popupWin.
		Play.stage(9);
		Play.chain(400, new int[0]);
		tickUntilTheGameScreenCloses();
		assertEquals(Host.colour(Resources.popup[1]), Host.pixel(Host.paint(Application.getScreen()), 180, 320));
	}

	@Test
	public void theChainInTheHoleCostsALifeAndWithNoneLeftTheLostPopupLeadsToTheNameEntry() {
		Play.stage(3);
		// Each finish costs one life; the lives screen's button at 182,351 goes on with stage 3,
		// first with 1 life left and then with 0.
		for (int lives = 1; lives >= 0; lives--) {
			Play.game().finish();
			tickUntilTheGameScreenCloses();
			assertTrue(Application.getScreen() instanceof LifesLeftScreen);
			Host.touch(137 + 45, 326 + 25);
			assertEquals(3, Play.game().getLevel());
			assertEquals(lives, Play.game().getLifesCount());
		}
		Play.game().setScore(70);
		Play.game().finish();
		tickUntilTheGameScreenCloses();
		// With no lives left the lost popup shows, no saved game remains, and touching the popup
		// opens the name entry.
		assertEquals(Host.colour(Resources.popupLoose), Host.pixel(Host.paint(Application.getScreen()), 180, 320));
		assertFalse(DataManager.isSavedGameEnabled());
		Host.touch(180, 320);
		assertTrue(Application.getScreen() instanceof ResultScreen);
	}

	@Test
	public void winningTheLastStageShowsTheGameWonPopupThenTheScoreBoard() {
		Play.stage(19);
		Play.chain(400, new int[0]);
		tickUntilTheGameScreenCloses();
		assertEquals(Host.colour(Resources.popupWinGame), Host.pixel(Host.paint(Application.getScreen()), 180, 320));
		Host.touch(180, 320);
		assertTrue(Application.getScreen() instanceof ScoreBoardScreen);

		// Resume after the win replays the last stage.
		Application.setScreen(new MainMenuScreen());
		// Resuming after the win loads stage 19, and 10 ticks of it then run.
		Host.touch(180, Consts.RESUME_GAME_TOP + 25);
		assertEquals(19, Play.game().getLevel());
		Play.ticks(10);
	}

	@Test
	public void aPauseAndResumeOfTheMidletKeepsTheGameOnScreen() {
		GameScreen screen = Play.stage(0);
		// pauseApp and then startApp must keep the same screen object.
		Application.getInstance().pauseApp();
		Application.getInstance().startApp();
		assertSame(screen, Application.getScreen());
	}

	/**
	 * Lists each ball's type, x, bonus and bonus tick, so two tracks can be compared as one
	 * string.
	 */
	private static String describe(Track track) {
		StringBuffer balls = new StringBuffer();
		for (int i = 0; i < track.getBallsCount(); i++) {
			Ball b = track.getBall(i);
			balls.append(b.getType() + "@" + b.getCurrentX() + "/" + b.getBonus() + "/" + b.getBonusTick() + " ");
		}
		return balls.toString();
	}

	@Test
	public void theMenuButtonSavesTheGameAndResumeContinuesItAsItWas() {
		Play.stage(0);
		Play.ticks(80);
		Game game = Play.game();
		Track track = game.getTrack(0);
		// A bonus, a score and the launcher queue are set before saving, so the resume can be
		// checked item by item.
		track.getBall(2).setBonus(2);
		track.getBall(2).setBonusTick(300);
		game.setScore(77);
		String balls = describe(track);
		int next = game.getLauncher().getNextBall().getType();
		int afterNext = game.getLauncher().getNextBallType();

		// The touch at 30,610 saves the game and goes to the menu; the saved level must have as
		// many tracks as the game.
		Host.touch(30, 610);
		assertTrue(Application.getScreen() instanceof MainMenuScreen);
		assertEquals(game.getTracksCount(), DataManager.loadLevel().tracksCount);
		Host.touch(180, Consts.RESUME_GAME_TOP + 25);
		game = Play.game();
		track = game.getTrack(0);
		assertEquals(balls, describe(track));
		assertEquals(77, game.getScore());
		assertEquals(2, game.getLifesCount());
		assertEquals(next, game.getLauncher().getNextBall().getType());
		assertEquals(afterNext, game.getLauncher().getNextBallType());
	}

	@Test
	public void theSoundButtonTurnsSoundOffAndOnIgnoringASecondTouchWithinHalfASecond() {
		Play.stage(0);
		boolean on = DataManager.getSoundState();
		// The first 600 ms wait ages any earlier touch past half a second; a second touch straight
		// away is ignored, and one after a further 600 ms switches the sound back.
		Screen.sleep(600);
		Host.touch(27, 25);
		assertEquals(!on, DataManager.getSoundState());
		Host.touch(27, 25);
		assertEquals(!on, DataManager.getSoundState());
		Screen.sleep(600);
		Host.touch(27, 25);
		assertEquals(on, DataManager.getSoundState());
	}
}
