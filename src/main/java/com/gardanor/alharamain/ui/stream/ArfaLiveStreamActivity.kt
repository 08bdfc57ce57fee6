/*
 * Shows a live stream of sermons in a language the user picks from a spinner, with the current Umm
 * al-Qura date above it. onCreate binds the views, styles the screen by the stored masjid type,
 * writes the date and then calls loadList. loadList fetches a map of streams from the API on an IO
 * thread and handles the reply on the main thread. Only a successful reply whose body code is 200
 * fills liveList and builds the spinner, and each selection passes that language's stream URL to
 * displayPlayer. The player starts itself in onPrepared, buffering fills the seek bar's secondary
 * progress, and the play button toggles pause and start.
 */
package com.gardanor.alharamain.ui.stream

import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.gardanor.alharamain.R
import com.gardanor.alharamain.api.GPHAPIBuilder
import com.gardanor.alharamain.app.Constants
import com.gardanor.alharamain.base.BaseActivity
import com.gardanor.alharamain.data.api.response.ArfaResponse
import com.gardanor.alharamain.data.injictor.LocalRepoImpl
import com.gardanor.alharamain.data.models.Arfa
import com.gardanor.alharamain.data.models.Language
import com.gardanor.alharamain.utils.Utils
import com.gardanor.alharamain.utils.helper.localization.LocalHelper
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import retrofit2.Response

/**
 * The activity is itself the spinner listener and the player's prepared and buffer listener, so
 * initSpinner and displayPlayer register `this` directly.
 */
class ArfaLiveStreamActivity : BaseActivity(), AdapterView.OnItemSelectedListener, OnBufferUpdateListener, OnPreparedListener {
    override fun screenName(): String {
        return "Live Broadcasting of Arfa Sermons screen"
    }

    override fun getView(): View? {
        return content
    }

    var emVideoView: VideoView? = null
    var handler = Handler()

    /**
     * Keyed by the code that Language.getArfaLangugeCode returns for a spinner position. It stays
     * null until the API reply arrives, and the spinner listener is attached only after it is
     * filled.
     */
    private var liveList: HashMap<String, Arfa>? = null
    private var fontCheck = 0
    /**
     * Kept so that onDestroy can cancel the request if the activity is destroyed before the reply
     * comes back.
     */
    private var disposable: Disposable? = null
    @BindView(R.id.tv_tiitle)
    @JvmField
    var tvTiitle: TextView? = null

    @BindView(R.id.tv_date)
    @JvmField
    var tvDate: TextView? = null

    @BindView(R.id.seek_bar)
    @JvmField
    var seekBar: SeekBar? = null
    @BindView(R.id.player_view)
    @JvmField
    var playerView: LinearLayout? = null
    @BindView(R.id.live_view)
    @JvmField
    var liveView: LinearLayout? = null
    @BindView(R.id.btn_play_audio)
    @JvmField
    var btnPlayAudio: ImageView? = null
    @BindView(R.id.content)
    @JvmField
    var content: View? = null
    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null


