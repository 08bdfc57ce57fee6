/*
 * Home screen for the selected mosque: it reads the mosque type from local storage and picks the
 * Makka or Madinah layout, colours and request filter. It then loads prayer times for today's Umm
 * al-Qura date and the traffic states, both as RxJava requests whose subscriptions are held in one
 * CompositeDisposable. A prayer response goes to setupSala, which fills the time rows and then
 * fires a click on the view id the response marks as selected. That click runs through
 * onViewClicked to setSelected, which stores currentPray and fills the header. The back and next
 * buttons shift the shared calendar by one day and reload without caching. Failed loads fall back
 * to the last cached prayers, and onDestroyView disposes the requests before unbinding the views.
 */
package com.gardanor.alharamain.ui.home.tabs;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.ParentFragment;
import com.gardanor.alharamain.data.api.Filter;
import com.gardanor.alharamain.data.api.Where;
import com.gardanor.alharamain.data.api.response.PrayResponse;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Pray;
import com.gardanor.alharamain.data.models.Traffic;
import com.gardanor.alharamain.data.models.TrafficLocation;
import com.gardanor.alharamain.ui.adapters.TrafficAdapter;
import com.gardanor.alharamain.ui.adapters.TrafficDetailsAdapter;
import com.gardanor.alharamain.ui.content.InterestingActivity;
import com.gardanor.alharamain.ui.content.MyTripActivity;
import com.gardanor.alharamain.ui.content.madina.AboutNabwyActivity;
import com.gardanor.alharamain.ui.content.madina.RehabActivity;
import com.gardanor.alharamain.ui.content.makka.RehabMakkaActivity;
import com.gardanor.alharamain.ui.home.CoronaActivity;
import com.gardanor.alharamain.ui.home.sala.QiblaActivity;
import com.gardanor.alharamain.ui.home.sala.SalaActivity;
import com.gardanor.alharamain.ui.services.ContactPresendentActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

/**
 * HomeFragment displays the home content based on the selected service (Masjed/Haram)
 */
public class HomeFragment extends ParentFragment {


    /**
     * Takes no arguments; all state comes from LocalRepo when onViewCreated runs.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Shown only for Masjed Nabwy when the response has a moazen; otherwise hidden in setupSala.
     */
    @BindView(R.id.btnDetails)
    View salaDetails;
    @BindView(R.id.view_home_masjed)
    View masjedHomeView;
    @BindView(R.id.view_home_kabaa)
    View kabaaHomeView;
    /**
     * Created in onViewCreated, so loadPrayers, loadTraffic and setupSala may only run after that
     * point.
     */
    private LocalRepo localRepo;
    @BindView(R.id.view_sala_content)
    LinearLayout viewSalaContent;
    @BindView(R.id.tv_sala_time)
    TextView tvSalaTime;
    @BindView(R.id.btnShowMore)
    View btnShowMore;
    @BindView(R.id.btnShowLess)
    View btnShowLess;
    @BindView(R.id.tv_sala_timezone)
    TextView tvSalaTimezone;
    @BindView(R.id.tv_sala_tittle)
    TextView tvSalaTittle;
    @BindView(R.id.tv_sala_date)
    TextView tvSalaDate;
    @BindView(R.id.tv_fajr_tittle)
    TextView tvFajrTittle;
    @BindView(R.id.tv_fajr_time)
    TextView tvFajrTime;
    @BindView(R.id.tv_shoroq_tittle)
    TextView tvShoroqTittle;
    @BindView(R.id.tv_shoroq_time)
    TextView tvShoroqTime;
    @BindView(R.id.tv_duhr_tittle)
    TextView tvDuhrTittle;
    @BindView(R.id.tv_duhr_time)
    TextView tvDuhrTime;
    @BindView(R.id.tv_asr_tittle)
    TextView tvAsrTittle;
    @BindView(R.id.tv_asr_time)
    TextView tvAsrTime;
    /**
     * This and tvCcontactMe2 take the Makka or Nabwy primary colour according to msjedType.
     */
    @BindView(R.id.tvCcontactMe)
    TextView tvCcontactMe;
    @BindView(R.id.tvCcontactMe2)
    TextView tvCcontactMe2;
    @BindView(R.id.tv_maghrb_tittle)
    TextView tvMaghrbTittle;
    @BindView(R.id.tv_maghrb_time)
    TextView tvMaghrbTime;
    @BindView(R.id.tv_essha_tittle)
    TextView tvEsshaTittle;
    @BindView(R.id.tv_essha_time)
    TextView tvEsshaTime;
    @BindView(R.id.iv_sala_img)
    ImageView ivSalaImg;
    @BindView(R.id.iv_fajr_img)
    ImageView ivFajrImg;
    @BindView(R.id.iv_shoroq_img)
    ImageView ivShoroqImg;
    @BindView(R.id.iv_duhr_img)
    ImageView ivDuhrImg;
    @BindView(R.id.iv_asr_img)
    ImageView ivAsrImg;
    @BindView(R.id.iv_maghrb_img)
    ImageView ivMaghrbImg;
    @BindView(R.id.iv_essha_img)
    ImageView ivEsshaImg;
    /**
     * Each prayer row button carries the selection highlight as its background; removeBackground
     * resets all six rows together.
     */
    @BindView(R.id.btn_fajr)
    View btnFajr;
    /**
     * Made visible by setupSala when the mosque is not Nabwy.
     */
    @BindView(R.id.btnQibla)
    View btnQibla;
    @BindView(R.id.btn_shoroq)
    View btnShoroq;
    @BindView(R.id.btn_duhr)
    View btnDuhr;
    @BindView(R.id.btn_asr)
    View btnAsr;
    @BindView(R.id.btn_maghrb)
    View btnMaghrb;
    @BindView(R.id.btn_essha)
    View btnEssha;

