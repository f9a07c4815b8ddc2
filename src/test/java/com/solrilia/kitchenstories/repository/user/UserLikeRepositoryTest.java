package com.solrilia.kitchenstories.repository.user;

import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteService_Factory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule a like rests on (liking through the screens is tested with the comment list and the likes tab): a like
 * shows at once and is undone when the backend does not take it, here for want of a login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLikeRepositoryTest {
    private final SocialTestGraph graph = new SocialTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void withoutALoginALikeIsUndoneLocally() {
        UserLikeRepository likes = UserLikeRepository_Factory.newInstance(graph.ultron,
                UserLikeCacheManager_Factory.newInstance(SQLiteService_Factory.newInstance(graph.context)),
                CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences);

        likes.saveLike(graph.recipe("r-1"), 0);
        assertTrue(likes.isLiked("r-1"));

        SocialTestGraph.await(() -> !likes.isLiked("r-1"));
    }
}
