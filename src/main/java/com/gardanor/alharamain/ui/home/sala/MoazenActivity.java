/*
 * Fills the screen from the Moazen in the "moazen" extra and plays its recording on demand. player
 * is the one piece of state the methods share: null while nothing plays, set by toggleAudio, and
 * cleared by stopAudio. stopAudio runs on a second tap, on completion, on a failed start and in
 * onStop, so each player is released once and none outlives the visible screen.
 */
package com.gardanor.alharamain.ui.home.sala;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Moazen;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * One moazen or imam (extra "moazen"): photo (the shared element named by R.string.blue_name),
 * name, qualifications, work history and a recording to play.
 */
public class MoazenActivity extends BaseActivity {

    private View content;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moazen);
        content = findViewById(R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());

        // A missing extra leaves moazen null, and the next line then throws.
        Moazen moazen = getIntent().getParcelableExtra("moazen");
        toolbar.setTitle(String.format(getString(R.string.text_moazen_name), moazen.getName()));
        ((TextView) findViewById(R.id.tv_moazen_name)).setText(String.format(getString(R.string.text_moazen_name), moazen.getName()));
        ((TextView) findViewById(R.id.tv_moazen_scientific)).setText(moazen.getScientific());
        ((TextView) findViewById(R.id.tv_moazen_work_history)).setText(moazen.getWork_history());
        // Picasso loads only when a photo path is given; otherwise the image view keeps whatever
        // the layout sets.
        if (!TextUtils.isEmpty(moazen.getPhoto()))
            Picasso.get().load(GPHAPIBuilder.url(moazen.getPhoto())).into((ImageView) findViewById(R.id.iv_moazen_photo));
        View btnAudio = findViewById(R.id.btn_moazen_audio);
        // The button is hidden when there is no recording, so taps reach toggleAudio only with a
        // non-empty path.
        btnAudio.setVisibility(TextUtils.isEmpty(moazen.getAudio()) ? View.GONE : View.VISIBLE);
        btnAudio.setOnClickListener(v -> toggleAudio(moazen.getAudio()));
    }

    /** The first tap streams the recording, the next one stops it. */
    private void toggleAudio(String url) {
        // A tap while a player exists stops and releases it instead of starting a second one.
        if (player != null) {
            stopAudio();
            return;
        }
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // prepareAsync returns at once and playback begins in the prepared callback. The
        // completion callback releases the player, so the next tap starts from the beginning.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> stopAudio());
        try {
            player.setDataSource(GPHAPIBuilder.url(url));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stopAudio();
            showError();
        }
    }

    private void stopAudio() {
        if (player != null) {
            // Nulling the field after release marks that nothing is playing, so the next tap
            // creates a new player.
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        stopAudio();
        super.onStop();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Moazen Screen";
    }
}
