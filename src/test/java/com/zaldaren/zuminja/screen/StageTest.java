/*
 * Checks the stage data and play on the game screen. The first test walks every point of all 20
 * stage paths against the screen, the cannon, the pipe image and the bridge image. The other tests
 * drive ticks through Play on a paused game to check chain speed, the loss of a life, and the
 * unlocking and saving of stages. The host starts once for the whole class, so the tests share
 * Application and DataManager state.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.Host;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.game.Ball;
import com.zaldaren.zuminja.game.Game;
import com.zaldaren.zuminja.game.Level;
import com.zaldaren.zuminja.game.Path;
import com.zaldaren.zuminja.game.Point;
import com.zaldaren.zuminja.game.Track;

import org.junit.BeforeClass;
import org.junit.Test;

public class StageTest {

	@BeforeClass
	public static void launch() {
		Host.start();
	}

	/**
	 * Bounds are inclusive on both edges, so with left 40 and width 280 an x of 320 still counts
	 * as inside.
	 */
	private static boolean inside(Point p, int left, int top, int width, int height) {
		return p.x >= left && p.x <= left + width && p.y >= top && p.y <= top + height;
	}

	@Test
	public void everyStageLoadsOnScreenFromItsPipeRoundTheCannonToItsHole() {
		assertEquals(20, DataManager.getLevelWithBackgroundCount());
		for (int s = 0; s < 20; s++) {
			Level level = DataManager.getLevelWithBackgroundAt(s).getLevel(0);
			Path path = level.getPath();
			Point cannon = level.getLauncherPoint();
			// The cannon must lie within x 40..320 and y 40..330.
			assertTrue(inside(cannon, 40, 40, 280, 290));
			Point last = null;
			Point first = null;
			for (int d = 0; d < path.getLength(); d++) {
				Point p = Ball.getPoint(path, d);
				// Points one unit of distance apart may differ by at most 2 in x and y together,
				// so a gap in the path data fails here.
				assertTrue("stage " + s + " jumps at " + d,
						last == null || Math.abs(p.x - last.x) + Math.abs(p.y - last.y) <= 2);
				// The screen is 360 by 640 with an 18 margin on each side, giving x 18..342 and y
				// 18..622.
				boolean on = inside(p, 18, 18, 360 - 36, 640 - 36);
				// The path may start off screen, but once a point is on screen every later point
				// must stay on.
				assertTrue("stage " + s + " leaves the screen at " + d, on || first == null);
				if (on && first == null) {
					first = p;
				}
				// Every point of the path, including those still off screen, must be at least 60
				// from the cannon.
				assertTrue(Math.sqrt((p.x - cannon.x) * (p.x - cannon.x) + (p.y - cannon.y) * (p.y - cannon.y)) >= 60);
				last = p;
			}
			Bitmap pipe = Resources.pipes[level.getPipeIndex()];
			Point pipePoint = level.getPipePoint();
			// The y is replaced by 0, so the pipe image must reach the top edge of the screen and
			// cover the x where the path first comes on screen.
			assertTrue(inside(new Point(first.x, 0), pipePoint.x, pipePoint.y, pipe.getWidth(), pipe.getHeight()));
			Point hole = Ball.getPoint(path, path.getLength() - 1);
			// The last point is the hole, which must be at least 22 from every edge.
			assertTrue(inside(hole, 22, 22, 360 - 44, 640 - 44));
			if (level.getBridgeIndex() != -1) {
				Bitmap bridge = Resources.bridges[level.getBridgeIndex()];
				int under = 0;
				for (int d = 0; d < path.getLength(); d++) {
					// Every distance in the death zone must fall inside the bridge image, and at
					// least one such distance must exist.
					if (level.isInDeathZone(d)) {
						under++;
						assertTrue(inside(Ball.getPoint(path, d), level.getBridgePoint().x, level.getBridgePoint().y,
								bridge.getWidth(), bridge.getHeight()));
					}
				}
				assertTrue(under > 0);
			}
		}
	}

	@Test
	public void aChainRollsInFastSlowsAndLeftAloneReachesTheHoleAndTheLifeIsLost() {
		Play.stage(0);
		Game game = Play.game();
		Track track = game.getTrack(0);
		double head = track.getBall(0).getCurrentX();
		Play.ticks(1);
		// The head moves 7 in x on the first tick, and after 100 more ticks only 1 per tick.
		assertEquals(7, track.getBall(0).getCurrentX() - head, 0.001);
		Play.ticks(100);
		head = track.getBall(0).getCurrentX();
		Play.ticks(1);
		assertEquals(1, track.getBall(0).getCurrentX() - head, 0.001);
		assertFalse(game.isFinished());
		// The cap of 5000 ticks ends the loop if the game never leaves the screen; the assertions
		// below then fail.
		for (int i = 0; i < 5000 && Application.getScreen() instanceof GameScreen; i++) {
			Play.ticks(1);
		}
		assertTrue(game.isFinished());
		assertTrue(Application.getScreen() instanceof LifesLeftScreen);
		// The lost life leaves a count of 1.
		assertEquals(1, game.getLifesCount());
	}

	@Test
	public void finishingAStageOpensTheNextAndTheFifthTheNextGroupKeptAcrossLaunches() {
		// This holds only while no stage has been finished in this class, since the host started.
		assertFalse(DataManager.unlockedStages[5]);
		Play.stage(4);
		// With an empty type array Play.chain adds no balls at all, so the next tick finds the
		// track clear and finishes the stage.
		Play.chain(400, new int[0]);
		Play.ticks(1);
		assertTrue(DataManager.unlockedStages[5]);
		// Finishing stage index 4, the fifth, also opens level group 1 but not group 2.
		assertTrue(DataManager.unlockedLevels[1]);
		assertFalse(DataManager.unlockedLevels[2]);
		Play.stage(0);
		Play.chain(400, new int[0]);
		Play.ticks(1);
		assertTrue(DataManager.unlockedStages[1]);
		// Finishing stage 0 opens only stage 1.
		assertFalse(DataManager.unlockedStages[2]);

		DataManager.saveSettings();
		// A new DataManager reloads the saved settings, so the unlocks must survive; stage 6 stays
		// locked.
		new DataManager();
		assertTrue(DataManager.unlockedStages[1]);
		assertTrue(DataManager.unlockedStages[5]);
		assertTrue(DataManager.unlockedLevels[1]);
		assertFalse(DataManager.unlockedStages[6]);
	}
}
