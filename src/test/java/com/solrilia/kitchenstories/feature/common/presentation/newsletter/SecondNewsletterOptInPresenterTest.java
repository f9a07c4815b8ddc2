package com.solrilia.kitchenstories.feature.common.presentation.newsletter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.KSImageView;
import com.solrilia.kitchenstories.repository.common.model.settings.SecondNewsletterOptInState;
import com.solrilia.kitchenstories.ultron.model.user.NewsletterOptInState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The second newsletter opt-in: seen once shown, and a confirmed opt-in reaches the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecondNewsletterOptInPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void aConfirmedOptInIsSavedForTheUser() {
        SecondNewsletterOptInPresenter presenter = new SecondNewsletterOptInPresenter(
                graph.users, graph.preferences, graph.navigator, graph.tracking);
        presenter.onLifecycleCreate();
        assertEquals(SecondNewsletterOptInState.HAS_SEEN, graph.preferences.getSecondsNewsletterOptInState());

        presenter.confirmNewsletterOptIn();

        SocialTestGraph.await(() -> graph.ultron.getCurrentUser().blockingGet().getNewsletterOptInState() == NewsletterOptInState.allowed);
    }

    @Test
    public void thePicturesFallbackToItsOriginalAddressEndsOnThePlaceholder() {
        // the screen's picture, in a plain activity (the graph binds no injector for the screen itself)
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KSImageView image = new KSImageView(screen);
        screen.setContentView(image);
        image.loadUrl("https://images.recipes.example/recipeImages/R964-photo-final-02.jpg", true);
        // the sized address fails, then the original one, and the view is back to its placeholder
        SocialTestGraph.await(() -> image.getTag(R.id.ks_imageview_original) == null);
    }
}
