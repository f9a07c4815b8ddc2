package com.solrilia.kitchenstories.feature.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The article detail: an article opened by its link is loaded from the backend stand-in and its content shows on
 * the screen, hosted as the "detail/article/as_new_activity" route hosts it (EmptyContainerActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class ArticleDetailTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void anArticleOpenedByItsLinkShowsItsContent() {
        Bundle arguments = new Bundle();
        arguments.putParcelable("deeplink", new DeepLink(DeepLinkDestination.DESTINATION_ARTICLE_DETAIL, DeepLinkType.LINK, "a-1", null, null, null, null));
        Intent intent = new Intent(graph.base.context, EmptyContainerActivity.class)
                .putExtra("EXTRA_FRAGMENT_CLASS", ArticleDetailFragment.class)
                .putExtra("EXTRA_FRAGMENT_ARGUMENTS", arguments);
        EmptyContainerActivity activity = Robolectric.buildActivity(EmptyContainerActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();

        RecyclerView list = activity.findViewById(com.solrilia.kitchenstories.feature.common.R.id.p2);
        SocialTestGraph.await(() -> shows(screen, "Soup season") && list.getAdapter().getItemCount() > 2);
        // the article's text, further down its list
        boolean shown = false;
        for (int position = 0; position < list.getAdapter().getItemCount() && !shown; position++) {
            list.scrollToPosition(position);
            SocialTestGraph.await(() -> true);
            shown = shows(list, "A pot of soup keeps for days and only gets better.");
        }
        assertTrue(shown);
    }
}
