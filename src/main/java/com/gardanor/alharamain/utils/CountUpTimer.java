/*
 * Counts up on top of CountDownTimer: each one-second tick passes the elapsed whole seconds to
 * onTick(int), and onFinish passes the full duration in seconds, so subclasses implement only
 * onTick(int).
 */
package com.gardanor.alharamain.utils;

import android.os.CountDownTimer;

public abstract class CountUpTimer extends CountDownTimer {
    private static final long INTERVAL_MS = 1000;
    private final long duration;

    protected CountUpTimer(long duration) {
        super(duration, INTERVAL_MS);
        this.duration = duration;
    }

    public abstract void onTick(int second);

    @Override
    public void onTick(long msUntilFinished) {
        // Elapsed time truncated to whole seconds, e.g. a 5000 ms duration with 2600 ms left gives
        // 2.
        int second = (int) ((duration - msUntilFinished) / 1000);
        onTick(second);
    }

    @Override
    public void onFinish() {
        int second = (int) (duration / 1000);
        onTick(second);
    }
}
