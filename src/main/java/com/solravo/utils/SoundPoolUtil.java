/*
 * A lazily created singleton that wraps one SoundPool allowing a single stream with alarm usage.
 * initHintSing loads a resource and maps a type constant to its sound id in mSA. play stops the
 * current stream and starts the mapped sound, or resumes when the same looping type is asked for
 * again. stop pauses, and onDestroy releases everything so the next getInstance builds anew.
 */
package com.solravo.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPoolUtil {

    //测试
    public static final int TEST = 0;
    public static final int SEPTENTRIO_FILL = 1;
    public static final int SEPTENTRIO_CUT = 2;
    public static final int ALPHA_STAKING = 3;
    public static final int ALPHA_RECORDING = 4;

    private static SoundPoolUtil INSTANCE;
    private static SoundPool sSoundPool;
    /**
     * Maps type constants to sound ids from SoundPool.load.
     */
    private static final SparseIntArray mSA = new SparseIntArray();
    private int curStreamId = 0;//当前正在播放的音频
    private int curSoundId = -1;//当前正在播放的SoundId

    public static SoundPoolUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SoundPoolUtil();
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Only one stream can play at a time.
            sSoundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }
        return INSTANCE;
    }

    public void initHintSing(Context context, int type, int resId) {
        if (sSoundPool == null) {
            throw new NullPointerException("全局单例-SoundPoolUntil 已经被回收");
        }
        // load returns a sound id, which play later passes back to SoundPool.play.
        int streamId = sSoundPool.load(context, resId, 1);
        mSA.put(type, streamId);
    }

    /**
     * After this, calling initHintSing, play or stop on a reference kept from before throws
     * NullPointerException.
     */
    public void onDestroy() {
        if (sSoundPool != null) {
            sSoundPool.release();
        }
        sSoundPool = null;
        INSTANCE = null;
        mSA.clear();
    }

    public void play(int type) {
        play(type, 1f, true);
    }

    /**
     * A rate outside 0 to 2.0 throws, and an unmapped type is silently ignored. A loop value of -1
     * repeats forever, and 0 plays once.
     */
    public void play(int type, float rate, boolean loop) {
        if (rate < 0 || rate > 2.0) {
            throw new IllegalArgumentException("rate 超出范围0~2.0");
        }
        if (mSA.indexOfKey(type) < 0) {
            return;
        }
        if (sSoundPool == null) {
            throw new NullPointerException("SoundPoolUntil 已经被回收");
        }
        // Asking again for the looping type that is current resumes what stop paused instead of
        // restarting it.
        if (loop && type == curSoundId) {
            sSoundPool.autoResume();
            return;
        }
        if (curStreamId > 0) {
            sSoundPool.stop(curStreamId);
        }
        curStreamId = sSoundPool.play(mSA.get(type), 1, 1, 1, loop ? -1 : 0, rate);
        // Only looping types are remembered, so a one-shot sound always restarts.
        curSoundId = loop ? type : -1;
    }

    public void singlePlayStop() {
        play(ALPHA_RECORDING, 1f, false);
    }

    /**
     * autoPause pauses the active stream but keeps curStreamId, so a later play of the same
     * looping type can resume it.
     */
    public void stop() {
        if (sSoundPool == null) {
            throw new NullPointerException("SoundPoolUntil 已经被回收");
        }
        if (curStreamId > 0) {
            sSoundPool.autoPause();
        }
    }
}
