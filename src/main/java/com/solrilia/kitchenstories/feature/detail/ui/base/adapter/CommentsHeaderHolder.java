/*
 * Row holder for the comments header of a detail screen. It shows a title joining the
 * comment-image count and the comment count, plus a button whose label depends on whether any
 * comments exist. Clicks on the header layout and on the button both go through notifyPresenter,
 * which reports a tracking event naming the target hit and whether this header is at the top or
 * bottom. bind must run before any click, because notifyPresenter reads the position that bind
 * stores and throws if it is missing.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.DetailsHolderCommentsHeaderBinding;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseCommentableDetailPresenter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CommentsHeaderHolder extends RecyclerView.ViewHolder {
    
    private final BaseCommentableDetailPresenter presenter;
    /**
     * The binding is created on first access from itemView, which the super call has already
     * inflated.
     */
    private final Lazy<DetailsHolderCommentsHeaderBinding> binding$delegate;
    private final String commentCountText;
    private final String pictureCountText;
    /**
     * Stays null until bind sets it; only the tracking in notifyPresenter reads it.
     */
    private CommentsHeaderPosition position;
    
    public CommentsHeaderHolder(ViewGroup parent, BaseCommentableDetailPresenter presenter) {
        // Inflates the layout without attaching it to parent, leaving that to RecyclerView.
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.details_holder_comments_header, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.binding$delegate = LazyKt.lazy(new Function0<DetailsHolderCommentsHeaderBinding>() {
            @Override
            public final DetailsHolderCommentsHeaderBinding invoke() {
                return DetailsHolderCommentsHeaderBinding.bind(itemView);
            }
        });
        final CommentsHeaderHolder holder = this;
        // Each listener captures the holder and forwards the clicked view, because notifyPresenter
        // picks the tracking target from that view's id.
        getBinding().containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                onHeadlineClick(holder, p0);
            }
        });
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                onButtonClick(holder, p0);
            }
        });
        // The two format strings are read from resources once per holder; bind fills them in for
        // each feed item.
        Context context = this.itemView.getContext();
        String commentCountText = context.getString(R.string.feed_detail_comments_header_comment_count);
        Intrinsics.checkNotNullExpressionValue(commentCountText, "context.getString(R.string.feed_detail_comments_header_comment_count)");
        this.commentCountText = commentCountText;
        String pictureCountText = context.getString(R.string.feed_detail_comments_header_picture_count);
        Intrinsics.checkNotNullExpressionValue(pictureCountText, "context.getString(R.string.feed_detail_comments_header_picture_count)");
        this.pictureCountText = pictureCountText;
    }
    
    private static final void onHeadlineClick(CommentsHeaderHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.notifyPresenter(it);
    }
    
    private static final void onButtonClick(CommentsHeaderHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.notifyPresenter(it);
    }
    
    private final DetailsHolderCommentsHeaderBinding getBinding() {
        return binding$delegate.getValue();
    }
    
    /**
     * A view whose id is details_holder_comments_header_layout counts as HEADLINE; any other view,
     * such as the action button, counts as BUTTON.
     */
    private final void notifyPresenter(View view) {
        BaseCommentableDetailPresenter baseCommentableDetailPresenter = presenter;
        PropertyValue target = view.getId() == R.id.details_holder_comments_header_layout ? PropertyValue.HEADLINE : PropertyValue.BUTTON;
        CommentsHeaderPosition commentsHeaderPosition = position;
        // A click that arrives before bind has set a position throws here instead of sending a
        // tracking event.
        if (commentsHeaderPosition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("position");
            throw null;
        }
        // TOP is reported as PropertyValue.TOP, and any other position as BOTTOM.
        baseCommentableDetailPresenter.trackCommentAction(target, commentsHeaderPosition == CommentsHeaderPosition.TOP ? PropertyValue.TOP : PropertyValue.BOTTOM);
    }
    
    public final void bind(FeedItem feedItem, CommentsHeaderPosition position) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(position, "position");
        this.position = position;
        // A comment count of exactly 0 selects the empty-state label; any other count selects the
        // label for existing comments.
        getBinding().actionButton.setText(feedItem.getCommentsCount() == 0 ? R.string.feed_detail_comments_header_empty_button_text : R.string.feed_detail_comments_header_have_comment_button_text);
        TextView textView = getBinding().titleText;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] args = new Object[2];
        Locale locale = Locale.getDefault();
        String format2 = this.pictureCountText;
        // Each count is turned into text by NumberHelper.formatCount and then put into its
        // resource format using the default locale.
        Object[] args2 = { NumberHelper.formatCount(feedItem.getCommentImagesCount()) };
        String format = String.format(locale, format2, Arrays.copyOf(args2, args2.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        args[0] = format;
        Locale locale2 = Locale.getDefault();
        String format3 = this.commentCountText;
        Object[] args3 = { NumberHelper.formatCount(feedItem.getCommentsCount()) };
        String format4 = String.format(locale2, format3, Arrays.copyOf(args3, args3.length));
        Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(locale, format, *args)");
        args[1] = format4;
        // The picture part comes first and the comment part second, so parts A and B give the
        // title "A - B".
        String format5 = String.format("%s - %s", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format5, "java.lang.String.format(format, *args)");
        textView.setText(format5);
    }
}
