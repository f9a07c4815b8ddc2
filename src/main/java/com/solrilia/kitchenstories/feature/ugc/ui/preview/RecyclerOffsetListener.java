/*
 * Function1 callback that initRecyclerViews hands to withStatusBarInsets for the main list. The
 * boxed invoke unboxes its Number argument and delegates to the int overload, which reads the
 * toolbar height through the activity's static accessor.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview;

import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyHeaderDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Moves the sticky header below the reported top inset plus the toolbar.
 */
final class RecyclerOffsetListener extends Lambda implements Function1 {
    final StickyHeaderDecoration stickyHeaderDecoration;
    final UgcPreviewActivity activity;

    RecyclerOffsetListener(StickyHeaderDecoration stickyHeaderDecoration, UgcPreviewActivity activity) {
        super(1);
        this.stickyHeaderDecoration = stickyHeaderDecoration;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Example: an inset of 24 with a 56-pixel toolbar sets the offset to 80, replacing the
     * getListTopOffset value the decoration was built with.
     */
    public final void invoke(int offset) {
        this.stickyHeaderDecoration.setOffset(offset + UgcPreviewActivity.access$getToolbarHeight(this.activity));
    }
}
