package com.solrilia.kitchenstories.feature.cookbooks;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.SocialData;
import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookBottomSheetDialogFragment;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * Cookbooks from the start, logged in by e-mail: the recipe's Save button opens the choose sheet, which loads the cook's
 * cookbooks and shows its title (it crashed on its title's format string). Not reached yet: the sheet's cookbook list
 * lays out no rows, so saving into a cookbook and the cookbook screens are left (issue 25).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CookbookScreensTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppScreens.startBackend();
        SocialData.put(backend);
    }

    /** The choose-cookbook sheet, which the recipe's screen shows as its own dialog. */
    private static DialogFragment chooseSheet(KitchenStoriesActivity main) {
        for (Fragment screen : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof ChooseCookbookBottomSheetDialogFragment) return (DialogFragment) child;
            }
        }
        return null;
    }

    @Test
    public void theSaveButtonOpensTheChooseSheet() throws Exception {
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        RecyclerView detail = SocialData.openRecipe(main);
        SocialData.scrollTo(main, detail, "Save");
        AppScreens.tapText(main, "Save");
        DialogFragment[] sheet = new DialogFragment[1];
        assertTrue(AppScreens.await(() -> (sheet[0] = chooseSheet(main)) != null && sheet[0].getDialog() != null));
        View sheetView = sheet[0].getDialog().getWindow().getDecorView();
        assertTrue(AppScreens.await(() -> {
            AppScreens.idle();
            sheetView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            sheetView.layout(0, 0, 720, 1280);
            return AppScreens.findText(sheetView, "Save to cookbook") != null;
        }));
    }
}
