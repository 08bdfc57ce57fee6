/*
 * Shows a toolbar and a YouTube player. The context is first wrapped in the saved language.
 * onCreate then sets the title from the intent and starts player initialization. The player
 * answers through this class's two listener methods, loading the video on success or showing a
 * toast on failure.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.helper.localization.ContextWrapper;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.Locale;

/**
 * Plays one YouTube video: "video" is its id and "tittle" the toolbar title. Like the live
 * lectures screen, the player view needs a YouTubeBaseActivity.
 */
public class VideoViewActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtubeView;

    @Override
    protected void attachBaseContext(Context context) {
        // Applied before the activity reads any resources, so its strings follow the language
        // chosen in the app rather than the device's; the helper's language code becomes the
        // Locale.
        LocaleHelperImpl localeHelper = LocaleHelperImpl.getInstance(context);
        super.attachBaseContext(ContextWrapper.wrap(context, new Locale(localeHelper.getLanguage().getCode())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this);
        // A missing "tittle" extra gives null, which leaves the toolbar with no title.
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds the video.
        if (!wasRestored) player.loadVideo(getIntent().getStringExtra("video"));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Shows only the name of the result constant; the screen stays open with no video.
        Toast.makeText(this, result.name(), Toast.LENGTH_SHORT).show();
    }
}
