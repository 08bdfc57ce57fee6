/*
 * Binds the fragment's image and two text views from its inflated layout, failing if any id is
 * missing, and nulls them on unbind. Only the constructor taking a root view exists, since the
 * fragment binds against its own inflated view.
 */
package com.gardanor.alharamain.ui.intro.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class OnBoardingViewFragment_ViewBinding implements Unbinder {
  private OnBoardingViewFragment target;

  public OnBoardingViewFragment_ViewBinding(OnBoardingViewFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    OnBoardingViewFragment target = this.target;
    // Fails on a second unbind, since the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTittle = null;
    target.tvDesc = null;
  }
}
