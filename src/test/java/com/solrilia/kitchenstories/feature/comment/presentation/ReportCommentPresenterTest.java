/*
 * Reports comments through ReportCommentPresenter, wired to a real UltronServiceImpl and a
 * SocialTestGraph backend, and observes the outcome as events on a private EventBus. The test
 * registers itself on the bus before reporting, so its two subscriber methods collect success and
 * error events into one list. report waits until that list is non-empty and takes the oldest
 * event. JUnit creates a new instance, and with it a new graph and server, for each test, and
 * tearDown stops that server.
 */
package com.solrilia.kitchenstories.feature.comment.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.comment.presentation.report.ReportCommentPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.report.ReportCommentPresenter_Factory;
import com.solrilia.kitchenstories.feature.comment.presentation.report.ViewMethods;
import com.solrilia.kitchenstories.repository.common.event.CommentReportedEvent;
import com.solrilia.kitchenstories.service.impl.UltronServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reporting a comment through the report comment screen's presenter and the app's UltronService, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportCommentPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph();
    private final EventBus eventBus = new EventBus();
    private final List<Object> events = new ArrayList<>();
    /**
     * Set by the attached view when the presenter closes the screen; it is never reset, so it
     * stays true after the first report.
     */
    private boolean closed;

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Subscribe
    public void onReported(CommentReportedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onReportFailed(CommentReportedEvent.CommentReportedErrorEvent event) {
        events.add(event);
    }

    /** Presses the report button with the given cause's label for the comment and waits for the outcome. */
    private Object report(String commentId, int cause) {
        // Each provider hands over the graph's objects. The UltronServiceImpl shares this test's
        // eventBus and gets no HTTP cache.
        ReportCommentPresenter presenter = ReportCommentPresenter_Factory.provideInstance(
                () -> new UltronServiceImpl(eventBus, graph.ultron, (okhttp3.Cache) null), () -> graph.preferences, () -> eventBus,
                () -> graph.navigator, () -> graph.tracking);
        presenter.attachView(new ViewMethods() {
            @Override public void closeScreen() { closed = true; }
            @Override public String getStringFromResource(int res) { return graph.context.getString(res); }
        });
        // The comment id must be set before the click, which passes the cause's label text rather
        // than its resource id.
        presenter.setPresenterData(commentId);
        presenter.onReportButtonClicked(graph.context.getString(cause));
        SocialTestGraph.await(() -> !events.isEmpty());
        // Removing the event makes the next call wait for its own outcome.
        return events.remove(0);
    }

    @Test
    public void aReportedCommentReachesTheBackendAndAnUnknownOneFails() {
        eventBus.register(this);
        Object reported = report("cm-1", com.solrilia.kitchenstories.feature.comment.R.string.report_comment_cause_spam);
        assertTrue(closed);
        assertTrue(((CommentReportedEvent) reported).success);
        assertEquals(R.string.report_comments_success, ((CommentReportedEvent) reported).eventType);

        // A report for cm-unknown ends in the error event rather than a success.
        Object refused = report("cm-unknown", com.solrilia.kitchenstories.feature.comment.R.string.report_comment_cause_hate);
        assertTrue(refused instanceof CommentReportedEvent.CommentReportedErrorEvent);
    }
}
