/*
 * Binds the toolbar of MissingPeopleActivity to its field and releases it on unbind. The binding
 * holds the activity until then and can be unbound only once.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class MissingPeopleActivity_ViewBinding implements Unbinder {
	private MissingPeopleActivity target;

	public MissingPeopleActivity_ViewBinding(MissingPeopleActivity target) {
		// The lookup root defaults to the window's decor view, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public MissingPeopleActivity_ViewBinding(MissingPeopleActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		MissingPeopleActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
	}
}
