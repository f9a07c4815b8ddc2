/*
 * Wires CookbookEditActivity's @Bind fields to views in a layout, and clears them again. bind
 * looks up each id through the Finder, which fails with the quoted field description if a view is
 * missing. It casts each view to the field's declared type; the two fields typed as plain View are
 * assigned uncast. The make-visible view also gets a click listener that calls onMakePublicClicked
 * on the target. unbind sets every bound field back to null so the target holds no view references
 * after it.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class CookbookEditActivity$$ViewBinder<T extends CookbookEditActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is not found under source; the quoted string only
		// names the field in that error message.
		view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar_layout, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.loading_cookbook_progressbar, "field 'mLoadingProgressBar'");
		target.mLoadingProgressBar = finder.castView(view, R.id.loading_cookbook_progressbar, "field 'mLoadingProgressBar'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_title, "field 'mTitleEdit'");
		target.mTitleEdit = finder.castView(view, R.id.edit_cookbook_title, "field 'mTitleEdit'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_description, "field 'mDescriptionEdit'");
		target.mDescriptionEdit = finder.castView(view, R.id.edit_cookbook_description, "field 'mDescriptionEdit'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_private, "field 'mPrivateSwitch'");
		target.mPrivateSwitch = finder.castView(view, R.id.edit_cookbook_private, "field 'mPrivateSwitch'");
		// The description names both the field and the click method, since this one view serves
		// both bindings.
		view = finder.findRequiredView(source, R.id.edit_cookbook_make_visible, "field 'mPrivateButton' and method 'onMakePublicClicked'");
		target.mPrivateButton = view;
		// The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
		// double tap calls onMakePublicClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onMakePublicClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.edit_cookbook_private_text, "field 'mPrivateTv'");
		target.mPrivateTv = finder.castView(view, R.id.edit_cookbook_private_text, "field 'mPrivateTv'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_private_long_hint, "field 'mPrivateTvHint'");
		target.mPrivateTvHint = finder.castView(view, R.id.edit_cookbook_private_long_hint, "field 'mPrivateTvHint'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_images_list, "field 'mImagesList'");
		target.mImagesList = finder.castView(view, R.id.edit_cookbook_images_list, "field 'mImagesList'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_bg, "field 'mBackground'");
		target.mBackground = finder.castView(view, R.id.edit_cookbook_bg, "field 'mBackground'");
		view = finder.findRequiredView(source, R.id.edit_cookbook_strip, "field 'mEditStrip'");
		target.mEditStrip = view;
		view = finder.findRequiredView(source, R.id.edit_cookbook_cover_pic_title, "field 'mCoverPicTitle'");
		target.mCoverPicTitle = finder.castView(view, R.id.edit_cookbook_cover_pic_title, "field 'mCoverPicTitle'");
	}

	/**
	 * After this, any access to these fields before a new bind finds null.
	 */
	@Override public void unbind(T target) {
		target.toolbar = null;
		target.mLoadingProgressBar = null;
		target.mTitleEdit = null;
		target.mDescriptionEdit = null;
		target.mPrivateSwitch = null;
		target.mPrivateButton = null;
		target.mPrivateTv = null;
		target.mPrivateTvHint = null;
		target.mImagesList = null;
		target.mBackground = null;
		target.mEditStrip = null;
		target.mCoverPicTitle = null;
	}
}
