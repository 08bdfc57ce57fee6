/*
 * Shows one day's prayer times for the current mosque, with a highlighted prayer and the people
 * who lead or call it. onCreate reads the mosque type and language, takes the Pray and
 * PrayResponse passed in the intent, and builds the day's calendar from the response date before
 * calling setupSala. setupSala fills the six time rows, then clicks the response's selected row,
 * so onViewClicked clears every row and setSelected highlights one and refreshes the header and
 * moazen panel. Next and back shift the shared calendar by one day, and loadPrayers fetches that
 * day and re-enters setupSala. Taps on moazen entries open MoazenActivity.
 */
package com.gardanor.alharamain.ui.home.sala;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.Filter;
import com.gardanor.alharamain.data.api.Where;
import com.gardanor.alharamain.data.api.response.PrayResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Moazen;
import com.gardanor.alharamain.data.models.Pray;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Response;

public class SalaActivity extends BaseActivity {


    @BindView(R.id.content)
    View content;
    @BindView(R.id.btn_fajr)
    View btnFajr;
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
    @BindView(R.id.tv_sala_tittle)
    TextView tvSalaTittle;
    @BindView(R.id.tv_sala_time)
    TextView tvSalaTime;
    @BindView(R.id.iv_sala_img)
    ImageView ivSalaImg;
    @BindView(R.id.tv_shoroq_tittle)
    TextView tvShoroqTittle;
    @BindView(R.id.tv_fajr_tittle)
    TextView tvFajrTittle;
    @BindView(R.id.tv_duhr_tittle)
    TextView tvDuhrTittle;
    @BindView(R.id.tv_asr_tittle)
    TextView tvAsrTittle;
    @BindView(R.id.tv_maghrb_tittle)
    TextView tvMaghrbTittle;
    @BindView(R.id.tv_essha_tittle)
    TextView tvEsshaTittle;
    @BindView(R.id.tv_sala_timezone)
    TextView tvSalaTimezone;
    @BindView(R.id.tv_essha_time)
    TextView tvEsshaTime;
    @BindView(R.id.iv_essha_img)
    ImageView ivEsshaImg;
    @BindView(R.id.tv_maghrb_time)
    TextView tvMaghrbTime;
    @BindView(R.id.iv_maghrb_img)
    ImageView ivMaghrbImg;
    @BindView(R.id.tv_asr_time)
    TextView tvAsrTime;
    @BindView(R.id.iv_asr_img)
    ImageView ivAsrImg;
    @BindView(R.id.tv_duhr_time)
    TextView tvDuhrTime;
    @BindView(R.id.iv_duhr_img)
    ImageView ivDuhrImg;
    @BindView(R.id.tv_shoroq_time)
    TextView tvShoroqTime;
    @BindView(R.id.iv_shoroq_img)
    ImageView ivShoroqImg;
    @BindView(R.id.tv_fajr_time)
    TextView tvFajrTime;
    @BindView(R.id.iv_fajr_img)
    ImageView ivFajrImg;
    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.primary)
    int colorPrimary;
    @BindView(R.id.tv_sala_date)
    TextView tvSalaDate;
    @BindView(R.id.iv_imam_imge)
    CircleImageView ivImamImge;
    @BindView(R.id.tv_imam_name)
    TextView tvImamName;
    @BindView(R.id.btn_imam_audio)
    ImageView btnImamAudio;
    @BindView(R.id.view_imam)
    View viewImam;
    @BindView(R.id.iv_azan_imge)
    CircleImageView ivAzanImge;
    @BindView(R.id.tv_azan_name)
    TextView tvAzanName;
    @BindView(R.id.btn_azan_audio)
    ImageView btnAzanAudio;
    @BindView(R.id.view_azan)
    LinearLayout viewAzan;
    @BindView(R.id.iv_eqama_imge)
    CircleImageView ivEqamaImge;
    @BindView(R.id.tv_eqama_name)
    TextView tvEqamaName;
    @BindView(R.id.btn_eqama_audio)
    ImageView btnEqamaAudio;
    @BindView(R.id.view_eqama)
    LinearLayout viewEqama;
    @BindView(R.id.iv_nedaa_imge)
    CircleImageView ivNedaaImge;
    @BindView(R.id.tv_nedaa_name)
    TextView tvNedaaName;
    @BindView(R.id.btn_nedaa_audio)
    ImageView btnNedaaAudio;
    @BindView(R.id.view_nedaa)
    LinearLayout viewNedaa;
    @BindView(R.id.view_moazen)
    View moazenView;
    /**
     * The prayer last passed to setSelected, first taken from the intent; moazen taps read its
     * azan, iqama, call and imam, and it is forwarded to QiblaActivity.
     */
    private Pray currentPray;
    /**
     * Replaced on every setupSala; row clicks read their Pray from it and it is forwarded to
     * QiblaActivity.
     */
    private PrayResponse prayResponse;
    /**
     * The day on screen, changed in place by next and back before the matching request is sent;
     * both the header date line and the requested date string come from it.
     */
    private Calendar calendar;
    /**
     * Language code used only for the Hijri part of the date line.
     */
    private String local;

    /**
     * Format string with one placeholder, filled with each moazen's name.
     */
    @BindString(R.string.text_moazen_name)
    String moazenName;
    /**
     * Mosque type cached from LocalRepo; chooses the haram filter value and the time zone label.
     */
    private int msjedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sala);
        ButterKnife.bind(this);
        LocalRepo localRepo = new LocalRepoImpl(this);

        // Only MASJED_NABWY gets the Madina background; every other type falls back to the Makka
        // one.
        content.setBackgroundResource(localRepo.getMsjedType() == Constants.MASJED_NABWY ? R.drawable.bg_madina : R.drawable.bg_makka);
        msjedType = localRepo.getMsjedType();

        // Urdu has no Hijri date formatting of its own here, so it is mapped to Arabic; any other
        // language passes its lowercased code through.
        if (LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase().equalsIgnoreCase("ur"))
            local = "ar";
        else
            local = LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase();

        // Both extras must be present, because the response date is parsed right below and
        // setupSala reads the response at once.
        currentPray = getIntent().getParcelableExtra("pray");
        prayResponse = getIntent().getParcelableExtra("pray_response");
        // date is stored as yyyyMMdd
        calendar = new UmmalquraCalendar(Integer.parseInt(prayResponse.getDate().substring(0, 4)),
                Integer.parseInt(prayResponse.getDate().substring(4, 6)) - 1,
                Integer.parseInt(prayResponse.getDate().substring(6)));

        // Fills the rows and selects a prayer from the intent data, so the first day needs no
        // network call.
        setupSala(prayResponse);
    }

    /**
     * Requests one day's prayers for the current mosque, with date in the same form that
     * GeneralUtils.getDateString produces, and shows them through setupSala on success.
     */
    private void loadPrayers(String date) {
        showProgress();
        Filter filter = new Filter();
        Where where = new Where();
        // Local copy of the field, used only to choose the haram filter value.
        int msjedType = this.msjedType;
        where.setHaram(msjedType == Constants.MASJED_NABWY ? Where.madinah : Where.Makka);
        where.setSource_id(date);
        filter.setWhere(where);

        // The whole filter is serialised to one JSON string and sent as a single argument to
        // getPray.
        Gson gson = new Gson();
        // The request runs on the io scheduler and results arrive on the main thread, so the views
        // can be touched in the callbacks.
        GPHAPIBuilder.getGPHAPI().getPray(gson.toJson(filter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PrayResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<PrayResponse> response) {
                        hideProgress();
                        // A reply counts as usable only when the HTTP call succeeded, a body
                        // exists and its error field is null; anything else shows the generic
                        // error.
                        if (response.isSuccessful() && response.body() != null && response.body().getError() == null) {
                            PrayResponse prayResponse = response.body();
                            // The reply is stamped with the requested date, so the response later
                            // forwarded to QiblaActivity names the day that is on screen.
                            prayResponse.setDate(date);
                            setupSala(prayResponse);
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure, such as no network or an unreadable body, shows the
                        // no-connection state instead of the generic error.
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Keeps the new response as the current one; the row clicks read their Pray from it.
     */
    private void setupSala(PrayResponse prayResponse) {
        this.prayResponse = prayResponse;
        tvFajrTime.setText(prayResponse.getFajr().getTime());
        tvShoroqTime.setText(prayResponse.getSunrise().getTime());
        tvDuhrTime.setText(prayResponse.getZohr().getTime());
        tvAsrTime.setText(prayResponse.getAsr().getTime());
        tvMaghrbTime.setText(prayResponse.getMaghreb().getTime());
        tvEsshaTime.setText(prayResponse.getIshaa().getTime());
        // getSelected gives a view id in this layout, and clicking it runs the same path as a user
        // tap, so the highlight, header and moazen panel come out as if the user picked that row.
        findViewById(prayResponse.getSelected()).callOnClick();
    }


    /**
     * Handles taps on the six prayer rows, day navigation and Qibla.
     */
    @OnClick({R.id.btn_fajr, R.id.btn_shoroq, R.id.btn_duhr, R.id.btn_asr, R.id.btn_maghrb, R.id.btn_essha, R.id.btn_next, R.id.btn_back, R.id.btnQibla})
    public void onViewClicked(View view) {
        // Clears all six rows first, except for Qibla, so exactly one stays highlighted after the
        // switch; for next and back the highlight returns when setupSala clicks the selected row.
        if (view.getId() != R.id.btnQibla)
            removeBackground();
        switch (view.getId()) {
            case R.id.btn_fajr:
                setSelected(btnFajr, tvFajrTittle, tvFajrTime, ivFajrImg, prayResponse.getFajr());
                break;
            case R.id.btn_shoroq:
                setSelected(btnShoroq, tvShoroqTittle, tvShoroqTime, ivShoroqImg, prayResponse.getSunrise());
                break;
            case R.id.btn_duhr:
                setSelected(btnDuhr, tvDuhrTittle, tvDuhrTime, ivDuhrImg, prayResponse.getZohr());
                break;
            case R.id.btn_asr:
                setSelected(btnAsr, tvAsrTittle, tvAsrTime, ivAsrImg, prayResponse.getAsr());
                break;
            case R.id.btn_maghrb:
                setSelected(btnMaghrb, tvMaghrbTittle, tvMaghrbTime, ivMaghrbImg, prayResponse.getMaghreb());
                break;
            case R.id.btn_essha:
                setSelected(btnEssha, tvEsshaTittle, tvEsshaTime, ivEsshaImg, prayResponse.getIshaa());
                break;
            // Next and back move only the calendar and request the new day; the highlight is
            // rebuilt once the reply reaches setupSala.
            case R.id.btn_next:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                loadPrayers(GeneralUtils.getDateString(calendar));
                break;
            case R.id.btn_back:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                loadPrayers(GeneralUtils.getDateString(calendar));
                break;
            case R.id.btnQibla:
                // Qibla passes along the selected prayer and the day's response and leaves the
                // rows unchanged.
                Intent qiblaIntent = new Intent(this, QiblaActivity.class);
                qiblaIntent.putExtra("pray", currentPray);
                qiblaIntent.putExtra("pray_response", prayResponse);

                startActivity(qiblaIntent);
                break;
        }
    }


    /**
     * Puts all six rows back to the unselected look, so one setSelected call afterwards leaves
     * exactly one row highlighted.
     */
    private void removeBackground() {
        setUnselected(btnFajr, tvFajrTittle, tvFajrTime, ivFajrImg);
        setUnselected(btnShoroq, tvShoroqTittle, tvShoroqTime, ivShoroqImg);
        setUnselected(btnDuhr, tvDuhrTittle, tvDuhrTime, ivDuhrImg);
        setUnselected(btnAsr, tvAsrTittle, tvAsrTime, ivAsrImg);
        setUnselected(btnMaghrb, tvMaghrbTittle, tvMaghrbTime, ivMaghrbImg);
        setUnselected(btnEssha, tvEsshaTittle, tvEsshaTime, ivEsshaImg);
    }

    /**
     * Makes the given row the current prayer: stores its Pray, inverts the row's colours, and
     * copies the row's title and time into the large header.
     */
    private void setSelected(View prayBtn, TextView prayTittle, TextView prayTime, ImageView prayImage, Pray currentPray) {
        this.currentPray = currentPray;
        prayBtn.setBackgroundColor(colorWhite);
        prayTittle.setTextColor(colorPrimary);
        prayTime.setTextColor(colorPrimary);
        // The tint uses Constants.colorPrimaryNabwy for either mosque, while the texts use the
        // bound primary colour.
        prayImage.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);

        tvSalaTittle.setText(prayTittle.getText());
        tvSalaTime.setText(prayTime.getText());
        // The time zone label depends only on whether the mosque type is MASJED_HARAM.
        tvSalaTimezone.setText(msjedType == Constants.MASJED_HARAM ? R.string.haram_time_zone : R.string.masjed_time_zone);
        ivSalaImg.setImageResource(currentPray.getImg());
        // The date line joins the calendar's instant, formatted as day, full month name and year
        // in the device's default locale, with the Hijri string built for local.
        tvSalaDate.setText(new SimpleDateFormat("dd MMMM yyyy").format(calendar.getTime()) + " / " + GeneralUtils.getHijriDateString(calendar, local));
        // The moazen panel shows only when the day's response has moazen data and the prayer's
        // index is not 1; index 1 always hides it.
        if (prayResponse.hasMoazen()) {
            if (currentPray.getIndex() == 1) {
                hideMoazenView();
            } else {
                showMoazenView(currentPray);
            }
        } else {
            hideMoazenView();
        }
    }

    /**
     * Reverses setSelected's styling: transparent background, white texts and a white image tint.
     */
    private void setUnselected(View prayBtn, TextView prayTittle, TextView prayTime, ImageView prayImage) {
        prayBtn.setBackgroundColor(Color.TRANSPARENT);
        prayTittle.setTextColor(colorWhite);
        prayTime.setTextColor(colorWhite);
        prayImage.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shows the moazen panel and each of its four sections only when the prayer has that person; a
     * null entry hides its section.
     */
    private void showMoazenView(Pray pray) {
        moazenView.setVisibility(View.VISIBLE);
        if (pray.getAzan() == null) {
            viewAzan.setVisibility(View.GONE);
        } else {
            viewAzan.setVisibility(View.VISIBLE);
            // An empty photo string skips loading, so the image view keeps whatever it showed
            // before.
            if (!pray.getAzan().getPhoto().isEmpty())
                Picasso.get().load(pray.getAzan().getPhoto()).into(ivAzanImge);
            tvAzanName.setText(String.format(moazenName, pray.getAzan().getName()));
        }
        if (pray.getCall() == null) {
            viewNedaa.setVisibility(View.GONE);
        } else {
            viewNedaa.setVisibility(View.VISIBLE);
            if (!pray.getCall().getPhoto().isEmpty())
                Picasso.get().load(pray.getCall().getPhoto()).into(ivNedaaImge);
            tvNedaaName.setText(String.format(moazenName, pray.getCall().getName()));
        }

        if (pray.getIqama() == null) {
            viewEqama.setVisibility(View.GONE);
        } else {
            viewEqama.setVisibility(View.VISIBLE);
            if (!pray.getIqama().getPhoto().isEmpty())
                Picasso.get().load(pray.getIqama().getPhoto()).into(ivEqamaImge);
            tvEqamaName.setText(String.format(moazenName, pray.getIqama().getName()));
        }
        if (pray.getImam() == null) {
            viewImam.setVisibility(View.GONE);
        } else {
            viewImam.setVisibility(View.VISIBLE);
            if (!pray.getImam().getPhoto().isEmpty())
                Picasso.get().load(pray.getImam().getPhoto()).into(ivImamImge);
            tvImamName.setText(String.format(moazenName, pray.getImam().getName()));
        }

    }

    /**
     * Hides the whole panel; the four sections keep their own visibility until showMoazenView runs
     * again.
     */
    private void hideMoazenView() {
        moazenView.setVisibility(View.GONE);
    }

    /**
     * Hands the root content view to BaseActivity.
     */
    @Override
    protected View getView() {
        return content;
    }

    /**
     * Name and audio taps open the person without a transition; photo taps pass their image for a
     * shared-element transition; the imam opens only from the whole imam view, with no transition.
     */
    @OnClick({R.id.btn_azan_audio, R.id.tv_azan_name, R.id.btn_eqama_audio, R.id.tv_eqama_name, R.id.tv_nedaa_name, R.id.btn_nedaa_audio, R.id.iv_azan_imge, R.id.iv_nedaa_imge, R.id.iv_eqama_imge, R.id.view_imam})
    public void onMoazenViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_azan_audio:
            case R.id.tv_azan_name:
                navigateToShikh(currentPray.getAzan(), null);
                break;
            case R.id.btn_eqama_audio:
            case R.id.tv_eqama_name:
                navigateToShikh(currentPray.getIqama(), null);
                break;
            case R.id.btn_nedaa_audio:
            case R.id.tv_nedaa_name:
                navigateToShikh(currentPray.getCall(), null);
                break;
            case R.id.iv_azan_imge:
                navigateToShikh(currentPray.getAzan(), ivAzanImge);
                break;
            case R.id.iv_eqama_imge:
                navigateToShikh(currentPray.getIqama(), ivEqamaImge);
                break;
            case R.id.iv_nedaa_imge:
                navigateToShikh(currentPray.getCall(), ivNedaaImge);
                break;
            case R.id.view_imam:
                navigateToShikh(currentPray.getImam(), null);
                break;
        }
    }

    /**
     * Opens MoazenActivity with the chosen person as a parcelable extra.
     */
    private void navigateToShikh(Moazen moazen, View imageView) {

        Intent intent = new Intent(this, MoazenActivity.class);
        intent.putExtra("moazen", moazen);
        // Scene transitions exist only from API 21, and only a photo tap supplies a view; other
        // taps use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && null != imageView) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(this, imageView, getString(R.string.blue_name));
            startActivity(intent, options.toBundle());

        } else {
            startActivity(intent);
        }
    }

    /**
     * Closes this screen the same way the system back button does.
     */
    @OnClick(2131362062)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public String screenName() {
        // Fixed label for this screen, returned through BaseActivity's screenName.
        return "Sala Details";
    }
}
