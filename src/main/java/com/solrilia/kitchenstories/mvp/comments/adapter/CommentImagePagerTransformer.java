package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The comment image pager's page change (lost class, written from CommentImageActivity): a page fades
 * out as it leaves the middle and fades in as it arrives.
 */
public class CommentImagePagerTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
