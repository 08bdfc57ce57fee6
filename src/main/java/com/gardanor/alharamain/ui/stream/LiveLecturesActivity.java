/*
 * Plays a YouTube video in a screen whose toolbar and status bar follow the stored mosque type and
 * whose resources follow the stored language. onCreate binds the views, styles the toolbar, starts
 * player initialization with this activity as the listener and records the screen opening. On
 * success the lessons link from local storage is loaded. On a recoverable failure a dialog is
 * shown, and its result starts initialization again; any other failure shows the error name in a
 * toast.
 */
package com.gardanor.alharamain.ui.stream;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import bugbattle.io.bugbattle.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.gardanor.alharamain.analytics.AnalyticsFactory;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.utils.helper.localization.ContextWrapper;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.Locale;

public class LiveLecturesActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
  /**
   * Request code shared by the error dialog and onActivityResult, which retries only for this
   * code.
   */
  private static final int RECOVERY_REQUEST = 1;
  @BindView(com.gardanor.alharamain.R.id.toolbar)
  Toolbar toolbar;
  @BindView(com.gardanor.alharamain.R.id.youtube_view)
  YouTubePlayerView youtubeView;
  @BindView(R.id.content)
  LinearLayout content;
  private AnalyticsFactory analyticsFactory;

  @Override
  protected void attachBaseContext(Context context) {
    LocaleHelperImpl localizationImpl = LocaleHelperImpl.getInstance(context);
    // Wraps the base context before onCreate runs, so resources resolve in the stored language
    // code.
    super.attachBaseContext(ContextWrapper.wrap(context, new Locale(localizationImpl.getLanguage().getCode())));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.gardanor.alharamain.R.layout.activity_video_view);
    // Must follow setContentView, because binding looks the views up in the inflated layout.
    ButterKnife.bind(this);
    updateToolbar(toolbar);
    toolbar.setTitle(getString(com.gardanor.alharamain.R.string.text_lectures_live));
    // The toolbar's first child is taken as the back control, and tapping it acts like the back
    // key.
    toolbar.getChildAt(0).setOnClickListener((v -> onBackPressed()));
    youtubeView.initialize(
        "YOUR_YOUTUBE_API_KEY", this
    );
    analyticsFactory = AnalyticsFactory.getInstance(this);
    analyticsFactory.trackScreenOpened("Live lectures screen");

    // The same stored locale is applied again to this activity's Resources, changing their
    // configuration in place.
    LocaleHelperImpl localizationImpl = LocaleHelperImpl.getInstance(this);
    Resources res = getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    android.content.res.Configuration conf = res.getConfiguration();
    conf.setLocale(new Locale(localizationImpl.getLanguage().getCode()));
    res.updateConfiguration(conf, dm);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    analyticsFactory.trackScreenClosed("Live lectures screen");
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
    // When the player restored its own state, loading again would restart the video, so only a
    // fresh player loads it.
    if (!wasRestored) {
      LocalRepo localRepo = new LocalRepoImpl(this);
      player.loadVideo(localRepo.getLinks().getLessons());
    }
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    // Recoverable errors get the library's dialog, and the RECOVERY_REQUEST code brings the user
    // back through onActivityResult.
    if (result.isUserRecoverableError()) {
      result.getErrorDialog(this, RECOVERY_REQUEST).show();
    } else {
      Toast.makeText(this, result.name(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Retries whatever resultCode the dialog returned.
    if (requestCode == RECOVERY_REQUEST) {
      youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }
  }


  protected void updateToolbar(View view) {
    LocalRepo localRepo = new LocalRepoImpl(this);
    // Only the MASJED_HARAM type recolors; any other value leaves the toolbar and status bar as
    // the theme draws them.
    if (localRepo.getMsjedType()
        == Constants.MASJED_HARAM) {
      view.setBackgroundResource(com.gardanor.alharamain.R.color.makkahPrimaryColor);
      if (Build.VERSION.SDK_INT >= 21) {
        Window window = this.getWindow();
        // setStatusBarColor takes effect only with this flag set, and both need API 21, hence the
        // version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#74572F"));
      }
    }
  }


}
