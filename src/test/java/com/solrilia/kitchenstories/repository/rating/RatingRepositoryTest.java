package com.solrilia.kitchenstories.repository.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the rating rests on (rating a recipe is tested through the rating screen): only a missing rating
 * reads as "none yet", any other failure as an error; a rating that the backend refuses fails its post.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingRepositoryTest {
    private final SocialTestGraph graph = new SocialTestGraph();
    private final RatingRepository ratings = RatingRepository_Factory.newInstance(graph.ultron);

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void withoutALoginTheRatingReadsAsAnErrorNotAsNoRating() {
        List<Resource<Rating>> read = new ArrayList<>();
        ratings.getRating("r-1").subscribe(read::add);
        SocialTestGraph.await(() -> read.size() == 2);

        assertTrue(read.get(0) instanceof Resource.Loading);
        assertTrue(read.get(1) instanceof Resource.Error);
    }

    @Test
    public void aRatingForARecipeTheBackendDoesNotKnowIsRefused() {
        graph.logIn();
        List<Throwable> errors = new ArrayList<>();
        List<Boolean> completed = new ArrayList<>();
        ratings.postRating("no-such-recipe", Rating.FOUR_STARS).subscribe(() -> completed.add(true), errors::add);
        SocialTestGraph.await(() -> !errors.isEmpty() || !completed.isEmpty());

        assertTrue(completed.isEmpty());
        assertEquals("rating.feed_item.does_not_exist", ((UltronErrorException) errors.get(0)).getFirstErrorMessage());
    }
}
