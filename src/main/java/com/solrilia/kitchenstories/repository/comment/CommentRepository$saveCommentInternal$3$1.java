/*
 * Error callback for the image upload that starts after a comment is saved; it takes the Throwable
 * and returns Unit without acting on it.
 */
package com.solrilia.kitchenstories.repository.comment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CommentRepository$saveCommentInternal$3$1 extends Lambda implements Function1 {
    /**
     * One shared instance is enough, since the callback keeps no state.
     */
    public static final CommentRepository$saveCommentInternal$3$1 INSTANCE = new CommentRepository$saveCommentInternal$3$1();

    CommentRepository$saveCommentInternal$3$1() {
        super(1);
    }

    // upload errors are ignored
    public final void handleError(Throwable error) {
    }

    @Override
    public Object invoke(Object o) {
        handleError((Throwable) o);
        return Unit.INSTANCE;
    }
}
