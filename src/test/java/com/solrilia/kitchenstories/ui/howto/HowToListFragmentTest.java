/*
 * Stores one how-to video with category cutting in Realm, hosts the how-to list fragment in a
 * TermsActivity container, and checks that the knife skills list shows the video while the baking
 * list stays empty. Tapping the row must start the video player with the stored link.
 */
package com.solrilia.kitchenstories.ui.howto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.ui.signup.TermsActivity;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The oldest how-to list, in an oldest screen's container: a stored knife skills video shows in its row and plays when tapped. */
@RunWith(RobolectricTestRunner.class)
public class HowToListFragmentTest {
    @Test
    public void showsTheStoredVideosAndPlaysTheTappedOne() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        // Realm objects can only be created inside a write transaction, and the fragment's queries
        // see them only after the commit.
        realm.beginTransaction();
        HowToVideo video = realm.createObject(HowToVideo.class);
        video.setCategory("cutting");
        video.setTitle("Dicing an onion");
        video.setLink("http://127.0.0.1/videos/dicing.mp4");
        video.setPreviewImage("");
        realm.commitTransaction();
        // TermsActivity serves here only as a host whose layout has the container the fragment is
        // placed in.
        TermsActivity host = Robolectric.buildActivity(TermsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new HowToListFragment(), "HowToListFragment").commitNow();

        RecyclerView knifeSkills = host.findViewById(R.id.fragment_howto_knife_skills_list);
        // An exact width and an at-most height give the list a real size, so it creates its first
        // row.
        knifeSkills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        knifeSkills.layout(0, 0, 1080, 800);
        View cell = knifeSkills.getChildAt(0);
        assertEquals("Dicing an onion", ((TextView) cell.findViewById(R.id.howtovideo_item_title)).getText().toString());
        // The cutting category places the video only in the knife skills list, so the baking
        // list's adapter has no items.
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.fragment_howto_baking_list)).getAdapter().getItemCount());

        cell.findViewById(R.id.howtovideo_item_root).performClick();
        // Idling the looper runs any navigation the click posts instead of running it at once.
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the stored link unchanged under the extra_url key.
        assertEquals("http://127.0.0.1/videos/dicing.mp4", player.getStringExtra("extra_url"));
    }
}