    /**
     * viewTraffic and viewTrafficDetails are swapped by the show more and show less listeners set
     * in loadTraffic.
     */
    @BindView(R.id.viewTraffic)
    View viewTraffic;
    @BindView(R.id.viewTrafficDetails)
    View viewTrafficDetails;
    @BindView(R.id.rvTraffic)
    RecyclerView rvTraffic;
    @BindView(R.id.rvTrafficDetails)
    RecyclerView rvTrafficDetails;

    @BindColor(R.color.primary)
    int colorPrimary;

    @BindColor(R.color.white)
    int colorWhite;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView after the
     * requests are cleared.
     */
    private Unbinder unbinder;

    /**
     * Holds the subscriptions of both the traffic and the prayer requests; clearing it in
     * onDestroyView stops callbacks from touching views that are unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Serializes filter into the JSON string sent to getPray.
     */
    private Gson gson = new Gson();
    /**
     * Filter holds the same Where instance that loadPrayers changes, so each serialization carries
     * the latest date.
     */
    private Filter filter;
    private Where where;
    /**
     * Language code used for the calendar locale and the hijri date text; Urdu is replaced by
     * Arabic.
     */
    private String local;

    /**
     * Shared date cursor: set to today in onViewCreated, moved by back and next, and read by
     * setSelected for the date line.
     */
    private Calendar calendar;

    /**
     * Last prayer passed to setSelected; null until a selection succeeds, and sent to SalaActivity
     * and QiblaActivity as is.
     */
    private Pray currentPray;
    /**
     * Read once in onViewCreated; setupSala reads the type from localRepo again instead.
     */
    private int msjedType;

    /**
     * Last response given to setupSala, possibly null; click handlers skip selection and
     * navigation when it is null.
     */
    private PrayResponse prayResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen here, before onViewCreated uses any bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // localRepo must exist before anything below reads the mosque type or the cache.
        localRepo = new LocalRepoImpl(getContext());
        msjedType = localRepo.getMsjedType();

        // The code is lowercased and then compared ignoring case. Example: "UR" becomes "ur" and
        // matches, so local is "ar"; "EN" becomes "en" and is kept.
        if (LocaleHelperImpl.getInstance(getContext()).getLanguage().getCode().toLowerCase().equalsIgnoreCase("ur")) {
            local = "ar";
        } else {
            local = LocaleHelperImpl.getInstance(getContext()).getLanguage().getCode().toLowerCase();
        }

