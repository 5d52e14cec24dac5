/*
 * Plays MP3 resources through one Player at a time: each play call closes the previous player and
 * builds a new one, using the sound flag and volume held in DataManager.
 */
package com.zaldaren.zuminja.engine;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundHandler {
	private Player player;
	
	 /**
	  * Returns without touching the current player when sound is off.
	  */
	 public void playSound(String file)
	 {
		 if (DataManager.getSoundState() == false) return;
		 if (player != null)
			 try {
				 player.stop();
				 player.close();
			 }
			 catch(Exception e) {}
		 play(file,"audio/mp3", false);
		 
	 }
	 
	 public void playSoundInLoop(String file)
	 {
		 if (DataManager.getSoundState() == false) return;
		 if (player != null)
			 try {
				 player.stop();
				 player.close();
			 }
			 catch(Exception e) {}
		 play(file,"audio/mp3", true);
		 
	 }
		   
	 /**
	  * Loop count -1 repeats until stopped; any failure is swallowed, so no sound plays.
	  */
	 private void play(String file, String type, boolean looped) 
	 {
		 try {
			 InputStream is = this.getClass().getResourceAsStream(file);
			 player = Manager.createPlayer(is, type);
			 player.realize();
			 player.prefetch();
			 if (looped) player.setLoopCount(-1); else player.setLoopCount(1);
			 
			 VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
              vc.setLevel(DataManager.getCurrentSoundLvl());
			 player.start();

		 }
		 catch(Exception e) {}
	 }
	 
	 /**
	  * Stop and deallocate only a started player; the object stays for the next close.
	  */
	 public void stopSound()
	 {
		 if ((player != null) && (player.getState() == Player.STARTED)){
			 try {
				 player.stop();
				 player.deallocate();
			} catch (MediaException e) {
				e.printStackTrace();
			}
			 
		 }
	 }
	 
	 
	 public void setSoundLvl(int lvl) throws MediaException{
		 if ((player != null) && (player.getState() == Player.STARTED))
		 {
			 VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
           vc.setLevel(lvl);
		 }
	 }
}
