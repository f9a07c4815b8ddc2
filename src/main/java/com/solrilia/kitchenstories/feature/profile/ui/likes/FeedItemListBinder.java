package com.solrilia.kitchenstories.feature.profile.ui.likes;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding;

import unnamed.bz0;
import unnamed.e01;
import unnamed.ef1;

/**
 * Function object handed to viewBindingProperty that returns FragmentFeedItemListBinding.bind for
 * the given root view. It holds no state, so one shared instance serves every fragment.
 */
final class FeedItemListBinder extends e01 implements bz0<View, FragmentFeedItemListBinding> {
    public static final FeedItemListBinder instance = new FeedItemListBinder();

    FeedItemListBinder() {
        super(1, FragmentFeedItemListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentFeedItemListBinding;", 0);
    }

    @Override
    public final FragmentFeedItemListBinding invoke(View view) {
        ef1.f(view, "p0");
        return FragmentFeedItemListBinding.bind(view);
    }
}
