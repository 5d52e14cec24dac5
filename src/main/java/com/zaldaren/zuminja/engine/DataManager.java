/*
 * Central static store for the game. The constructor loads twenty background images and decodes
 * twenty level layouts from LevelConsts integer tables into Level objects. It then sets default
 * settings and overwrites them from AppSettings storage. One AppSettings instance serves both
 * settings and the saved game, and each access selects its element with init and then start. Sound
 * calls are passed to one SoundHandler, which reads the volume and on/off flag back from here.
 */
package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.game.Arc;
import com.zaldaren.zuminja.game.Level;
import com.zaldaren.zuminja.game.LevelConsts;
import com.zaldaren.zuminja.game.LevelWithBackground;
import com.zaldaren.zuminja.game.PackedGame;
import com.zaldaren.zuminja.game.Path;
import com.zaldaren.zuminja.game.Point;

import java.util.Vector;

import javax.microedition.media.MediaException;

//holds all levels data, settings, high scores and sounds
public class DataManager {
	
	public static boolean isRated;
	public static int launchNumber;
	public static Bitmap adPopup;

	static AppSettings as;
	
	static Vector levels;//vector of basic levels desc
	static Vector backgrounds;//vector with backgrounds
	static Vector levelWithBackground;//vector of basic levels desc with backgrounds
	
	public static String[] names;//custom names for high scores
	/**
	 * Kept in descending order by addScore, parallel to names; both arrays must hold at least
	 * Consts.SCORES_COUNT entries.
	 */
	public static long[] scores;//custom scores
	public static boolean[] unlockedLevels;
	public static boolean[] unlockedStages;

	private static SoundHandler sh;
	private static boolean isSoundEnabled;
	private static int currentSoundLevel;
	private static int sound;
	
	/**
	 * True when s beats any stored score, not only the lowest; with scores {500, 300, 0} and s =
	 * 100 the last slot gives true.
	 */
	public static boolean isHighScore(long s){
		for(int i = 0; i < Consts.SCORES_COUNT; i++){
			if (s > scores[i]) return true;
		}
		return false;
	}
	
	public static int getLevelsCount(){
		return levels.size();
	}
	public static Level getLevelAt(int idx)
	{
		return (Level) levels.elementAt(idx);
	}
	public static int getLevelWithBackgroundCount(){
		return levelWithBackground.size();
	}
	public static LevelWithBackground getLevelWithBackgroundAt(int idx){
		return (LevelWithBackground) levelWithBackground.elementAt(idx);
	}
	public static Bitmap getBackgroundAt(int idx){
		return (Bitmap)backgrounds.elementAt(idx);
	}
	public void loadLevels(){
		levels = new Vector();
		backgrounds = new Vector();
		
		for(int i = 0; i < 20; i++){
			backgrounds.addElement(Bitmap.getBitmapResource("/img/360x640/background/" + String.valueOf(i) + ".jpg"));
		}
		
		
		
		for(int i = 0; i < 20; i++){
			
			// deathZones[i] is a count followed by x,y pairs; one spare slot is set to null after
			// the points, so a count of 2 reads indices 1-2 and 3-4 and leaves deathZ[2] null.
			Point[] deathZ = new Point[LevelConsts.deathZones[i][0] + 1];
			
			for(int j = 0; j < LevelConsts.deathZones[i][0];j++){
				deathZ[j] = new Point(LevelConsts.deathZones[i][2*j + 1], LevelConsts.deathZones[i][2*j + 2]);
			}
			deathZ[LevelConsts.deathZones[i][0]] = null;
			
			
			int arcsCount = LevelConsts.levels[i][0];
			Arc[] levelArcs = new Arc[arcsCount];
			
			// levels[i] starts with the arc count; each arc is a type code and then its numbers,
			// and sz is bumped before each arc so sz-1 is the code.
			int sz = 1;//initial pos
			for(int j = 0; j < arcsCount; j++){
				sz++;
				// Code 0: a segment from two explicit points, four numbers.
				if (LevelConsts.levels[i][sz-1] == 0){
					Point startPoint = new Point(LevelConsts.levels[i][sz], LevelConsts.levels[i][sz + 1]);
					sz += 2;
					Point endPoint = new Point(LevelConsts.levels[i][sz], LevelConsts.levels[i][sz+1]);
					sz += 2;
					levelArcs[j] = new Arc(startPoint, endPoint);
					//creating line arc
				}
				else
					if (LevelConsts.levels[i][sz-1] == 1){
						// Code 1: a segment starting at the previous arc's end point, two numbers,
						// so it needs a preceding arc.
						Point startPoint = levelArcs[j-1].getEndPoint();
						Point endPoint = new Point(LevelConsts.levels[i][sz], LevelConsts.levels[i][sz + 1]);
						levelArcs[j] = new Arc(startPoint, endPoint);
						sz += 2;
						
					}else
					{
						// Other codes: center x,y, then radius, start degree, end degree and
						// direction, six numbers.
						Point center = new Point(LevelConsts.levels[i][sz], LevelConsts.levels[i][sz + 1]);
						sz += 2;
						levelArcs[j] = new Arc(center, LevelConsts.levels[i][sz], LevelConsts.levels[i][sz+1], LevelConsts.levels[i][sz+2], LevelConsts.levels[i][sz+3]);
						sz += 4;
					}
			}
			
			// sz now points just past the last arc; one code-0 arc puts the pipe id at index 6.
			int pipeId = LevelConsts.levels[i][sz];
			Point pipeCenter = new Point(LevelConsts.levels[i][sz+1], LevelConsts.levels[i][sz+2]);
			
			sz+=3;
			int cosmoId = LevelConsts.levels[i][sz];
			Point cosmoCenter = new Point(LevelConsts.levels[i][sz+1], LevelConsts.levels[i][sz+2]);
			levels.addElement(new Level(new Point(LevelConsts.levelPoints[i][0], LevelConsts.levelPoints[i][1]), LevelConsts.ballsCount[i], 
					new Path(levelArcs, arcsCount), deathZ, pipeId, pipeCenter, cosmoId, cosmoCenter));
			
			
		}
		
		
		levelWithBackground = new Vector();
		for(int i = 0; i < 20; i++){
			levelWithBackground.addElement(new LevelWithBackground(LevelWithBackground.levels[i][0][0], LevelWithBackground.levels[i][1], LevelWithBackground.levels[i][2][0]));
		}
	}
	
