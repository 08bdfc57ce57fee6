/*
 * Plays one archived sermon's audio from its link and shows its title, Umm al-Qura date, preacher
 * and photo. The sermon comes either from a list passed in the launching intent with a chosen
 * index, or from a Firebase dynamic link whose id query parameter is looked up through the API.
 * setkhotbaData fills the views and calls displayPlayer, which builds a fresh MediaPlayer,
 * prepares it asynchronously and starts playback once it is ready. While playing,
 * primarySeekBarProgressUpdater refreshes the seek bar and the elapsed time every second. One
 * click handler serves share, close, play/pause and list navigation, and onDestroy stops the
 * updates and releases the player.
 */
package com.gardanor.alharamain.ui.stream;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocalHelper;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class ArchiveAudioActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, View.OnTouchListener {


    @BindView(R.id.tv_tiitle)
    TextView tvTiitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_khateb_name)
    TextView tvKhatebName;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.btn_play_audio)
    ImageView btnPlayAudio;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.shiekh_view)
    LinearLayout shiekhView;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.btn_previous)
    ImageView btnPrevious;
    @BindView(R.id.player)
    LinearLayout player;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    RelativeLayout content;
    private LocalHelper localHelper;

    private MediaPlayer mediaPlayer;
    /**
     * Set in the prepared callback; both seek-bar mappings divide or multiply by it, so it stays 0
     * until the first preparation finishes.
     */
    private int mediaFileLengthInMilliseconds;

    /**
     * Created with no looper argument while the activity is constructed, so it posts to the main
     * thread; it runs the player setup and schedules the once-a-second progress refresh.
     */
    private final Handler handler = new Handler();
    private Khotba khotba;
    /**
     * Sermons received from the launching intent; stays an empty list when the screen is opened
     * from a shared link.
     */
    ArrayList<Khotba> khotbas = new ArrayList<>();
    /**
     * Index of the current sermon in khotbas, or -1 when the sermon came from a dynamic link;
     * while it is -1, previous and next seek 5 s back or forward instead of changing sermon.
     */
    private int position = -1;
    /**
     * True when opened from a dynamic link; setkhotbaData then hides the next and previous
     * buttons.
     */
    private boolean isFromShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_audio);
        localHelper = LocaleHelperImpl.getInstance(this);
        ButterKnife.bind(this);
        // Selecting the Makkah mosque swaps in its background; any other type keeps the layout's
        // default.
        if (new LocalRepoImpl(this).getMsjedType() == Constants.MASJED_HARAM) {
            content.setBackgroundResource(R.mipmap.ic_live_makka_bg);
        }
        // A "position" extra marks a list launch. The list is read under the "extraextra" key and
        // the item at that index is shown right away.
        if (getIntent().hasExtra("position")) {
            isFromShare = false;
            khotbas = getIntent().getParcelableArrayListExtra("extraextra");
            position = getIntent().getIntExtra("position", 0);
            khotba = khotbas.get(position);
            setkhotbaData(khotba);

        } else {
            isFromShare = true;
            // For a link launch, the sermon is loaded only after Firebase resolves the incoming
            // intent; if that yields null data, nothing is loaded and the player never starts.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            String id = deepLink.getQueryParameter("id");
                            getKhotba(id);
                        }
                    });
        }
    }

    /**
     * Fetches one sermon by id in the current language, running the request on the io scheduler
     * and handling results on the main thread.
     */
    private void getKhotba(String id) {
        String where = "";
        where = "{\"where\":" + "{\"id\":" + "\"" + id + "\"" + "}}";
        GPHAPIBuilder.getGPHAPI().getkhotba(where, localHelper.getLanguage().getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ArrayList<Khotba>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ArrayList<Khotba>> popularMasajedResponse) {
                        hideProgress();
                        // Only the first match is shown; an unsuccessful response or an empty list
                        // shows the generic error instead.
                        if (popularMasajedResponse.isSuccessful() && !popularMasajedResponse.body().isEmpty()) {
                            khotba = popularMasajedResponse.body().get(0);
                            setkhotbaData(khotba);
                        } else {
                            showError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Fills the header views from the given sermon, then restarts the player for its link; it runs
     * once for each sermon shown, including every previous or next step.
     */
    private void setkhotbaData(Khotba khotba) {
        tvTiitle.setText(khotba.getTitle());
        try {
            //2018-12-31T00:00:00.000Z
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));

            // A date string that does not match the pattern throws ParseException, which is caught
            // below and leaves the date view with its previous text.
            Date date = format.parse(khotba.getDate());
            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
            ummalquraCalendar.setTime(date);
            String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale(local));
            // Grouping is off so the year prints as, for example, 1440 rather than 1,440, with
            // digits in the app's locale.
            numberFormat.setGroupingUsed(false);
            String month = ummalquraCalendar.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, new Locale(local));
            String dateText = numberFormat.format(ummalquraCalendar.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + month + " " + numberFormat.format(ummalquraCalendar.get(UmmalquraCalendar.YEAR));

            tvDate.setText(dateText);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The sheikh and photo blocks both hide their view when the value is null or empty;
        // cancelling the Picasso request stops an earlier sermon's image from loading into the
        // hidden view.
        if (khotba.getSheikh() != null && !TextUtils.isEmpty(khotba.getSheikh())) {
            shiekhView.setVisibility(View.VISIBLE);
            tvKhatebName.setText(khotba.getSheikh());

        } else {
            shiekhView.setVisibility(View.GONE);
        }
        if (khotba.getPhoto() != null && !TextUtils.isEmpty(khotba.getPhoto())) {
            ivImg.setVisibility(View.VISIBLE);
            Picasso.get().load(khotba.getPhoto()).into(ivImg);
        } else {
            Picasso.get().cancelRequest(ivImg);
            ivImg.setVisibility(View.GONE);
        }
        if (isFromShare) {
            btnNext.setVisibility(View.GONE);
            btnPrevious.setVisibility(View.GONE);
        }

        displayPlayer();
    }

    /**
     * Prepares playback for the current khotba's link. The controls stay disabled until the media
     * is prepared, so play and seek cannot act on a player that is not ready.
     */
    private void displayPlayer() {

        seekBar.setEnabled(false);
        btnPlayAudio.setEnabled(false);
        seekBar.setMax(100);
        seekBar.setOnTouchListener(this);

        // Tint the seek bar white.
        seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The background task only posts back to the main-thread handler, so the MediaPlayer is
        // created, configured and prepared on the main thread; prepareAsync keeps the buffering
        // off that thread.
        AsyncTask.execute(() -> {
            handler.post(() -> {
                // With a null link no player is created and the controls stay disabled.
                if (khotba.getLink() != null) {
                    // Any earlier player is released before a new one replaces it, which frees its
                    // resources when the sermon changes.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnBufferingUpdateListener(ArchiveAudioActivity.this);
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        showError();
                        // Returning true tells MediaPlayer the error was handled here.
                        return true;
                    });
                    try {
                        mediaPlayer.setDataSource(khotba.getLink());
                        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                            mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the song length in milliseconds from URL

                            // Shows minutes and the remaining seconds without padding; a 125,000
                            // ms file shows "2:5".
                            tvTotalTime.setText(String.format("%d:%d",
                                    TimeUnit.MILLISECONDS.toMinutes(ArchiveAudioActivity.this.mediaPlayer.getDuration()),
                                    TimeUnit.MILLISECONDS.toSeconds(ArchiveAudioActivity.this.mediaPlayer.getDuration()) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ArchiveAudioActivity.this.mediaPlayer.getDuration()))));

                            // Once prepared, enable the controls and start playback right away.
                            seekBar.setEnabled(true);
                            btnPlayAudio.setEnabled(true);
                            btnPlayAudio.setClickable(true);
                            btnPlayAudio.setImageResource(R.drawable.ic_pause);
                            mediaPlayer.start();
                            // Starts the one-second refresh loop now that playback is running.
                            primarySeekBarProgressUpdater();
                        });
                        // might take long! (for buffering, etc)
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showError();
                    }
                }
            });
        });

    }


    @Override
    protected View getView() {
        return content;
    }

    /**
     * One handler for all five clickable views, chosen by view id.
     */
    @OnClick({R.id.btnShare, R.id.btn_close, R.id.btn_next, R.id.btn_play_audio, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShare:
                // Shares a shortened Firebase link built from the sermon; the share sheet opens
                // only if shortening succeeds, and a failure is only logged.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(GeneralUtils.shareArchive(khotba))
                        .buildShortDynamicLink()
                        .addOnCompleteListener(this, task -> {
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                                shareIntent.setType("text/plain");
                                startActivity(shareIntent);
                            } else {
                                Log.e("share", task.getException().toString());
                            }
                        });
                break;
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_previous:
                // In list mode this steps back one item, stopping the current player if it is
                // playing and resetting it first; at index 0 it does nothing. In link mode it
                // seeks 5,000 ms back from the current position.
                if (position > -1) {
                    if (position > 0) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                        }
                        position--;
                        khotba = khotbas.get(position);
                        setkhotbaData(khotba);
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);
                        primarySeekBarProgressUpdater();
                    }
                }
                break;
            // Toggles playback and swaps the icon; resuming also restarts the refresh loop, which
            // ends on its own once playback is paused.
            case R.id.btn_play_audio:
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    primarySeekBarProgressUpdater();
                    btnPlayAudio.setImageResource(R.drawable.ic_pause);
                } else {
                    mediaPlayer.pause();
                    btnPlayAudio.setImageResource(R.drawable.ic_play_big);
                }
                break;
            case R.id.btn_next:
                // Mirrors previous: steps forward unless already on the last item, or seeks 5,000
                // ms ahead in link mode.
                if (position > -1) {
                    if (position < (khotbas.size() - 1)) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                        }
                        position++;
                        khotba = khotbas.get(position);
                        setkhotbaData(khotba);
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 5000);
                        primarySeekBarProgressUpdater();
                    }
                }
                break;
        }
    }

    @Override
    public String screenName() {
        return "Archive audio player screen";
    }

    @Override
    public void onCompletion(MediaPlayer media) {

    }

    /**
     * Updates the SeekBar secondary progress with the buffering percentage
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Percent runs from 0 to 100, matching the seek bar maximum of 100 set in displayPlayer.
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Maps the seek bar's progress to a playback position, but only while playing. Returning false
     * lets the SeekBar still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == seekBar.getId()) {
            if (mediaPlayer.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                // The length is divided by 100 before multiplying; for 245,000 ms at progress 40
                // this gives 2,450 × 40 = 98,000 ms.
                int playPositionInMilliseconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                mediaPlayer.seekTo(playPositionInMilliseconds);
            }
        }
        return false;
    }


    /**
     * Sets the seek bar to the played percentage and updates the elapsed-time label, then
     * schedules itself again one second later while the player is still playing. Once playback is
     * paused or finished the loop ends until play is pressed again.
     */
    private void primarySeekBarProgressUpdater() {
        // For example, 30,000 ms played of 120,000 ms gives 0.25 × 100 = 25.
        seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
        tvTime.post(() -> tvTime.setText(String.format("%d:%d",
                TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()),
                TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition())))));
        if (mediaPlayer.isPlaying()) {
            Runnable notification = () -> primarySeekBarProgressUpdater();
            handler.postDelayed(notification, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending refresh posts before the release, so no queued update reads the released
        // player.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
