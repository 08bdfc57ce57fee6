/*
 * Connects ReportFragment's rvReports field to the required RecyclerView in the inflated layout,
 * failing if it is missing, and nulls it on unbind.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    target.rvReports = Utils.findRequiredViewAsType(source, R.id.rv_reports, "field 'rvReports'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReports = null;
  }
}
