/*
 * Assigns the lecture screen's toolbar, date spinner, lecture list and content layout from the
 * view tree, and loads the "to" string resource into toText. No click listeners are bound, since
 * spinner selection is wired in the activity itself. unbind nulls the four view fields once, and a
 * second call throws.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class LectureListActivity_ViewBinding implements Unbinder {
  private LectureListActivity target;

  public LectureListActivity_ViewBinding(LectureListActivity target) {
    // The window's decor view is the search root, so all four ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LectureListActivity_ViewBinding(LectureListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerDates = Utils.findRequiredViewAsType(source, R.id.spinner_dates, "field 'spinnerDates'", Spinner.class);
    target.ivLectures = Utils.findRequiredViewAsType(source, R.id.iv_lectures, "field 'ivLectures'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The string is read through the source view's context, so it follows that context's current
    // resources. unbind does not clear it.
    target.toText = source.getContext().getResources().getString(R.string.text_to);
  }

  @Override
  public void unbind() {
    LectureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.spinnerDates = null;
    target.ivLectures = null;
    target.content = null;
  }
}
