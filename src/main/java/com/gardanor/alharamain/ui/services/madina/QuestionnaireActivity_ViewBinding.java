/*
 * Binds the toolbar, question list and content layout of QuestionnaireActivity and routes clicks
 * on the send button to its onViewClicked. The binding keeps the button so unbind can detach the
 * listener. It also keeps the activity until unbind, which can run only once.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
	private QuestionnaireActivity target;

	private View btnSend;

	public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'rvQuestionnaire'", RecyclerView.class);
		target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
		btnSend = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
		// The debouncing listener drops repeat clicks that arrive right after an accepted one, so
		// a quick double tap sends the answers once.
		btnSend.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		QuestionnaireActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.rvQuestionnaire = null;
		target.content = null;

		// Removing the listener first stops later clicks from reaching the released activity.
		btnSend.setOnClickListener(null);
		btnSend = null;
	}
}
