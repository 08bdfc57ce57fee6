/*
 * Shows today's Umm al-Qura date and either a countdown to the Friday noon broadcast or the live
 * audio stream for the language chosen in a spinner. onResume picks the case from the weekday and
 * the hour in GMT+3. Only Friday hours 12 and 13 start the player, through displyPlayer, which
 * also runs when the spinner selection changes while no countdown is shown. The play button
 * toggles playback, the two other buttons and the search menu item open ArchiveListActivity with a
 * type extra, and onPause pauses the stream.
 */
package com.gardanor.alharamain.ui.stream;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LiveStreamAudioActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, OnPreparedListener,OnBufferUpdateListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.live_view)
  LinearLayout liveView;
  @BindView(R.id.tv_tiitle)
  TextView tvTiitle;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.time_view)
  LinearLayout timeView;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.seek_bar)
  SeekBar seekBar;
  @BindView(R.id.btn_play_audio)
  ImageView btnPlayAudio;
  @BindView(R.id.player_view)
  LinearLayout playerView;
  @BindView(R.id.item_view)
  LinearLayout itemView;
  @BindView(R.id.spinner_lngs)
  Spinner spinnerLngs;
  @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;

  private LocalRepo localRepo;

  /**
   * Looked up by id rather than bound, and used by displyPlayer, onViewClicked, onPrepared and
   * onPause.
   */
  private VideoView emVideoView;

  Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_stream_audio);
    ButterKnife.bind(this);
    localRepo = new LocalRepoImpl(this);
    emVideoView = (VideoView) findViewById(R.id.video_play_activity_video_view);
    updateToolbar(toolbar);
    toolbar.setTitle(R.string.text_khotob_live);
    setSupportActionBar(toolbar);
    toolbar.getChildAt(0).setOnClickListener((v -> onBackPressed()));
    // The title stays hidden until displyPlayer shows the player.
    tvTiitle.setVisibility(View.GONE);
    // Inflates the search menu, whose action_search item onOptionsItemSelected handles.
    createOptionsMenu(R.menu.menu_search);
    initSpinner();
  }


  private void initSpinner() {
    // Spinner positions index liveStreams(), so the language list and the links array must share
    // one order.
    ArrayAdapter adapter =
        new ArrayAdapter<>(LiveStreamAudioActivity.this, R.layout.spinner_steam_item,
            Language.getStreamLanguges(this));
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerLngs.setAdapter(adapter);
    spinnerLngs.setOnItemSelectedListener(this);
    LocaleHelperImpl localizationImpl = LocaleHelperImpl.getInstance(this);
    String lang = localizationImpl.getLanguage().getCode();
    // English selects position 1, and every other language keeps position 0. The listener is
    // already set, so the selection reported on layout also reaches onItemSelected.
    if (lang.equalsIgnoreCase("en")) {
      spinnerLngs.setSelection(1);

    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // This language code picks the month name and the number formatting for the date and the
    // countdown.
    String lang = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
    Calendar ummAlkuraCal = new   UmmalquraCalendar();
    // Times are taken in GMT+3, so the Friday check and the hour limits use that zone, not the
    // device's.
    ummAlkuraCal.setTimeZone(TimeZone.getTimeZone("GMT+3"));
    String mont = ummAlkuraCal.getDisplayName( Calendar.MONTH, Calendar.LONG, new Locale(lang));

    String date = ummAlkuraCal.get(Calendar.DAY_OF_MONTH) + " " + mont + " " +
        ummAlkuraCal.get(Calendar.YEAR);
    tvDate.setText(date);

    Calendar calNow =  Calendar.getInstance();
    calNow.setTimeZone(TimeZone.getTimeZone("GMT+3"));

    // if today is not Friday
    if (ummAlkuraCal.get( Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
      // calSet uses GMT+3 and keeps the current minutes and seconds. Only the
      // day of week and the hour are changed.
      Calendar calSet =  Calendar.getInstance();
      calSet.setTimeZone(TimeZone.getTimeZone("GMT+3"));
      // Friday of this week at noon
      calSet.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
      calSet.set( Calendar.HOUR_OF_DAY, 12);
      // the diff
      long diff = calSet.getTimeInMillis() - calNow.getTimeInMillis();
      // if this week's Friday has already passed
      if(diff<0){
        // add one week to get next Friday
        calSet.set(  Calendar.DAY_OF_YEAR, calSet.get( Calendar.DAY_OF_YEAR)+7);
        diff = calSet.getTimeInMillis() - calNow.getTimeInMillis();
      }

      timeView.setVisibility(View.VISIBLE);
      // Example: Wednesday 15:20 gives calSet Friday 12:20 and a diff of 45 hours, so the two
      // format arguments are 1 day and 45 - 24 = 21 hours.
      tvTime.setText(String.format(new Locale(lang), getString(R.string.hrs),
          TimeUnit.MILLISECONDS.toDays(diff),
          TimeUnit.MILLISECONDS.toHours(diff) -
              TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(diff))));
    } else if(calNow.get(Calendar.HOUR_OF_DAY)<12){
      // Friday before noon: calSet2 keeps the current minutes, so at 10:30 it becomes 12:30, diff
      // is 2 hours and toHours shows 2.
      Calendar calSet2 =  Calendar.getInstance();
      calSet2.setTimeZone(TimeZone.getTimeZone("GMT+3"));
      calSet2.set(  Calendar.HOUR_OF_DAY , 12);
      long diff = calSet2.getTimeInMillis() - calNow.getTimeInMillis();
      timeView.setVisibility(View.VISIBLE);
      tvTime.setText(String.format(new Locale(lang), getString(R.string.hr),
          TimeUnit.MILLISECONDS.toHours(diff)));
    }else if(calNow.get(Calendar.HOUR_OF_DAY)>13){
      // Friday from 14:00 on: the count runs to noon seven days ahead with the same minutes, so
      // 15:10 gives 165 hours, shown as 6 days 21 hours.
      Calendar calSet2 =  Calendar.getInstance();
      calSet2.setTimeZone(TimeZone.getTimeZone("GMT+3"));
      // next Friday at noon
      calSet2.set(  Calendar.DAY_OF_MONTH, calSet2.get( Calendar.DAY_OF_MONTH)+7);
      calSet2.set(  Calendar.HOUR_OF_DAY , 12);
      long diff = calSet2.getTimeInMillis() - calNow.getTimeInMillis();
      timeView.setVisibility(View.VISIBLE);
      tvTime.setText(String.format(new Locale(lang), getString(R.string.hrs),
          TimeUnit.MILLISECONDS.toDays(diff),
          TimeUnit.MILLISECONDS.toHours(diff) -
              TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(diff))));
    }else {
      // Reached only on Friday between 12:00 and 13:59, the broadcast window.
      displyPlayer(localRepo.getLinks().liveStreams()[spinnerLngs.getSelectedItemPosition()]);
    }
  }


  private void displyPlayer(String url) {
    // Pausing first stops the previous stream when the spinner switches language.
    if(emVideoView!=null)emVideoView.pause();
    playerView.setVisibility(View.VISIBLE);
    liveView.setVisibility(View.VISIBLE);
    tvTiitle.setVisibility(View.VISIBLE);
    timeView.setVisibility(View.GONE);
    // The play button stays disabled until the posted task below has set the new URI.
    btnPlayAudio.setEnabled(false);
    // A maximum of 100 matches the percent reported to onBufferingUpdate.
    seekBar.setMax(100);
    seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

    // The listeners and the URI are set on the main thread through handler, which was created on
    // the main thread. The UI changes are posted through handler too. The button shows pause before
    // onPrepared starts playback.
    handler.post(() -> {
      emVideoView.setOnPreparedListener(this);
      emVideoView.setOnBufferUpdateListener(this);
      emVideoView.setVideoURI(Uri.parse(url));
      handler.post(() -> {
        seekBar.setEnabled(true);
        btnPlayAudio.setEnabled(true);
        btnPlayAudio.setClickable(true);
        btnPlayAudio.setImageResource(R.drawable.ic_pause);
      });

    });
  }

  @Override
  public void onPrepared() {
    // Playback starts as soon as the stream is prepared, which matches the pause icon already
    // shown.
    emVideoView.start();
  }

  @OnClick({R.id.btn_play_audio, R.id.btn_archive, R.id.btn_voice})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_play_audio:
        // The icon always shows the opposite action: pause while playing, play while paused.
        if (!emVideoView.isPlaying()) {
          emVideoView.start();
          btnPlayAudio.setImageResource(R.drawable.ic_pause);
        } else {
          emVideoView.pause();
          btnPlayAudio.setImageResource(R.drawable.ic_play_big);
        }
        break;
      case R.id.btn_archive:
              navigateToArchive();
        break;
      case R.id.btn_voice:
              navigateToVoices();
        break;
    }
  }

  @Override
  public String screenName() {
    return "Live Broadcasting of Sermons screen";
  }

  /**
   * BaseActivity receives the root content layout from here.
   */
  @Override
  protected View getView() {
    return content;
  }

  private void navigateToArchive() {
    Intent i = new Intent(this, ArchiveListActivity.class);
    // ArchiveListActivity reads the type extra: 1 here, 0 for voices and 2 for search.
    i.putExtra("type", 1);
    startActivity(i);
  }
  private void navigateToVoices() {
    Intent i = new Intent(this, ArchiveListActivity.class);
    i.putExtra("type", 0);
    startActivity(i);
  }
  private void navigateToSearch() {
    Intent i = new Intent(this, ArchiveListActivity.class);
    i.putExtra("type", 2);
    startActivity(i);
  }
  @Override
  protected void onPause() {
    super.onPause();
    // Pauses playback whenever the screen leaves the foreground; onResume sets the stream up again
    // only inside the broadcast window.
    emVideoView.pause();

  }
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Outside the broadcast window onResume has shown the countdown, which stays.
    if (timeView.getVisibility() == View.VISIBLE) return;
    displyPlayer(localRepo.getLinks().liveStreams()[spinnerLngs.getSelectedItemPosition()]);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_search) {
      navigateToSearch();
    }
    // The search item is handled here but still passed on, so the superclass sees every item.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBufferingUpdate(int percent) {
    // Only the buffered amount is shown; this class never sets the primary progress.
    seekBar.setSecondaryProgress(percent);
  }
}
