/*
 * Rates a recipe with a comment and a photo through EnterCommentPresenter, built on the app's real
 * comment repository over the graph's backend client. The screen is a dynamic proxy. Its only real
 * answer is to getImagePath, where takePhoto writes a JPEG into the file the presenter names.
 * Submitting twice must still leave exactly one image and one comment with that text on r-1 in the
 * backend.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.solrilia.kitchenstories.base.util.bitmap.ImageFileHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.rating.R;
import com.solrilia.kitchenstories.repository.comment.CommentRepository_Factory;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;
import com.solrilia.kitchenstories.repository.rating.RatingRepository;
import com.solrilia.kitchenstories.repository.rating.RatingRepository_Factory;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rating a recipe through the rating screen's presenter and the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddRatingPresenterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own logged-in graph, shut
     * down again in tearDown.
     */
    private final SocialTestGraph graph = new SocialTestGraph().logIn();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void aCommentWithAPhotoTakenOnTheRatingScreenReachesTheBackendWithItsPhoto() {
        // The repository is built from the generated factories with the graph's context, file
        // source, multipart provider and backend client, like the app's own wiring.
        EnterCommentPresenter comments = new EnterCommentPresenter(CommentRepository_Factory.newInstance(graph.context,
                FileSystemDataSource_Factory.newInstance(graph.context), MultipartBodyProvider_Factory.newInstance(), graph.ultron),
                graph.users, graph.navigator, graph.tracking);
        // the screen as AddRatingActivity answers: the camera has written the photo to the file the presenter named
        comments.attachView((EnterCommentViewMethods) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EnterCommentViewMethods.class},
                (proxy, method, args) -> method.getName().equals("getImagePath") ? takePhoto((ImageInfo) args[1]) : null));
        // The recipe, text and image are set before any submit, in this order.
        comments.setFeedItemToComment(graph.recipe("r-1"));
        comments.setCommentText("Golden brown after 20 minutes");
        // addCommentImage asks the view for a path, which makes the proxy write the photo.
        // handleImageResult then gets no result data, so the image can only come from that file.
        comments.addCommentImage(0);
        comments.handleImageResult(null);
        comments.submitComment();
        // Both submits run back to back. The counts below require the second one to add neither a
        // second image nor a second comment.
        comments.submitComment(); // a second tap while the first is still saving

        // Polls until the backend lists any image for r-1 (page 1, 20 per page), since the upload
        // finishes off the test thread.
        SocialTestGraph.await(() -> !graph.ultron.getCommentImages("r-1", 1, 20).blockingGet().getData().isEmpty());
        assertEquals(1, graph.ultron.getCommentImages("r-1", 1, 20).blockingGet().getData().size());
        // Only comments whose original text equals the one sent are counted. Exactly one must be
        // found.
        assertEquals(1, graph.ultron.getCommentsForItem("r-1", 1, 20, null).blockingGet().getData().stream()
                .filter(comment -> "Golden brown after 20 minutes".equals(comment.getOriginalComment())).count());
    }

    /**
     * The photo's file is built from ImageFileHelper's directory and file name for the ImageInfo
     * the presenter passed. A 64 by 48 bitmap is written there as a JPEG at quality 90. A write
     * failure becomes an AssertionError so the test fails at once. The name from ImageHelper is
     * what the proxy returns to the presenter.
     */
    private String takePhoto(ImageInfo info) {
        File photo = new File(ImageFileHelper.getImageDirectory(graph.context, info), ImageFileHelper.getImageFileName(info));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return ImageHelper.getResultImageName(null, graph.context, info);
    }
}