        // The calendar's locale follows local, so Urdu users get the Arabic locale here too.
        calendar = new UmmalquraCalendar(new Locale(local));

        // Show or hide the home view based on the selected msjed type
        kabaaHomeView.setVisibility(msjedType == Constants.MASJED_HARAM ? View.VISIBLE : View.GONE);
        // The kabaa and masjed views take opposite visibilities, so exactly one of them shows. For
        // MASJED_HARAM, kabaa is visible and the Makka prayer background is used.
        masjedHomeView.setVisibility(msjedType == Constants.MASJED_HARAM ? View.GONE : View.VISIBLE);
        viewSalaContent.setBackgroundResource(msjedType == Constants.MASJED_HARAM ? R.drawable.ic_makka_sala_bg : R.drawable.ic_madina_sala_bg);
        tvCcontactMe.setTextColor(msjedType == Constants.MASJED_HARAM ? Constants.colorPrimaryMakka : Constants.colorPrimaryNabwy);
        tvCcontactMe2.setTextColor(msjedType == Constants.MASJED_HARAM ? Constants.colorPrimaryMakka : Constants.colorPrimaryNabwy);

        // load prayers
        filter = new Filter();
        where = new Where();

        where.setHaram(msjedType == Constants.MASJED_NABWY ? Where.madinah : Where.Makka);
        // Where.setHaram, just above, is chosen by comparing against MASJED_NABWY. Every value
        // other than Nabwy yields Makka.
        filter.setWhere(where);

        // Sets the Umm al-Qura calendar to the current moment, so the later day shifts start from
        // today.
        calendar.setTime(Calendar.getInstance().getTime());

        // Only this first load caches, so the stored fallback is always the first day loaded,
        // never one reached by back or next.
        loadPrayers(GeneralUtils.getDateString(calendar), true);

