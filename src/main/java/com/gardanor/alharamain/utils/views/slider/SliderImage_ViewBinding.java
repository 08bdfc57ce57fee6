/*
 * Binds SliderImage's icon and success mark by id, failing when either view is missing or is not
 * an ImageView. unbind clears both fields once and throws if called again.
 */
package com.gardanor.alharamain.utils.views.slider;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class SliderImage_ViewBinding implements Unbinder {
  private SliderImage target;

  /**
   * Looks up the ids inside the SliderImage itself.
   */
  public SliderImage_ViewBinding(SliderImage target) {
    this(target, target);
  }

  public SliderImage_ViewBinding(SliderImage target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    SliderImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivSuccess = null;
  }
}
