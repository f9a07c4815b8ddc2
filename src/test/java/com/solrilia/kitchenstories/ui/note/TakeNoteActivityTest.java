/*
 * Seeds a Realm note for one recipe uid, opens the note screen for that uid, and checks that the
 * text field shows the stored note. After an edit, it calls submitNote on the screen's note
 * fragment and checks that the stored value was updated.
 */
package com.solrilia.kitchenstories.ui.note;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.UserSetting;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest generation's recipe note: opened for a recipe, it shows the stored note and saves the edited text. */
@RunWith(RobolectricTestRunner.class)
public class TakeNoteActivityTest {
    @Test
    public void showsTheRecipesNoteAndSavesTheEditedText() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        realm.beginTransaction();
        // A UserSetting with type note and the recipe's uid is the record this test expects the
        // screen to read and update.
        UserSetting stored = realm.createObject(UserSetting.class);
        stored.setUid("note-recipe");
        stored.setType("note");
        stored.setValue("Less salt");
        realm.commitTransaction();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeNoteActivity.class)
                .putExtra(TakeNoteActivity.EXTRA_RECIPE_UID, "note-recipe");
        // The note screen is opened only after the commit, so the stored note already exists when
        // it loads.
        TakeNoteActivity screen = Robolectric.buildActivity(TakeNoteActivity.class, intent).setup().get();
        EditText text = screen.findViewById(R.id.note_layout_text);
        assertEquals("Less salt", text.getText().toString());

        text.setText("Less salt, more pepper");
        // what the screen's done action runs before it leaves
        ((TakeNoteFragment) screen.getSupportFragmentManager().findFragmentByTag(TakeNoteFragment.TAG)).submitNote();
        // The value is read back from Realm by the same uid, so the assertion checks what was
        // written rather than what the field shows.
        assertEquals("Less salt, more pepper", UserSetting.getExistingNoteFor(KitchenStoriesApp.getRealmInstance(), "note-recipe").getValue());
    }
}
