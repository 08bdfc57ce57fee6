/*
 * Binds SelectLanguageActivity's list, content layout and confirm button from the window.
 * Debounced clicks on the confirm button go to the activity's no-argument onViewClicked, so the
 * clicked view is dropped. unbind() clears the three fields and the listener and can run only
 * once.
 */
package com.gardanor.alharamain.ui.intro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  private SelectLanguageActivity target;

  private View btnSelectLangView;

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target) {
    // The decor view is the root for the lookups, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageActivity_ViewBinding(final SelectLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.rvLangs = Utils.findRequiredViewAsType(source, R.id.rv_langs, "field 'rvLangs'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The button is looked up once and serves both as the field and as the listener's target.
    view = Utils.findRequiredView(source, R.id.btn_selectLang, "field 'btnSelectLang' and method 'onViewClicked'");
    target.btnSelectLang = Utils.castView(view, R.id.btn_selectLang, "field 'btnSelectLang'", Button.class);
    btnSelectLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLangs = null;
    target.content = null;
    target.btnSelectLang = null;

    btnSelectLangView.setOnClickListener(null);
    btnSelectLangView = null;
  }
}
