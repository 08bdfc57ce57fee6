// Small working replacement for the exomedia VideoView (the served exomedia 5 has another API):
// plays the URI given to setVideoURI through the platform MediaPlayer (pictures, if any, on a
// SurfaceView inside it), reports prepared and buffering to the listeners, and takes start, pause
// and isPlaying. setVideoURI may be called from any thread; the player is set up on the main one.
// The player is released when the view leaves its window.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.IOException;

public class VideoView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView surface;
    private volatile OnPreparedListener onPrepared;
    private volatile OnBufferUpdateListener onBufferUpdate;
    private MediaPlayer player;
    private SurfaceHolder display;
    private boolean prepared;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                display = holder;
                if (player != null) player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                display = null;
                if (player != null) player.setDisplay(null);
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        onBufferUpdate = listener;
    }

    /** Drops the current stream and prepares this one; onPrepared follows when it can play. */
    public void setVideoURI(Uri uri) {
        main.post(() -> open(uri));
    }

    private void open(Uri uri) {
        release();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferUpdate != null) onBufferUpdate.onBufferingUpdate(percent);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e("VideoView", "playback error " + what + "/" + extra);
            prepared = false;
            return true;
        });
        try {
            player.setDataSource(getContext(), uri);
            if (display != null) player.setDisplay(display);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("VideoView", "cannot open " + uri, e);
            release();
        }
    }

    public void start() {
        if (prepared) player.start();
    }

    public void pause() {
        if (prepared && player.isPlaying()) player.pause();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    private void release() {
        prepared = false;
        if (player != null) player.release();
        player = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
