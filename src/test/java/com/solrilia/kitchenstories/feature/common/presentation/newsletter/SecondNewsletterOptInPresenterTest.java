package com.solrilia.kitchenstories.feature.common.presentation.newsletter;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repository.common.model.settings.SecondNewsletterOptInState;
import com.solrilia.kitchenstories.ultron.model.user.NewsletterOptInState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
}
