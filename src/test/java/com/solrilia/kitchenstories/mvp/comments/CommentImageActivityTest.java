/*
 * Builds two comment images, each with its own author, and opens the image screen on the second of
 * them. It then checks that the pager holds both pages, starts on position 1, and that this page
 * shows the name "team".
 */
package com.solrilia.kitchenstories.mvp.comments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.User;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest comment screens: the images of a comment, opened with them, show one a page with the name of their
 * author (and the flag of where they were taken).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentImageActivityTest {
    @Test
    public void theImagesOfACommentShowWithTheirAuthor() {
        ArrayList<CommentImage> images = new ArrayList<>();
        // One image per name, so "cook" is at index 0 and "team" at index 1.
        for (String name : new String[] {"cook", "team"}) {
            CommentImage image = new CommentImage();
            image.comment = "c-" + name;
            image.image = "http://localhost/" + name + ".png";
            image.author = User.createUserWithUsername(name);
            image.created = new Date();
            images.add(image);
        }
        // The images go in as a parcelable list, and position 1 selects "team", the second entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentImageActivity.class)
                .putParcelableArrayListExtra("extra_data", images).putExtra("extra_position", 1)
                .putExtra("extra_open_from", "PAGE_COMMENTS");
        CommentImageActivity activity = Robolectric.buildActivity(CommentImageActivity.class, intent).setup().get();

        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The page for position 1 is found by the tag 1, and its user_name view must show that
        // image's author.
        TextView author = pager.findViewWithTag(1).findViewById(R.id.user_name);
        assertEquals("team", author.getText().toString());
    }
}