	/**
	 * Only the first big level and stage start unlocked; sh must already exist, since
	 * setCurrentSoundLvl calls it.
	 */
	public void initSettings(){
		isRated = false;
		launchNumber = 1;
		names = new String[Consts.SCORES_COUNT];
		scores = new long[Consts.SCORES_COUNT];
		unlockedLevels = new boolean[Consts.BIG_LEVELS_COUNT];
		unlockedLevels[0] = true;
		unlockedStages = new boolean[20];
		unlockedStages[0] = true;
		isSoundEnabled = true;
		currentSoundLevel = 50;
		setCurrentSoundLvl(currentSoundLevel);
	}
	
	/**
	 * id is the zero-based stage just finished: big levels with a LEVEL_POINTS threshold up to
	 * id+1 unlock, and so does stage id+1 when below 20; finishing stage 4 unlocks thresholds up
	 * to 5 and stage 5.
	 */
	public static void endLevel(int id){
		for(int i = 0; i < Consts.BIG_LEVELS_COUNT; i++){
			if (LevelConsts.LEVEL_POINTS[i] <= id+1) unlockedLevels[i] = true;
		}
		if (id + 1 < 20)
			unlockedStages[id+1] = true;
	}
	
	/**
	 * Reads in the order saveSettings writes; an exception stops reading and keeps initSettings
	 * defaults for fields not yet read.
	 */
	public void loadSettings(){
		try
		{
			as.init(Consts.APP_SETTINGS);
			as.start();
			isSoundEnabled = as.readBoolean(true);
			currentSoundLevel = as.readInt(50);
			unlockedLevels = as.readBooleanArray(Consts.BIG_LEVELS_COUNT);
			unlockedStages = as.readBooleanArray(20);
			isRated = as.readBoolean(false);
			// Stored count plus one, so each load counts a launch; it reaches storage only through
			// saveSettings.
			launchNumber = as.readInt(0) + 1;
			
			names = as.readStringArray(Consts.SCORES_COUNT, Consts.NO_NAME);
			scores = as.readLongArray(Consts.SCORES_COUNT);
			
			unlockedLevels[0] = true;
			unlockedStages[0] = true;
			
			setCurrentSoundLvl(currentSoundLevel);
		}catch (Exception e)
		{
		}
	}
	
	/**
	 * Write order must match loadSettings; nothing is stored until commit, and exceptions are
	 * dropped.
	 */
	public static void saveSettings(){
		try
		{
			as.init(Consts.APP_SETTINGS);
			as.start();
			
			as.writeBoolean(isSoundEnabled);
			as.writeInt(currentSoundLevel);
			as.writeBooleanArray(unlockedLevels, Consts.BIG_LEVELS_COUNT);
			as.writeBooleanArray(unlockedStages, 20);
			as.writeBoolean(isRated);
			as.writeInt(launchNumber);
			
			as.writeStringArray(names, Consts.SCORES_COUNT);
			as.writeLongArray(scores, Consts.SCORES_COUNT);
			as.commit();
		}catch (Exception e)
		{
		
		}
	}
	
