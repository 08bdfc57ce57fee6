/*
 * Binds the views of the book-list screen to fields on MakhtotaListActivity and loads its
 * search-term string array from resources. A binding holds its activity until unbind, which clears
 * the view fields so the activity no longer references its views.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class MakhtotaListActivity_ViewBinding implements Unbinder {
	private MakhtotaListActivity target;

	public MakhtotaListActivity_ViewBinding(MakhtotaListActivity target) {
		// With no source given, views are looked up from the whole window's decor view, so binding
		// must happen after the content view is set.
		this(target, target.getWindow().getDecorView());
	}

	public MakhtotaListActivity_ViewBinding(MakhtotaListActivity target, View source) {
		this.target = target;

		// Each required lookup throws an exception naming the field when the id is absent or the
		// view has another type.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.spinnerDates = Utils.findRequiredViewAsType(source, R.id.spinner_dates, "field 'spinnerDates'", Spinner.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
		target.emptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'emptyState'");
		Context context = source.getContext();
		Resources res = context.getResources();
		target.searchTerms = res.getStringArray(R.array.search_makhtota);
	}

	@Override
	public void unbind() {
		MakhtotaListActivity target = this.target;
		// Unbind can run only once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.spinnerDates = null;
		target.etSearch = null;
		target.rvBooks = null;
		target.tvEmpty = null;
		target.content = null;
		target.emptyState = null;
	}
}
