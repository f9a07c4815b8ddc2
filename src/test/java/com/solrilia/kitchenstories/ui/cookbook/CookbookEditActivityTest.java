package com.solrilia.kitchenstories.ui.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest cookbook editor opened without a cookbook creates one: an empty form; a cookbook without a title is not saved. */
@RunWith(RobolectricTestRunner.class)
public class CookbookEditActivityTest {
    @Test
    public void opensAnEmptyFormAndAsksForTheMissingTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookbookEditActivity.class);
        CookbookEditActivity screen = Robolectric.buildActivity(CookbookEditActivity.class, intent).setup().get();

        EditText title = screen.findViewById(R.id.edit_cookbook_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("", title.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_cookbook_images_list).getVisibility());

        screen.submitCookbook();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(StandardDialog.TAG));
    }
}
