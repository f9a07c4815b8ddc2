/*
 * Connects CookbookEditActivity's @BindView fields and its delete-button click handler to views in
 * a given source view, and disconnects them again. The constructor looks up each required view by
 * id and casts it to the field's type, and it wires a debouncing click listener to
 * onDeleteButtonPressed. unbind nulls every field and the listener, and may run only once.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;

public class CookbookEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CookbookEditActivity target;

  /**
   * Keeps the delete button so unbind can remove its click listener after the activity's field has
   * already been cleared.
   */
  private View view2131362092;

  public CookbookEditActivity_ViewBinding(final CookbookEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView-style lookups fail with the quoted field description when an id is missing
    // from the layout, so every bound view must exist in activity_edit_cookbook.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.edit_cookbook_title, "field 'mTitleEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_cookbook_button, "field 'mDeleteButton' and method 'onDeleteButtonPressed'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_cookbook_button, "field 'mDeleteButton'", Button.class);
    view2131362092 = view;
    // The debouncing listener drops repeated taps that arrive close together, so one burst of taps
    // opens the delete dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonPressed();
      }
    });
    target.mCookbookTileContainer = Utils.findRequiredView(source, R.id.cookbook_tile_container, "field 'mCookbookTileContainer'");
    target.mCookbookTileTitle = Utils.findRequiredViewAsType(source, R.id.cookbook_title, "field 'mCookbookTileTitle'", TextView.class);
    target.mCookbookTileImages = Utils.findRequiredViewAsType(source, R.id.cookbook_images, "field 'mCookbookTileImages'", TripleImageView.class);
    target.mCookbookTileEntryCount = Utils.findRequiredViewAsType(source, R.id.cookbook_entry_count, "field 'mCookbookTileEntryCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CookbookEditActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleEdit = null;
    target.mDeleteButton = null;
    target.mCookbookTileContainer = null;
    target.mCookbookTileTitle = null;
    target.mCookbookTileImages = null;
    target.mCookbookTileEntryCount = null;

    view2131362092.setOnClickListener(null);
    view2131362092 = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
