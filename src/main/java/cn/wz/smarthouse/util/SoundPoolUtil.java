/*
 * Holds one SoundPool that loads a single raw sound resource when the instance is created. play
 * starts a loaded sound by the ID SoundPool assigns.
 */
package cn.wz.smarthouse.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import cn.wz.smarthouse.R;

public class SoundPoolUtil {

	private static SoundPoolUtil soundPoolUtil = null;
	private SoundPool soundPool;

	public static SoundPoolUtil getInstance(Context context) {
		// The first Context passed in is used for the load, and later calls return the same
		// instance.
		if (soundPoolUtil == null) {
			soundPoolUtil = new SoundPoolUtil(context);
		}

		return soundPoolUtil;
	}

	@SuppressLint("NewApi")
	private SoundPoolUtil(Context context) {
		soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
		soundPool.release();

		// A builder with no options allows a single stream at a time.
		soundPool = new SoundPool.Builder().build();

			// load the music in the raw
			soundPool.load(context, R.raw.a9411, 1);
	}

	/**
	 * num must be a sample ID returned by SoundPool.load. Loading is asynchronous, so a call made
	 * before loading finishes may produce no sound.
	 */
	public void play(int num) {
		Log.d("tag", "number "+num);
		// Full left and right volume, lowest priority, no looping, normal playback rate.
		soundPool.play(num, 1, 1, 0, 0, 1);
	}

}
