/*
 * Lazily created singleton that wraps a SoundPool and plays four sample ids in a timed sequence.
 * playSounds plays the first, then main-looper Handler messages 0, 1 and 2 each play the next,
 * with delayTime between them. Messages 0 and 1 also schedule the next message. release frees the
 * pool, drops queued messages and clears the singleton, so the old instance must not be used
 * afterwards.
 */
package com.synerel.pet.utils;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import me.goldze.mvvmhabit.utils.LogUtil;

public class PetSoundPool {

/**
 * 单例实例
 */
private static PetSoundPool instance;

private SoundPool mSoundPool;
/**
 * 标记音效是否已加载完成
 */
private boolean mFocusSoundPrepared;

private PetSoundPool() {
    initSoundPool();
}

/**
 * 初始化SoundPool
 */
private void initSoundPool() {
    //最多同时播放2个，3为STREAM_MUSIC
    mSoundPool = new SoundPool(2, 3, 0);
    mFocusSoundPrepared = false;
    /**
     * 设置加载完成的监听事件
     */
    mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Set on any load completion, whatever the sampleId or status, so one finished load
            // marks it prepared.
            mFocusSoundPrepared = true;
        }
    });
}

/**
 * 卸载已加载的音效
 */
public void loadSounds() {
    // Frees all four sample ids while keeping the pool itself usable.
    mSoundPool.unload(mSound0);
    mSoundPool.unload(mSound1);
    mSoundPool.unload(mSound2);
    mSoundPool.unload(mSound3);
}

private int mSound0, mSound1, mSound2,mSound3;    //id

/**
 * 播放音效
 * 会在播放一次后等待5秒，然后再依次播放后面几个
 */
public void playSounds() {
    // Equal left and right volume 1, priority 0, loop 0 (play once), rate 1; the returned stream
    // id is only logged.
    int streamId = mSoundPool.play(mSound0, 1, 1, 0, 0, 1);
    LogUtil.d("playSounds","播放第一段："+streamId);
    handler.sendEmptyMessageDelayed(0,delayTime);
}

private Handler handler = new Handler(Looper.getMainLooper()){
    @Override
    public void handleMessage(Message msg) {
        // Each case plays one sample and chains the next message; case 2 plays the last and ends
        // the chain.
        switch (msg.what){
            case 0:
                int secondStreamId = mSoundPool.play(mSound1, 1, 1, 0, 0, 1);
                handler.sendEmptyMessageDelayed(1,delayTime);
                LogUtil.d("playSounds","播放第二段："+secondStreamId);
                break;
            case 1:
                int thirdStreamId = mSoundPool.play(mSound2, 1, 1, 0, 0, 1);
                handler.sendEmptyMessageDelayed(2,delayTime);
                LogUtil.d("playSounds","播放第三段："+thirdStreamId);
                break;
            case 2:
                int fourthStreamId = mSoundPool.play(mSound3, 1, 1, 0, 0, 1);
                LogUtil.d("playSounds","播放第四段："+fourthStreamId);
                break;
        }

    }
};

/**
 * Milliseconds between parts, so the fourth sound starts 15 seconds after the first.
 */
private long delayTime = 5000;

/**
 * 单例模式的设定
 *
 * @return
 */
public static PetSoundPool getInstance() {
    // Double-checked: the outer test skips the lock once created, and the inner test stops two
    // racing threads from each building a pool.
    if (instance == null) {
        synchronized (PetSoundPool.class) {
            if (instance == null) {
                instance = new PetSoundPool();

            }
        }
    }
    return instance;
}

/**
 * 释放SoundPool和单例，并清除待播放的消息
 */
public void release() {
    mSoundPool.release();
    mSoundPool = null;
    instance = null;

    // Drops queued messages 0 to 2 so no scheduled play runs against the nulled pool.
    handler.removeCallbacksAndMessages(null);
    handler = null;
}
}
