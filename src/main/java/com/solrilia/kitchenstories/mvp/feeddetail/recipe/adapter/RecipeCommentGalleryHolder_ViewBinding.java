/*
 * Connects RecipeCommentGalleryHolder to the views inside its item view. The constructor finds the
 * gallery view and eight clickable views, keeps each clickable view in its own field, and sends
 * its clicks to onClickImage or onClickCameraIcon. Every lookup is required, so the source view
 * must contain all the listed ids. unbind undoes this once: it clears the listeners and the
 * references, and a second call throws.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.CommentImageGalleryView;

public class RecipeCommentGalleryHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private RecipeCommentGalleryHolder target;

    /**
     * Each of these fields holds one clicked view so that unbind can remove its listener later.
     */
    private View view2131362013;
    private View view2131362014;
    private View view2131362015;
    private View view2131362016;
    private View view2131362261;
    private View view2131361934;
    private View view2131361935;
    private View view2131361936;

    public RecipeCommentGalleryHolder_ViewBinding(RecipeCommentGalleryHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong class. The quoted text is only
        // used in that error message.
        target.mCommentImageGallery = Utils.findRequiredViewAsType(source, R.id.comment_image_gallery, "field 'mCommentImageGallery'", CommentImageGalleryView.class);
        view = Utils.findRequiredView(source, R.id.comment_gallery_item_1, "method 'onClickImage'");
        view2131362013 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, so a quick double tap does not open two images.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onClickImage chooses its action from that view's id.
                target.onClickImage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_gallery_item_2, "method 'onClickImage'");
        view2131362014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_gallery_item_3, "method 'onClickImage'");
        view2131362015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_gallery_item_4, "method 'onClickImage'");
        view2131362016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImage(p0);
            }
        });
        // The four camera views share one handler, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.large_camera_icon, "method 'onClickCameraIcon'");
        view2131362261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCameraIcon(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_icon_1, "method 'onClickCameraIcon'");
        view2131361934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCameraIcon(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_icon_2, "method 'onClickCameraIcon'");
        view2131361935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCameraIcon(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_icon_3, "method 'onClickCameraIcon'");
        view2131361936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCameraIcon(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // repeated call reaches the throw.
        RecipeCommentGalleryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentImageGallery = null;

        // Each anonymous listener holds the holder, so the listener is removed before the view
        // reference is dropped. Otherwise the view would keep the holder reachable.
        view2131362013.setOnClickListener(null);
        view2131362013 = null;
        view2131362014.setOnClickListener(null);
        view2131362014 = null;
        view2131362015.setOnClickListener(null);
        view2131362015 = null;
        view2131362016.setOnClickListener(null);
        view2131362016 = null;
        view2131362261.setOnClickListener(null);
        view2131362261 = null;
        view2131361934.setOnClickListener(null);
        view2131361934 = null;
        view2131361935.setOnClickListener(null);
        view2131361935 = null;
        view2131361936.setOnClickListener(null);
        view2131361936 = null;
    }
}
