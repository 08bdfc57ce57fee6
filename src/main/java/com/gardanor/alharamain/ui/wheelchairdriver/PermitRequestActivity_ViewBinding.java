/*
 * Binds a PermitRequestActivity's toolbar, slider form and content container, plus one message
 * string, and clears the views again in unbind. The one-argument constructor hands the window's
 * decor view to the two-argument one, so both look up views in a view tree.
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

/**
 * Binding for the new-permit screen; the content container ID comes from the bugbattle R class.
 */
public class PermitRequestActivity_ViewBinding implements Unbinder {
  private PermitRequestActivity target;

  /**
   * Taking the decor view as the source searches the whole window, so the activity's content view
   * must already be set or the lookups below throw.
   */
  public PermitRequestActivity_ViewBinding(PermitRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermitRequestActivity_ViewBinding(PermitRequestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type; the quoted text names
    // the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slideForm = Utils.findRequiredViewAsType(source, R.id.slide_form, "field 'slideForm'", SliderFormView.class);
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.permitInProgress = res.getString(R.string.text_permit_inprogress);
  }

  @Override
  public void unbind() {
    PermitRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw; only the views are cleared, and the
    // string field keeps its value.
    this.target = null;

    target.toolbar = null;
    target.slideForm = null;
    target.content = null;
  }
}
