/*
 * Binds a LangAdapter row holder. The constructor finds the title text view and the radio button
 * by id and casts them, throwing if either is absent; unbind drops both references, and a second
 * unbind throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class LangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LangAdapter.ViewHolder target;

  public LangAdapter$ViewHolder_ViewBinding(LangAdapter.ViewHolder target, View view) {
    this.target = target;

    target.langTittle = Utils.findRequiredViewAsType(view, R.id.tv_lang_tittle, "field 'langTittle'", TextView.class);
    target.selectLang = Utils.findRequiredViewAsType(view, R.id.rb_select_lng, "field 'selectLang'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LangAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.langTittle = null;
    target.selectLang = null;
  }
}
