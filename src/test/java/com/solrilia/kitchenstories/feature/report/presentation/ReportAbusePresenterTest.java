package com.solrilia.kitchenstories.feature.report.presentation;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.report.R;
import com.solrilia.kitchenstories.repository.user.ReportAbuseRepository_Factory;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reporting a comment through the report screen's presenter and the app's repository, against the backend stand-in: a
 * report the backend refuses closes the screen too, with the message that it could not be sent (the stored and the
 * repeated report run through the screens in CommentScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAbusePresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private String report(String commentId) {
        ReportAbusePresenter presenter = new ReportAbusePresenter(graph.resources,
                ReportAbuseRepository_Factory.newInstance(graph.ultron, graph.preferences), graph.navigator, graph.tracking);
        presenter.configure(commentId, null, PropertyValue.COMMENT);
        presenter.onReportButtonClicked(graph.resources.getString(R.string.d));
        SocialTestGraph.await(() -> !graph.navigator.backMessages.isEmpty());
        return graph.navigator.backMessages.get(0);
    }

    @Test
    public void aReportTheBackendRefusesClosesWithTheGeneralMessage() {
        assertEquals(graph.resources.getString(R.string.a), report("cm-unknown"));
    }
}
