package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.DataManager;

/**
 * A stage: its background and the Level of each of its tracks.
 */
public class LevelWithBackground {

	/**
	 * Per stage: {background index}, {Level index of each track}, {track count}.
	 */
	public static int[][][] levels = {
		{{0}, {0}, {1}}, {{1}, {1}, {1}}, {{2}, {2}, {1}}, {{3}, {3}, {1}}, {{4}, {4}, {1}},
		{{5}, {5}, {1}}, {{6}, {6}, {1}}, {{7}, {7}, {1}}, {{8}, {8}, {1}}, {{9}, {9}, {1}},
		{{10}, {10}, {1}}, {{11}, {11}, {1}}, {{12}, {12}, {1}}, {{13}, {13}, {1}}, {{14}, {14}, {1}},
		{{15}, {15}, {1}}, {{16}, {16}, {1}}, {{17}, {17}, {1}}, {{18}, {18}, {1}}, {{19}, {19}, {1}}
	};

	private int background;
	private int[] tracks;
	private int levelCount;

	public LevelWithBackground(int background, int[] tracks, int levelCount) {
		this.background = background;
		// The array is kept, not copied, so later changes to it show here.
		this.tracks = tracks;
		this.levelCount = levelCount;
	}

	public int getLevelCount() {
		return levelCount;
	}

	public Level getLevel(int track) {
		// track must be below the length of tracks; it is not checked against levelCount.
		return DataManager.getLevelAt(tracks[track]);
	}

	public Bitmap getBackground() {
		return DataManager.getBackgroundAt(background);
	}
}
