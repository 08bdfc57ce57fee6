/*
 * Connects EmployeeServiceActivity to its layout. The constructor looks up each view under a root
 * view, stores it in the matching activity field, attaches click listeners that forward to the
 * activity's onViewClicked overloads, and then reads the primary colour. The clickable views are
 * also kept here, so unbind can detach their listeners and null the activity's fields. Binding
 * must happen before the activity uses those fields, and unbind may run only once per instance.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class EmployeeServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private EmployeeServiceActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still remove its
   * listener after nulling the activity's fields.
   */
  private View viewReportService;

  private View viewLogout;

  private View viewServiceSeclusion;

  private View viewServiceNotice;

  private View viewServiceVacation;

  private View viewServiceHire;

  public EmployeeServiceActivity_ViewBinding(EmployeeServiceActivity target) {
    // Uses the window's decor view as root, so every view in the activity's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeServiceActivity_ViewBinding(final EmployeeServiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is not found under source; typed lookups also throw when
    // the view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewMadinaService = Utils.findRequiredView(source, R.id.view_madina_service, "field 'viewMadinaService'");
    target.viewMakkaService = Utils.findRequiredView(source, R.id.view_makka_service, "field 'viewMakkaService'");
    view = Utils.findRequiredView(source, R.id.btn_report_service, "field 'reportServices' and method 'onViewClicked'");
    target.reportServices = view;
    viewReportService = view;
    // A debouncing listener ignores a further click arriving right after the first, so a quick
    // double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Logout calls the no-argument overload, which logs out, rather than the one that
        // dispatches on view id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_seclusion, "field 'btnServiceSeclusion' and method 'onViewClicked'");
    target.btnServiceSeclusion = Utils.castView(view, R.id.btn_service_seclusion, "field 'btnServiceSeclusion'", LinearLayout.class);
    viewServiceSeclusion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notice, vacation and hire buttons have no activity field; only their listener is
    // attached and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_service_notice, "method 'onViewClicked'");
    viewServiceNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_vacation, "method 'onViewClicked'");
    viewServiceVacation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_hire, "method 'onViewClicked'");
    viewServiceHire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // The colour is resolved once, through the source view's context, into the activity's
    // colorPrimary field.
    target.colorPrimary = ContextCompat.getColor(context, R.color.primary);
  }

  @Override
  public void unbind() {
    EmployeeServiceActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewMadinaService = null;
    target.viewMakkaService = null;
    target.reportServices = null;
    target.content = null;
    target.btnLogout = null;
    target.btnServiceSeclusion = null;

    // Removing listeners stops the views from keeping references back to the activity after
    // unbind.
    viewReportService.setOnClickListener(null);
    viewReportService = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewServiceSeclusion.setOnClickListener(null);
    viewServiceSeclusion = null;
    viewServiceNotice.setOnClickListener(null);
    viewServiceNotice = null;
    viewServiceVacation.setOnClickListener(null);
    viewServiceVacation = null;
    viewServiceHire.setOnClickListener(null);
    viewServiceHire = null;
  }
}
