/*
 * Checks CommentListPresenter's like count for one comment across two resumes, each of which reads
 * one gallery detail result from a navigator built as a dynamic proxy. The proxy answers getResult
 * for comment/gallery/detail by taking the next queued result, and returns null for every other
 * call. The presenter's other collaborators are passed as null.
 */
package com.solrilia.kitchenstories.feature.comment.presentation;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail.CommentGalleryLikesResult;
import com.solrilia.kitchenstories.feature.comment.presentation.list.CommentListPresenter;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.ultron.model.user.UserType;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment list's like counts after the gallery detail hands back its like changes. */
@RunWith(RobolectricTestRunner.class)
public class CommentListPresenterTest {
    @Test
    public void aCommentLikedThenUnlikedInTheGalleryShowsItsServerCount() {
        Deque<NavigationResult> galleryResults = new ArrayDeque<>();
        // Queued in the order the resumes read them: first with cm-1 in the first set (the like),
        // then with cm-1 in the second set (the unlike).
        galleryResults.add(new NavigationResultOk(new CommentGalleryLikesResult(Collections.singleton("cm-1"), Collections.emptySet())));
        galleryResults.add(new NavigationResultOk(new CommentGalleryLikesResult(Collections.emptySet(), Collections.singleton("cm-1"))));
        NavigatorMethods navigator = (NavigatorMethods) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NavigatorMethods.class},
                (proxy, method, args) -> method.getName().equals("getResult") && "comment/gallery/detail".equals(args[0]) ? galleryResults.poll() : null);
        CommentListPresenter presenter = new CommentListPresenter(null, null, null, null, navigator, null);
        // The comment's server count is 5, passed as the eighth argument.
        Comment comment = new Comment("cm-1", "Nice", "en", "en", "", new PublicUser("u-1", "Cook", UserType.community, null, null, "", "", ""),
                new Date(0), 5, 0, new ArrayList<>(), new ArrayList<>(), null, null, new ArrayList<>());

        // The first resume applies the like, so 5 + 1 = 6; the second applies the unlike and
        // brings the count back to 5.
        presenter.onLifecycleResumeCommentListBase();
        assertEquals(6, presenter.getLikeCount(comment));
        presenter.onLifecycleResumeCommentListBase();
        assertEquals(5, presenter.getLikeCount(comment));
    }
}
