/*
 * Connects ReportAssignFragment's fields to the views of its inflated layout and loads
 * missionStrings from resources. Clicks on the action field, the employee field and the add button
 * all go to onViewClicked, which tells them apart by view id. unbind reverses this and can run
 * only once.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ReportAssignFragment_ViewBinding implements Unbinder {
  private ReportAssignFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the next two fields do the
   * same for their views.
   */
  private View view7f0a0063;

  private View view7f0a0067;

  private View view7f0a00c0;

  @UiThread
  public ReportAssignFragment_ViewBinding(final ReportAssignFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the layout
    // lacks this view.
    view = Utils.findRequiredView(source, R.id.assignAction, "field 'assignAction' and method 'onViewClicked'");
    target.assignAction = Utils.castView(view, R.id.assignAction, "field 'assignAction'", TextView.class);
    view7f0a0063 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assignMission = Utils.findRequiredViewAsType(source, R.id.assignMission, "field 'assignMission'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.assignTo, "field 'assignTo' and method 'onViewClicked'");
    target.assignTo = Utils.castView(view, R.id.assignTo, "field 'assignTo'", TextView.class);
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.EtAssignNotes = Utils.findRequiredViewAsType(source, R.id.EtAssignNotes, "field 'EtAssignNotes'", EditText.class);
    target.tvTypeError = Utils.findRequiredViewAsType(source, R.id.tv_type_error, "field 'tvTypeError'", TextView.class);
    target.tvToError = Utils.findRequiredViewAsType(source, R.id.tv_to_error, "field 'tvToError'", TextView.class);
    target.rvAssignments = Utils.findRequiredViewAsType(source, R.id.rvAssignments, "field 'rvAssignments'", RecyclerView.class);
    target.assignContainer = Utils.findRequiredView(source, R.id.assignContainer, "field 'assignContainer'");
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The string array is read through the inflated view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.missionStrings = res.getStringArray(R.array.mission);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAssignFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignAction = null;
    target.assignMission = null;
    target.assignTo = null;
    target.EtAssignNotes = null;
    target.tvTypeError = null;
    target.tvToError = null;
    target.rvAssignments = null;
    target.assignContainer = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view7f0a0063.setOnClickListener(null);
    view7f0a0063 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
