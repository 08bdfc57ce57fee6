/*
 * Connects RenewPermitActivity to its layout and resources: the constructor looks up the toolbar,
 * slider form and content layout by id, stores them on the activity, and reads the in-progress
 * text; unbind clears the three view fields.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.views.slider.SliderFormView;

public class RenewPermitActivity_ViewBinding implements Unbinder {
  private RenewPermitActivity target;

  public RenewPermitActivity_ViewBinding(RenewPermitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewPermitActivity_ViewBinding(RenewPermitActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slideForm = Utils.findRequiredViewAsType(source, R.id.slide_form, "field 'slideForm'", SliderFormView.class);
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);

    // The string is resolved once, at bind time, from the resources of the source view's context,
    // so it follows that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.permitInProgress = res.getString(R.string.text_permit_inprogress);
  }

  @Override
  public void unbind() {
    RenewPermitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
    target.slideForm = null;
    target.content = null;
  }
}