	/**
	 * Null when nothing is saved under APP_LEVEL or reading fails.
	 */
	public static PackedGame loadLevel(){
		try{
			if (!as.isElementExists(Consts.APP_LEVEL)) return null;
			as.init(Consts.APP_LEVEL);
			as.start();
			PackedGame pg = new PackedGame();
			pg.loadPackedGame(as);
			return pg;
		}catch(Exception e){
		}
		return null;
	}
	
	/**
	 * Inserts at the first slot with a lower score or a null name, shifting later entries down and
	 * dropping the last. With scores {500, 300, 100}, sc = 300 lands at index 2, since equal
	 * scores stay ahead, and 100 is lost. Returns the slot or -1.
	 */
	public static int addScore(String nm, long sc){
		for(int i = 0; i < Consts.SCORES_COUNT; i++){
			if ((scores[i] < sc) || (names[i] == null)){
				for(int j = Consts.SCORES_COUNT - 1; j > i; j--)
				{
					scores[j] = scores[j-1];
					names[j] = names[j-1];
				}
				names[i] = nm;
				scores[i] = sc;
				return i;
			}
		}
		return -1;
		
	}
	
	public static void setName(String name, int id){
		// -1 from addScore means nothing was placed.
		if (id != -1) names[id] = name;
	}
	
	public static void resetScores(){
		for(int i = 0; i < Consts.SCORES_COUNT; i++)
		{
			names[i] = Consts.NO_NAME;
			scores[i] = 0;
		}
	}
	
	public static void saveLevel(PackedGame pg){
		try{
			as.init(Consts.APP_LEVEL);
			as.start();
			pg.savePackedGame(as);
			as.commit();
		}catch(Exception e){
		}
	}
	
	public static void removeLevelData(){
		as.removeElement(Consts.APP_LEVEL);
	}
	
	public static boolean isSavedGameEnabled(){
		return as.isElementExists(Consts.APP_LEVEL);
	}
	
	public static int getCurrentSoundLvl(){
		return currentSoundLevel;
	}
	
	/**
	 * Applies only to a track already playing; new tracks read the level in SoundHandler.play.
	 */
	public static void setCurrentSoundLvl(int level){
		currentSoundLevel = level;
		try {
			sh.setSoundLvl(currentSoundLevel);
		} catch (MediaException e) {
			e.printStackTrace();
		}
	}
	
	public static void stopSound(){
		sh.stopSound();
	}
	
	public static void playMenuSound(){
		sh.playSoundInLoop(Resources.SOUND_MENU);
	}
	
	public static void playButtonSound(){
		sh.playSound(Resources.SOUND_BUTTON);
	}
	
	public static void playWinSound(){
		sh.playSound(Resources.SOUND_WIN);
	}
	
	public static void playLooseSound(){
		sh.playSound(Resources.SOUND_LOOSE);
	}
	
	public static void playPopupSound(){
		sh.playSound(Resources.SOUND_POPUP);
	}
	
	public static void playLeftPopupSound(){
		sh.playSound(Resources.SOUND_LEFT_POPUP);
	}
	
	public static void playHoleSound(){
		sh.playSound(Resources.SOUND_DESTROY_HOLE);
	}
	
	public static void playDestroySound(){
	}
	
	public static void playGameSound(int caller){
		//-1 replays the last game track
		if (caller != -1) sound = caller + 1;
		// Caller 0 plays /audio/1.mp3; sound is 0 until a caller other than -1 arrives.
		sh.playSoundInLoop("/audio/" + String.valueOf(sound) + ".mp3");
	}
	
	public static void playStartSound(){
		sh.playSound(Resources.SOUND_START);
	}
	
	public static void playShotSound(){
	}
	
	public static boolean getSoundState(){
		return isSoundEnabled;
	}
	
	/**
	 * A playing track keeps playing; SoundHandler checks this flag only when a new play starts.
	 */
	public static void setSoundState(boolean isEnabled){
		isSoundEnabled = isEnabled;
	}
	
	public DataManager() {
		//loading service things
		adPopup = Bitmap.getBitmapResource(Consts.AD_BG);
		as = new AppSettings();
		sh = new SoundHandler();
		
		loadLevels();
		initSettings();
		loadSettings();
		
		
	}
}