        // server traffic state
        loadTraffic();
    }

    /**
     * Requests traffic for the current language code and the mosque from localRepo. The result is
     * delivered on the main thread, so the adapters and listeners can touch views directly.
     */
    private void loadTraffic() {
        // Get the traffic states from the server and set them in the recyclerview adapter
        GPHAPIBuilder.getGPHAPI().getTraffic(LocaleHelperImpl.getInstance(getContext()).getLanguage().getCode(), localRepo.getMsjed())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ArrayList<Traffic>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroyView can dispose an unfinished request.
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(Response<ArrayList<Traffic>> response) {

                        // The details list gets the raw Traffic list, one row per Traffic entry.
                        ArrayList<Traffic> trafficDetails = response.body();
                        TrafficDetailsAdapter trafficDetailsAdapter = new TrafficDetailsAdapter(trafficDetails);
                        rvTrafficDetails.setAdapter(trafficDetailsAdapter);
                        rvTrafficDetails.addItemDecoration(new CustomDivider(ApplicationContextInjector.getApplicationContext(),
                                ((LinearLayoutManager) rvTrafficDetails.getLayoutManager()).getOrientation()));

                        // Flattens every Traffic's locations into one list and stamps each
                        // location with its parent's name. Example: two Traffic entries with 3 and
                        // 2 locations give 5 rows.
                        ArrayList<TrafficLocation> trafficLocations = new ArrayList<>();
                        if (response.body() != null) {
                            for (Traffic traffic : response.body()) {
                                for (TrafficLocation location : traffic.getLocations()) {
                                    location.setParentName(traffic.getName());
                                    trafficLocations.add(location);
                                }
                            }
                        }

                        TrafficAdapter trafficAdapter = new TrafficAdapter(trafficLocations);
                        rvTraffic.setAdapter(trafficAdapter);

                        // These listeners are set only once a traffic response arrives; until then
                        // the two buttons have no handlers from this class.
                        btnShowMore.setOnClickListener(view -> {
                            viewTraffic.setVisibility(View.GONE);
                            viewTrafficDetails.setVisibility(View.VISIBLE);
                        });

                        btnShowLess.setOnClickListener(view -> {
                            viewTraffic.setVisibility(View.VISIBLE);
                            viewTrafficDetails.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, only the progress indicator is hidden; both traffic lists
                        // keep whatever they showed.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Get the times of the prayers for the given date from the server
     * @param date date of the prayers to load
     * @param caching whether the loaded prayers are saved locally
     */
    private void loadPrayers(String date, boolean caching) {
        // The progress shown here is hidden in onNext or onError. The date is written into where
        // before the filter is serialized, and that date selects the day requested.
        showProgress();
        where.setSource_id(date);

        // Get the prayers times  from the server  based on the filter
        // When caching is enabled, the loaded prayers are saved locally for offline mode
        GPHAPIBuilder.getGPHAPI().getPray(gson.toJson(filter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PrayResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so onDestroyView can dispose a pending prayer request.
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(Response<PrayResponse> response) {
                        // Progress is hidden for both the success and the failure branch.
                        hideProgress();
                        // A response counts as good only when the HTTP call succeeded, the body is
                        // present and its error field is null. Anything else falls back to the
                        // cache.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() == null) {
                            PrayResponse prayResponse = response.body();
                            // Stamps the requested date on the response, so a cached copy records
                            // which day it belongs to.
                            prayResponse.setDate(date);
                            if (caching)
                                localRepo.saveLatesSala(prayResponse);
                            // Fills the rows and triggers the selected prayer's click.
                            setupSala(prayResponse);
                        } else {
                            // After the error message, the last cached prayers are shown, which
                            // can be for a different day than the one requested.
                            showError();
                            // check if there is prev saved prayers
                            if (localRepo.hasPray())
                                setupSala(localRepo.getLatestSala());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network-level failure path: shows the no-connection message and falls
                        // back to the cache in the same way.
                        hideProgress();
                        showNoConnection();
                        // check if there is prev saved prayers
                        if (localRepo.hasPray())
                            setupSala(localRepo.getLatestSala());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * After downloading or taking prayers from local storage, set the times of the prayers from the prayer response into the fields and select the prayer marked by the response
     * @param prayResponse server response which has prayers times and the adhan
     */
    private void setupSala(PrayResponse prayResponse) {
        // Stored before the null check, so a null response also clears the data the click handlers
        // use.
        this.prayResponse = prayResponse;
        if (prayResponse != null) {
            // set fajr time
            if (prayResponse.getFajr() != null && prayResponse.getFajr().getTime() != null) {
                // Each time is written only if present, so a missing prayer leaves the text from
                // the previously shown day in that row.
                tvFajrTime.setText(prayResponse.getFajr().getTime());
            }
            // set shoroq time
            if (prayResponse.getSunrise() != null && prayResponse.getSunrise().getTime() != null) {
                tvShoroqTime.setText(prayResponse.getSunrise().getTime());
            }
            // set duhr time
            if (prayResponse.getZohr() != null && prayResponse.getZohr().getTime() != null) {
                tvDuhrTime.setText(prayResponse.getZohr().getTime());
            }
            // set asr time
            if (prayResponse.getAsr() != null && prayResponse.getAsr().getTime() != null) {
                tvAsrTime.setText(prayResponse.getAsr().getTime());
            }
            // set maghrb time
            if (prayResponse.getMaghreb() != null && prayResponse.getMaghreb().getTime() != null) {
                tvMaghrbTime.setText(prayResponse.getMaghreb().getTime());
            }
            // set essha time
            if (prayResponse.getIshaa() != null && prayResponse.getIshaa().getTime() != null) {
                tvEsshaTime.setText(prayResponse.getIshaa().getTime());
            }
            // check if there is moazen or not, if not, hide the details button
            if (localRepo.getMsjedType() == Constants.MASJED_NABWY) {
                // For Nabwy, the details button depends on the moazen; for other types, the Qibla
                // button is shown and salaDetails keeps its layout default.
                if (prayResponse.hasMoazen())
                    salaDetails.setVisibility(View.VISIBLE);
                else
                    salaDetails.setVisibility(View.GONE);
            } else {
                btnQibla.setVisibility(View.VISIBLE);
            }


            // getSelected yields a view id; clicking that view runs onViewClicked, which
            // highlights the row and fills the header through setSelected.
            getActivity().findViewById(prayResponse.getSelected()).callOnClick();
        }
    }

    /**
     * One handler covers the prayer rows, the day navigation, the detail and Qibla buttons and the
     * content screens.
     */
    @OnClick({R.id.view_sala, R.id.btn_fajr, R.id.btn_shoroq, R.id.btn_duhr,
            R.id.btn_asr, R.id.btn_maghrb, R.id.btn_essha, R.id.btnQibla, R.id.btnDetails,
            R.id.btn_back, R.id.btn_next
            , R.id.btnContactMe, R.id.btnAboutNabwy, R.id.btnAboutMakka, R.id.btnInteresting
            , R.id.btnInterestingMakka, R.id.btnMyTrip, R.id.btnMyTripMakka, R.id.btnRehab,
            R.id.btnRehabMakka,R.id.btnCoronaVirus
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fajr:
                    // All six row highlights are cleared first, so at most one row is highlighted
                    // after setSelected.
                    removeBackground();

                    // check if there is a valid prayer
                    if (prayResponse != null)
                        setSelected(btnFajr, tvFajrTittle, tvFajrTime, prayResponse.getFajr());

                break;
            case R.id.btn_shoroq:
                    removeBackground();
                    // check if there is a valid prayer
                    if (prayResponse != null)
                        setSelected(btnShoroq, tvShoroqTittle, tvShoroqTime, prayResponse.getSunrise());

                break;
            case R.id.btn_duhr:
                    removeBackground();
                    // check if there is a valid prayer
                    if (prayResponse != null)
                        setSelected(btnDuhr, tvDuhrTittle, tvDuhrTime, prayResponse.getZohr());

                break;
            case R.id.btn_asr:
                    removeBackground();
                    // check if there is a valid prayer
                    if (prayResponse != null)
                        setSelected(btnAsr, tvAsrTittle, tvAsrTime, prayResponse.getAsr());

                break;
            case R.id.btn_maghrb:
                    removeBackground();
                    // check if there is a valid prayer
                    if (prayResponse != null)
                        setSelected(btnMaghrb, tvMaghrbTittle, tvMaghrbTime, prayResponse.getMaghreb());

                break;
            case R.id.btn_essha:
                    removeBackground();
                    // check if there is a valid prayer
                    if (prayResponse != null)
                        setSelected(btnEssha, tvEsshaTittle, tvEsshaTime, prayResponse.getIshaa());

                break;
            // This header and btnDetails below open the details only when the response has a
            // moazen. currentPray may still be null if no selection has happened.
            case R.id.view_sala:

                // navigate to prayer details activity if there is a moazen
                if (prayResponse != null) {
                    if (prayResponse.hasMoazen())
                        navigateToPrayView(currentPray, prayResponse);
                }
                break;
            case R.id.btnDetails:
                // navigate to prayer details activity if there is a moazen
                if (prayResponse != null) {
                    if (prayResponse.hasMoazen())
                        navigateToPrayView(currentPray, prayResponse);
                }
                break;
            case R.id.btn_back:
                // Clears the highlight, moves the calendar back one day of the month and reloads
                // without caching; setupSala then reselects a row.
                removeBackground();
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                loadPrayers(GeneralUtils.getDateString(calendar), false);
                break;

            case R.id.btn_next:
                removeBackground();
                // Same as back but one day forward; the cache keeps the first day's prayers.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                loadPrayers(GeneralUtils.getDateString(calendar), false);
                break;
            case R.id.btnAboutNabwy:
            // Both the Nabwy and the Makka about buttons open the same activity, and the same
            // holds for the paired buttons below.
            case R.id.btnAboutMakka:
                startActivity(new Intent(getActivity(), AboutNabwyActivity.class));
                break;
            case R.id.btnMyTrip:
            case R.id.btnMyTripMakka:
                startActivity(new Intent(getActivity(), MyTripActivity.class));
                break;
            case R.id.btnInteresting:
            case R.id.btnInterestingMakka:
                startActivity(new Intent(getActivity(), InterestingActivity.class));
                break;
            case R.id.btnContactMe:
                startActivity(new Intent(getActivity(), ContactPresendentActivity.class));
                break;
            case R.id.btnRehab:
                startActivity(new Intent(getActivity(), RehabActivity.class));
                break;
            case R.id.btnRehabMakka:
                startActivity(new Intent(getActivity(), RehabMakkaActivity.class));
                break;
            case R.id.btnQibla:
                // Uses the same extra keys, "pray" and "pray_response", as navigateToPrayView,
                // with the same possibly null values.
                Intent qiblaIntent = new Intent(getActivity(), QiblaActivity.class);
                qiblaIntent.putExtra("pray", currentPray);
                qiblaIntent.putExtra("pray_response", prayResponse);
                startActivity(qiblaIntent);
                break;
            case R.id.btnCoronaVirus:
                startActivity(new Intent(getActivity(), CoronaActivity.class));
                break;
        }
    }


    /**
     * Set the pray selected with its title, time and image
     *
     * @param v                               parent view
     * @param tv_prayTittle                   child textview title
     * @param tv_prayTime                     child textview time
     * @param pray                            selected prayer
     */
    private void setSelected(View v, TextView tv_prayTittle, TextView tv_prayTime, Pray pray) {

        // A null prayer leaves currentPray and the header unchanged, but removeBackground has
        // already cleared the row highlight.
        if (pray != null) {
            this.currentPray = pray;

            // An ARGB colour with alpha 0x99 (153 of 255), a partly transparent black over the
            // selected row.
            v.setBackgroundColor(Color.parseColor("#99000000"));
            // The header copies the text already shown in the row, so it reflects what setupSala
            // wrote, not the Pray object.
            tvSalaTittle.setText(tv_prayTittle.getText());
            tvSalaTime.setText(tv_prayTime.getText());
            // The timezone label follows msjedType, read once at startup.
            tvSalaTimezone.setText(msjedType == Constants.MASJED_HARAM ? R.string.haram_time_zone : R.string.masjed_time_zone);
            if (currentPray.getImg() != null) {
                ivSalaImg.setImageResource(currentPray.getImg());
            }
            // Joins the calendar date formatted as "dd MMMM yyyy" in the default locale with the
            // hijri date text built from the same calendar in local's language.
            tvSalaDate.setText(new SimpleDateFormat("dd MMMM yyyy").format(calendar.getTime()) + " / " +
                    GeneralUtils.getHijriDateString(calendar, local));
        }

    }

    /**
     * Clear the selection background of a pray
     *
     * @param v view to clear
     */
    private void setUnselected(View v){
        // A transparent background marks a row as unselected.
        v.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Resets only the six prayer rows; the header keeps its text.
     */
    private void removeBackground() {
        setUnselected(btnFajr);
        setUnselected(btnShoroq);
        setUnselected(btnDuhr);
        setUnselected(btnAsr);
        setUnselected(btnMaghrb);
        setUnselected(btnEssha);
    }

    /**
     * navigate to prayer details (Sala activity)
     * @param currentPray current prayer
     * @param prayResponse response which has all prays times
     */
    private void navigateToPrayView(Pray currentPray, PrayResponse prayResponse) {
        Intent i = new Intent(getActivity(), SalaActivity.class);
        i.putExtra("pray", currentPray);
        i.putExtra("pray_response", prayResponse);
        // On API level 21 and above, viewSalaContent is shared in a scene transition under the
        // name from R.string.action_add; older versions start the activity without a transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(i, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                    viewSalaContent,
                    getString(R.string.action_add))
                    .toBundle());
        } else {
            startActivity(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are disposed first, so no callback reaches views after unbind releases
        // the bindings.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public String screenName() {
        return "home screen";
    }
}
