/*
 * Debounces text: each update cancels the pending callback and posts a new one after the delay, so
 * the listener gets only the last text of a quick burst.
 */
package com.gardanor.alharamain.utils.helper;

import android.os.Handler;

public class TextDebouncer {

    private int mDelay;

    private Handler mHandler;

    private Runnable mRunnable;

    private Listener mListener;

    public TextDebouncer(int delay, Listener listener, Handler handler) {
        mDelay = delay;
        mHandler = handler;
        mListener = listener;
    }

    public void update(String text) {
        if (mHandler != null) mHandler.removeCallbacks(mRunnable);
        mRunnable = () -> mListener.onTextChanged(text);
        mHandler.postDelayed(mRunnable, mDelay);
    }

    public interface Listener {
        void onTextChanged(String text);
    }
}
