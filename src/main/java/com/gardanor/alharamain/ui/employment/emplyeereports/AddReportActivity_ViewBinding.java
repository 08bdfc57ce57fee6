/*
 * Finds the toolbar, the content layout and the slider form by id in the activity's window and
 * stores them in its fields. unbind nulls the three fields and the held target, and throws when
 * called a second time. The toolbar and content ids come from a library's resource class, the
 * slider's id from the app's own.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.views.slider.SliderFormView;

/**
 * Also binds EditReportActivity, which has no binding of its own.
 */
public class AddReportActivity_ViewBinding implements Unbinder {
  private AddReportActivity target;

  /**
   * The decor view is the search root, so the layout must be set before this runs.
   */
  public AddReportActivity_ViewBinding(AddReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReportActivity_ViewBinding(AddReportActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    target.slideForm = Utils.findRequiredViewAsType(source, R.id.slide_form, "field 'slideForm'", SliderFormView.class);
  }

  @Override
  public void unbind() {
    AddReportActivity target = this.target;
    // The first unbind leaves target null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
    target.slideForm = null;
  }
}
