/*
 * Immutable view state for the comments preview, built from one comment list resource and the
 * item's total comment count. The error string resource and the view-all flag are computed in the
 * constructor. The loading flag and the mapped preview list are computed lazily on first read and
 * then cached. Equality, hashing and the text form use only the two constructor inputs, since
 * every other field is derived from them.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.presentation.comment.CommentViewModel;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommentPreviewViewModel {
    private final Lazy loading;
    private final Integer errorCode;
    private final ListResource<Comment> resource;
    private final Lazy previewComments;
    private final boolean showViewAllLink;
    private final int feedItemCommentsCount;

    public CommentPreviewViewModel(final ListResource<Comment> commentResource, int feedItemCommentsCount) {
        resource = commentResource;
        this.feedItemCommentsCount = feedItemCommentsCount;
        loading = LazyKt.lazy(new IsLoadingLambda());

        Integer errorRes = null;
        // Only an Error resource yields an error string resource; any other resource leaves
        // errorCode null.
        if (commentResource instanceof ListResource.Error) {
            errorRes = UltronErrorHelper.getErrorStringRes(((ListResource.Error) commentResource).getError());
        }
        errorCode = errorRes;

        List<Comment> commentList = commentResource.getData();
        boolean showViewAllLink = commentList == null ? false : commentList.isEmpty();
        this.showViewAllLink = showViewAllLink && feedItemCommentsCount > 0;

        previewComments = LazyKt.lazy(new PreviewCommentsLambda());
    }

    public final Integer getErrorCode() {
        return errorCode;
    }

    public final boolean hasMoreComments() {
        return showViewAllLink;
    }

    public final List<CommentViewModel> getPreviewComments() {
        return (List<CommentViewModel>) previewComments.getValue();
    }

    public final boolean isLoading() {
        return ((Boolean) loading.getValue()).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentPreviewViewModel)) {
            return false;
        }
        CommentPreviewViewModel commentPreviewViewModel = (CommentPreviewViewModel) obj;
        return Intrinsics.areEqual(resource, commentPreviewViewModel.resource) && feedItemCommentsCount == commentPreviewViewModel.feedItemCommentsCount;
    }

    @Override
    public int hashCode() {
        // The resource is non-null here, since the constructor already dereferences it through
        // getData().
        return (resource.hashCode() * 31) + Integer.hashCode(feedItemCommentsCount);
    }

    @Override
    public String toString() {
        return "CommentPreviewViewModel(commentResource=" + resource + ", feedItemCommentsCount=" + feedItemCommentsCount + ')';
    }

    /**
     * Maps each comment in the resource's data to a CommentViewModel, keeping the same order. It
     * runs once, through the lazy holder.
     */
    final class PreviewCommentsLambda extends Lambda<List<? extends CommentViewModel>> implements Function0<List<? extends CommentViewModel>> {
        PreviewCommentsLambda() {
            super(0);
        }

        @Override
        public final List<CommentViewModel> invoke() {
            List<Comment> commentList = resource.getData();
            List<CommentViewModel> arrayList = null;
            if (commentList != null) {
                // Sizes the list to the data's size; the default of 10 only applies to iterables
                // that are not collections.
                arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(commentList, 10));
                Iterator<Comment> iterator = commentList.iterator();

                while (iterator.hasNext()) {
                    Comment comment = iterator.next();
                    arrayList.add(new CommentViewModel(comment));
                }
            }

            // Null data yields an empty list rather than null, so callers can iterate without a
            // null check.
            if (arrayList == null) {
                arrayList = CollectionsKt.emptyList();
            }
            return arrayList;
        }
    }

    /**
     * Reports true only for a Loading resource. It is evaluated once through the lazy holder and
     * boxed to satisfy Function0.
     */
    final class IsLoadingLambda extends Lambda implements Function0 {

        IsLoadingLambda() {
            super(0);
        }

        final boolean isLoading() {
            return resource instanceof ListResource.Loading;
        }

        @Override
        public Object invoke() {
            return Boolean.valueOf(isLoading());
        }
    }
}
