/*
 * Binds the six views of a report row to the fields of ReportsListAdapter's ViewHolder by id, each
 * one required and cast to its type, and nulls them again on unbind. No click listeners are set
 * here, because the adapter attaches the edit button's listener each time a row is bound.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ReportsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportsListAdapter.ViewHolder target;

  public ReportsListAdapter$ViewHolder_ViewBinding(ReportsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvReportNumber = Utils.findRequiredViewAsType(source, R.id.tv_report_number, "field 'tvReportNumber'", TextView.class);
    target.tvReportTittle = Utils.findRequiredViewAsType(source, R.id.tv_report_tittle, "field 'tvReportTittle'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ReportsListAdapter.ViewHolder target = this.target;
    // unbind works once. A second call finds target already null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportNumber = null;
    target.tvReportTittle = null;
    target.tvReportType = null;
    target.tvReportStatus = null;
    target.tvReportDate = null;
    target.btnEdit = null;
  }
}