    /**
     * Assigned in onCreate before loadList runs, because initSpinner reads it to choose the
     * starting spinner position.
     */
    lateinit var localHlper: LocalHelper

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arfa_live_stream)
        ButterKnife.bind(this)
        toolbar?.setTitle(R.string.text_arfa)
        toolbar?.getChildAt(0)?.setOnClickListener { onBackPressed() }

        emVideoView = findViewById(R.id.video_play_activity_video_view)

        // Only for MASJED_HARAM are the background swapped and the status bar tinted. The status
        // bar colour setter needs Lollipop, hence the version check.
        if (LocalRepoImpl(this).getMsjedType() == Constants.MASJED_HARAM) {
            content?.setBackgroundResource(R.mipmap.ic_live_makka_bg)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // let the window draw the status bar background:
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = Color.parseColor("#74572F")
            }
        }
        localHlper = LocaleHelperImpl.getInstance(this)

        val local = Utils.getLocal(LocaleHelperImpl.getInstance(this))




        // The calendar holds the current moment. Fixing the zone to GMT+3 decides which day is
        // shown whatever the device zone is, and the month name is localized with the code from
        // Utils.getLocal.
        val cldr = UmmalquraCalendar()
        cldr.setTimeZone(TimeZone.getTimeZone("GMT+3"))
        val milMonthName = cldr.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale(local))
        tvDate?.text = cldr.get(Calendar.DAY_OF_MONTH).toString() + " " + milMonthName + " " + cldr.get(Calendar.YEAR)


        // The fetch starts last, after localHlper is set, since the reply's initSpinner depends on
        // it.
        loadList()

    }

    private fun loadList() {
        val gphapi = GPHAPIBuilder.getGPHAPI()
        // subscribeOn moves the network call off the main thread, and observeOn brings the results
        // back to it so initSpinner can touch views.
        gphapi.arfa.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<ArfaResponse>> {
                    override fun onNext(arfaResponse: Response<ArfaResponse>) {
                        if (arfaResponse.isSuccessful) {
                            // An HTTP success is not enough: the body's own code must also be 200.
                            // Otherwise liveList stays null and the spinner gets no adapter.
                            if (arfaResponse.body()!!.code == 200) {
                                liveList = arfaResponse.body()!!.data
                                initSpinner()
                            }

                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    // Failures are only logged, so the screen shows no language choices and no
                    // stream.
                    override fun onError(e: Throwable) {
                        Log.d("ERROR : ", e.toString())

                    }

                    override fun onComplete() {
                        Log.d("test : ", "Complete")
                    }
                })
    }

    private fun initSpinner() {

        //The array that we want to show in Spinner List
        val stringList = Language.getArfaStreamLanguges(this)

        //Instance of ArrayAdapter Class

        val spinnerArrayAdapter = ArrayAdapter(
                this, R.layout.spinner_steam_item, stringList)

        //Layout for the drop-down items

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        //find the spinner in the layout
        var spinner = findViewById<Spinner>(R.id.spinner_langs)
        //Set the ArrayAdapter data on the Spinner which binds data to spinner
        spinner!!.adapter = spinnerArrayAdapter


        spinner = findViewById(R.id.spinner_langs)
        // The listener is attached before the selection below, so the chosen position reaches
        // onItemSelected and loads its stream.
        spinner!!.onItemSelectedListener = this



        // For Arabic or English the first entry is selected. Any other app language is mapped to a
        // position by Language.getArfaCurrentLangugeCode.
        if (localHlper.getLanguage().code != "ar" && localHlper.getLanguage().code != "en") {
            spinner = findViewById(R.id.spinner_langs)
            spinner!!.setSelection(Language.getArfaCurrentLangugeCode(localHlper))
        } else {
            spinner = findViewById(R.id.spinner_langs)
            spinner!!.setSelection(0)
        }

    }

    private fun displayPlayer(url: String) {

        // Pausing first stops the previous stream when the user switches language.
        emVideoView?.pause()
        playerView!!.visibility = View.VISIBLE
        liveView!!.visibility = View.VISIBLE
        tvTiitle!!.visibility = View.VISIBLE



        // The button stays disabled until the nested post below has run, so it cannot be pressed
        // before the new URI is set.
        btnPlayAudio!!.isEnabled = false
        // A max of 100 matches the percent values that onBufferingUpdate writes.
        seekBar!!.max = 100
        seekBar!!.progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        seekBar!!.thumb.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)


        // Listeners and the stream URI are set in a post to the handler. It was created with the
        // activity, so they and the button and seek bar updates run on the main thread.
        handler.post {
            emVideoView!!.setOnPreparedListener(this@ArfaLiveStreamActivity)
            emVideoView?.setOnBufferUpdateListener(this@ArfaLiveStreamActivity)
            emVideoView?.setVideoURI(Uri.parse(url))
            // This post is queued behind the one that sets the URI, so the controls are enabled
            // only after the player has its source. The pause icon reflects that onPrepared will
            // start playback.
            handler.post {
                seekBar!!.isEnabled = true
                btnPlayAudio!!.isEnabled = true
                btnPlayAudio!!.isClickable = true
                btnPlayAudio!!.setImageResource(R.drawable.ic_pause)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback does not continue while the activity is paused.
        emVideoView!!.pause()
    }

    override fun onDestroy() {
        // Disposing cancels a pending API request, so its reply cannot reach views after
        // destruction.
        disposable?.dispose()
        super.onDestroy()
    }

    @OnClick(R.id.btn_play_audio)
    fun onViewClicked(view: View) {
        when (view.id) {

            // The branch follows the player's isPlaying state rather than the icon, and each press
            // sets the icon to match the new state.
            R.id.btn_play_audio -> if (!emVideoView!!.isPlaying) {
                emVideoView?.start()
                btnPlayAudio!!.setImageResource(R.drawable.ic_pause)
            } else {
                emVideoView?.pause()
                btnPlayAudio!!.setImageResource(R.drawable.ic_play_big)
            }
        }
    }


    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, l: Long) {

        // Position maps to a language code, the code to an Arfa entry, and the entry to its
        // streamUrl. Each new selection calls displayPlayer again.
        displayPlayer(liveList!![Language.getArfaLangugeCode(position)]!!.streamUrl)

    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onBufferingUpdate(percent: Int) {

        // Buffered percent goes to the secondary progress on the 0–100 bar, and the primary
        // progress is left unchanged.
        seekBar!!.secondaryProgress = percent
    }

    override fun onPrepared() {
        // Playback starts as soon as the source is ready, matching the pause icon set in
        // displayPlayer.
        emVideoView!!.start()
    }
}
