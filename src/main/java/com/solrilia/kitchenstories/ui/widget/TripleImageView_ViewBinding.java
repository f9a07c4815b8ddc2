/*
 * Butter Knife binding that looks up three image views by id in the source view and assigns them
 * to the target's fields, then nulls those fields and releases the target on unbind.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class TripleImageView_ViewBinding implements Unbinder {
	private TripleImageView target;

	@UiThread
	public TripleImageView_ViewBinding(TripleImageView target, View source) {
		this.target = target;

		// Butter Knife fails with an exception that names the field when the id is absent or the
		// view is not a KSImageView.
		target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'mImage1'", KSImageView.class);
		target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'mImage2'", KSImageView.class);
		target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'mImage3'", KSImageView.class);
	}

	@Override @CallSuper public void unbind() {
		TripleImageView target = this.target;
		// A second unbind throws, because the first one has already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImage1 = null;
		target.mImage2 = null;
		target.mImage3 = null;
	}
}
