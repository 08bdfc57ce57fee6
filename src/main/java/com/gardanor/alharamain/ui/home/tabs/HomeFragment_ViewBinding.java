/*
 * Connects HomeFragment's fields to the views of an inflated layout and sends taps on 21 views to
 * one handler. The constructor runs in a fixed order: it looks up the plain view fields, then
 * attaches a listener to each clickable view, then reads two colours from the layout's context.
 * Each clickable view is also kept in a private field, including the 13 that the fragment has no
 * field for. unbind() uses those fields to detach every listener after it has nulled the
 * fragment's view fields.
 */
package com.gardanor.alharamain.ui.home.tabs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds HomeFragment's views, colours and click handlers; every click goes to onViewClicked.
 * unbind() may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null and uses that to detect a second call.
   */
  private HomeFragment target;
  /**
   * This and the following View fields exist only so unbind() can remove the click listeners,
   * since several of these views are stored nowhere else.
   */
  private View viewSalaView;
  private View btnFajrView;
  private View btnShoroqView;
  private View btnDuhrView;
  private View btnAsrView;
  private View btnMaghrbView;
  private View btnEsshaView;
  private View btnQiblaView;
  private View btnDetailsView;
  private View btnBackView;
  private View btnNextView;
  private View btnContactMeView;
  private View btnAboutNabwyView;
  private View btnAboutMakkaView;
  private View btnInterestingView;
  private View btnInterestingMakkaView;
  private View btnMyTripView;
  private View btnMyTripMakkaView;
  private View btnRehabView;
  private View btnRehabMakkaView;
  private View btnCoronaVirusView;

  /**
   * Precondition: source must contain every ID named below, or construction stops with the first
   * missing one; nothing is rolled back, so fields assigned before the failure stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the ID is absent, and the
    // quoted description ('field masjedHomeView') appears in that message to show which binding
    // failed.
    target.masjedHomeView = Utils.findRequiredView(source, R.id.view_home_masjed, "field 'masjedHomeView'");
    target.kabaaHomeView = Utils.findRequiredView(source, R.id.view_home_kabaa, "field 'kabaaHomeView'");
    // The AsType variant also casts to the given class, so a layout that uses another widget type
    // under this ID fails here rather than later in the fragment.
    target.viewSalaContent = Utils.findRequiredViewAsType(source, R.id.view_sala_content, "field 'viewSalaContent'", LinearLayout.class);
    target.tvSalaTime = Utils.findRequiredViewAsType(source, R.id.tv_sala_time, "field 'tvSalaTime'", TextView.class);
    target.btnShowMore = Utils.findRequiredView(source, R.id.btnShowMore, "field 'btnShowMore'");
    target.btnShowLess = Utils.findRequiredView(source, R.id.btnShowLess, "field 'btnShowLess'");
    target.tvSalaTimezone = Utils.findRequiredViewAsType(source, R.id.tv_sala_timezone, "field 'tvSalaTimezone'", TextView.class);
    target.tvSalaTittle = Utils.findRequiredViewAsType(source, R.id.tv_sala_tittle, "field 'tvSalaTittle'", TextView.class);
    target.tvSalaDate = Utils.findRequiredViewAsType(source, R.id.tv_sala_date, "field 'tvSalaDate'", TextView.class);
    target.tvFajrTittle = Utils.findRequiredViewAsType(source, R.id.tv_fajr_tittle, "field 'tvFajrTittle'", TextView.class);
    target.tvFajrTime = Utils.findRequiredViewAsType(source, R.id.tv_fajr_time, "field 'tvFajrTime'", TextView.class);
    target.tvShoroqTittle = Utils.findRequiredViewAsType(source, R.id.tv_shoroq_tittle, "field 'tvShoroqTittle'", TextView.class);
    target.tvShoroqTime = Utils.findRequiredViewAsType(source, R.id.tv_shoroq_time, "field 'tvShoroqTime'", TextView.class);
    target.tvDuhrTittle = Utils.findRequiredViewAsType(source, R.id.tv_duhr_tittle, "field 'tvDuhrTittle'", TextView.class);
    target.tvDuhrTime = Utils.findRequiredViewAsType(source, R.id.tv_duhr_time, "field 'tvDuhrTime'", TextView.class);
    target.tvAsrTittle = Utils.findRequiredViewAsType(source, R.id.tv_asr_tittle, "field 'tvAsrTittle'", TextView.class);
    target.tvAsrTime = Utils.findRequiredViewAsType(source, R.id.tv_asr_time, "field 'tvAsrTime'", TextView.class);
    target.tvCcontactMe = Utils.findRequiredViewAsType(source, R.id.tvCcontactMe, "field 'tvCcontactMe'", TextView.class);
    target.tvCcontactMe2 = Utils.findRequiredViewAsType(source, R.id.tvCcontactMe2, "field 'tvCcontactMe2'", TextView.class);
    target.tvMaghrbTittle = Utils.findRequiredViewAsType(source, R.id.tv_maghrb_tittle, "field 'tvMaghrbTittle'", TextView.class);
    target.tvMaghrbTime = Utils.findRequiredViewAsType(source, R.id.tv_maghrb_time, "field 'tvMaghrbTime'", TextView.class);
    target.tvEsshaTittle = Utils.findRequiredViewAsType(source, R.id.tv_essha_tittle, "field 'tvEsshaTittle'", TextView.class);
    target.tvEsshaTime = Utils.findRequiredViewAsType(source, R.id.tv_essha_time, "field 'tvEsshaTime'", TextView.class);
    target.ivSalaImg = Utils.findRequiredViewAsType(source, R.id.iv_sala_img, "field 'ivSalaImg'", ImageView.class);
    target.ivFajrImg = Utils.findRequiredViewAsType(source, R.id.iv_fajr_img, "field 'ivFajrImg'", ImageView.class);
    target.ivShoroqImg = Utils.findRequiredViewAsType(source, R.id.iv_shoroq_img, "field 'ivShoroqImg'", ImageView.class);
    target.ivDuhrImg = Utils.findRequiredViewAsType(source, R.id.iv_duhr_img, "field 'ivDuhrImg'", ImageView.class);
    target.ivAsrImg = Utils.findRequiredViewAsType(source, R.id.iv_asr_img, "field 'ivAsrImg'", ImageView.class);
    target.ivMaghrbImg = Utils.findRequiredViewAsType(source, R.id.iv_maghrb_img, "field 'ivMaghrbImg'", ImageView.class);
    target.ivEsshaImg = Utils.findRequiredViewAsType(source, R.id.iv_essha_img, "field 'ivEsshaImg'", ImageView.class);
    target.viewTraffic = Utils.findRequiredView(source, R.id.viewTraffic, "field 'viewTraffic'");
    target.viewTrafficDetails = Utils.findRequiredView(source, R.id.viewTrafficDetails, "field 'viewTrafficDetails'");
    target.rvTraffic = Utils.findRequiredViewAsType(source, R.id.rvTraffic, "field 'rvTraffic'", RecyclerView.class);
    target.rvTrafficDetails = Utils.findRequiredViewAsType(source, R.id.rvTrafficDetails, "field 'rvTrafficDetails'", RecyclerView.class);
    // view_sala is bound for clicks only; the fragment gets no field for it, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.view_sala, "method 'onViewClicked'");
    viewSalaView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before its posted re-enable
    // has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single handler receives taps from all 21 views and
        // can only tell them apart from this argument.
        target.onViewClicked(p0);
      }
    });
    // From here on, a view that is both a field and a click source is assigned twice: to the
    // fragment for its own use and to the private field for unbind().
    view = Utils.findRequiredView(source, R.id.btn_fajr, "field 'btnFajr' and method 'onViewClicked'");
    target.btnFajr = view;
    btnFajrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shoroq, "field 'btnShoroq' and method 'onViewClicked'");
    target.btnShoroq = view;
    btnShoroqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_duhr, "field 'btnDuhr' and method 'onViewClicked'");
    target.btnDuhr = view;
    btnDuhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asr, "field 'btnAsr' and method 'onViewClicked'");
    target.btnAsr = view;
    btnAsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_maghrb, "field 'btnMaghrb' and method 'onViewClicked'");
    target.btnMaghrb = view;
    btnMaghrbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_essha, "field 'btnEssha' and method 'onViewClicked'");
    target.btnEssha = view;
    btnEsshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQibla, "field 'btnQibla' and method 'onViewClicked'");
    target.btnQibla = view;
    btnQiblaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout ID btnDetails is stored in the fragment's field salaDetails, so search for the
    // field name, not the ID, when tracing its use.
    view = Utils.findRequiredView(source, R.id.btnDetails, "field 'salaDetails' and method 'onViewClicked'");
    target.salaDetails = view;
    btnDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back and all later views are click-only: they reach the fragment only through the
    // handler's argument.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactMe, "method 'onViewClicked'");
    btnContactMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAboutNabwy, "method 'onViewClicked'");
    btnAboutNabwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAboutMakka, "method 'onViewClicked'");
    btnAboutMakkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInteresting, "method 'onViewClicked'");
    btnInterestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInterestingMakka, "method 'onViewClicked'");
    btnInterestingMakkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyTrip, "method 'onViewClicked'");
    btnMyTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyTripMakka, "method 'onViewClicked'");
    btnMyTripMakkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRehab, "method 'onViewClicked'");
    btnRehabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRehabMakka, "method 'onViewClicked'");
    btnRehabMakkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCoronaVirus, "method 'onViewClicked'");
    btnCoronaVirusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The colours are resolved through the inflated view's context, so they follow the theme and
    // configuration that the layout was built with.
    Context context = source.getContext();
    // ContextCompat.getColor returns a packed ARGB int, so the fragment holds plain values, not
    // resources.
    target.colorPrimary = ContextCompat.getColor(context, R.color.primary);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are touched.
    HomeFragment target = this.target;
    // A second unbind() fails here because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field that the constructor assigned on the fragment is nulled here, so the
    // fragment keeps no view after unbinding. colorPrimary and colorWhite are ints and are left
    // unchanged.
    target.salaDetails = null;
    target.masjedHomeView = null;
    target.kabaaHomeView = null;
    target.viewSalaContent = null;
    target.tvSalaTime = null;
    target.btnShowMore = null;
    target.btnShowLess = null;
    target.tvSalaTimezone = null;
    target.tvSalaTittle = null;
    target.tvSalaDate = null;
    target.tvFajrTittle = null;
    target.tvFajrTime = null;
    target.tvShoroqTittle = null;
    target.tvShoroqTime = null;
    target.tvDuhrTittle = null;
    target.tvDuhrTime = null;
    target.tvAsrTittle = null;
    target.tvAsrTime = null;
    target.tvCcontactMe = null;
    target.tvCcontactMe2 = null;
    target.tvMaghrbTittle = null;
    target.tvMaghrbTime = null;
    target.tvEsshaTittle = null;
    target.tvEsshaTime = null;
    target.ivSalaImg = null;
    target.ivFajrImg = null;
    target.ivShoroqImg = null;
    target.ivDuhrImg = null;
    target.ivAsrImg = null;
    target.ivMaghrbImg = null;
    target.ivEsshaImg = null;
    target.btnFajr = null;
    target.btnQibla = null;
    target.btnShoroq = null;
    target.btnDuhr = null;
    target.btnAsr = null;
    target.btnMaghrb = null;
    target.btnEssha = null;
    target.viewTraffic = null;
    target.viewTrafficDetails = null;
    target.rvTraffic = null;
    target.rvTrafficDetails = null;

    // Each listener is an anonymous class holding the fragment, so it is detached to keep the
    // views from reaching it. This covers the click-only views too, which have no other reference
    // anywhere.
    viewSalaView.setOnClickListener(null);
    viewSalaView = null;
    btnFajrView.setOnClickListener(null);
    btnFajrView = null;
    btnShoroqView.setOnClickListener(null);
    btnShoroqView = null;
    btnDuhrView.setOnClickListener(null);
    btnDuhrView = null;
    btnAsrView.setOnClickListener(null);
    btnAsrView = null;
    btnMaghrbView.setOnClickListener(null);
    btnMaghrbView = null;
    btnEsshaView.setOnClickListener(null);
    btnEsshaView = null;
    btnQiblaView.setOnClickListener(null);
    btnQiblaView = null;
    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnContactMeView.setOnClickListener(null);
    btnContactMeView = null;
    btnAboutNabwyView.setOnClickListener(null);
    btnAboutNabwyView = null;
    btnAboutMakkaView.setOnClickListener(null);
    btnAboutMakkaView = null;
    btnInterestingView.setOnClickListener(null);
    btnInterestingView = null;
    btnInterestingMakkaView.setOnClickListener(null);
    btnInterestingMakkaView = null;
    btnMyTripView.setOnClickListener(null);
    btnMyTripView = null;
    btnMyTripMakkaView.setOnClickListener(null);
    btnMyTripMakkaView = null;
    btnRehabView.setOnClickListener(null);
    btnRehabView = null;
    btnRehabMakkaView.setOnClickListener(null);
    btnRehabMakkaView = null;
    btnCoronaVirusView.setOnClickListener(null);
    btnCoronaVirusView = null;
  }
}
