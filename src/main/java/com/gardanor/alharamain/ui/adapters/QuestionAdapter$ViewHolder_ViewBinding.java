/*
 * Fills a QuestionAdapter.ViewHolder from one question row. Six views are looked up by id, three
 * of them checked against a type, and the weak and other strings are read from the row's
 * resources. unbind() nulls the six view fields and throws if called twice.
 */
package com.gardanor.alharamain.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The tv_date id is bound to an EditText field, so the row layout must hold an EditText, or a
    // subclass, under that id.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", EditText.class);
    // These three are bound as plain View with no type check.
    target.btnAddAnswer = Utils.findRequiredView(source, R.id.btn_add_answer, "field 'btnAddAnswer'");
    target.viewAnswer = Utils.findRequiredView(source, R.id.view_answer, "field 'viewAnswer'");
    target.viewContent = Utils.findRequiredView(source, R.id.base_content, "field 'viewContent'");
    // The two strings come from the source view's Context resources and are read once, when the
    // holder is bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.weak = res.getString(R.string.weak);
    target.other = res.getString(R.string.answer_other);
  }

  @Override
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.content = null;
    target.tvDate = null;
    target.btnAddAnswer = null;
    target.viewAnswer = null;
    target.viewContent = null;
  }
}
