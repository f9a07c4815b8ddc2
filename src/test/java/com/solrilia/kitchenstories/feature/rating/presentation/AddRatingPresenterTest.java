package com.solrilia.kitchenstories.feature.rating.presentation;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.rating.R;
import com.solrilia.kitchenstories.repository.comment.CommentRepository_Factory;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;
import com.solrilia.kitchenstories.repository.rating.RatingRepository;
import com.solrilia.kitchenstories.repository.rating.RatingRepository_Factory;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rating a recipe through the rating screen's presenter and the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddRatingPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void aRecipeRatedOnTheRatingScreenKeepsItsRating() {
        RatingRepository ratings = RatingRepository_Factory.newInstance(graph.ultron);
        EnterCommentPresenter comments = new EnterCommentPresenter(CommentRepository_Factory.newInstance(graph.context,
                FileSystemDataSource_Factory.newInstance(graph.context), MultipartBodyProvider_Factory.newInstance(), graph.ultron),
                graph.users, graph.navigator, graph.tracking);
        AddRatingPresenter presenter = new AddRatingPresenter(comments, ratings, graph.navigator, graph.resources, graph.tracking);
        presenter.bindFeedItem(graph.recipe("r-1"));
        presenter.onLifecycleStart();
        // the user's rating so far: none, so the next one is posted
        SocialTestGraph.await(() -> ((AddRatingPresenterState) presenter.saveState()).getRatingState() == 1);

        presenter.setRating(Rating.FOUR_STARS);
        presenter.resetComment();
        SocialTestGraph.await(() -> !graph.navigator.backMessages.isEmpty());
        assertEquals(graph.resources.getString(R.string.thank_you_make_great), graph.navigator.backMessages.get(0));

        List<Resource<Rating>> stored = new ArrayList<>();
        ratings.getRating("r-1").subscribe(stored::add);
        SocialTestGraph.await(() -> stored.size() == 2);
        assertEquals(Rating.FOUR_STARS, ((Resource.Success<Rating>) stored.get(1)).getData());
    }
}
