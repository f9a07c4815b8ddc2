/*
 * Parses web links and launcher shortcut names into DeepLink values and checks the fields screens
 * read: destination, type, slug or keyword, and UTM parameters. Paths with no known destination,
 * including the bare site root, come back as links that DeepLinkExtensions reports invalid. An
 * unknown shortcut name gives null. A DeepLink written to a Parcel and read back must equal the
 * original, which is how it travels between screens.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Deep links as the app reads them from a link's URI or from a launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void recipeLinkSkipsTheLocaleAndKeepsSlugAndUtmParameters() {
        // The path's first segment is a locale and is skipped. The last segment becomes the slug,
        // and each utm_ query parameter lands in the UTM map under its own name.
        DeepLink link = UrlHelper.parseDeepLink("https://www.recipehub.example/de/rezepte/pancakes?utm_source=news&utm_medium=mail");

        assertEquals(DeepLinkDestination.DESTINATION_RECIPE_DETAIL, link.getDestination());
        assertEquals(DeepLinkType.LINK, link.getType());
        assertEquals("pancakes", link.getSlug());
        assertEquals("news", link.getUtmParameter().get("utm_source"));
        assertEquals("mail", link.getUtmParameter().get("utm_medium"));
    }

    @Test
    public void searchLinkCarriesItsKeywordAndOtherPathsAreInvalid() {
        // The search path takes its keyword from the search query parameter.
        DeepLink search = UrlHelper.parseDeepLink("https://www.recipehub.example/en/search?search=pasta");
        assertEquals(DeepLinkDestination.DESTINATION_SEARCH_KEYWORD, search.getDestination());
        assertEquals("pasta", search.getKeyword());

        // The same destination family without a query, on a localized path, gives plain search
        // with no keyword.
        assertEquals(DeepLinkDestination.DESTINATION_SEARCH, UrlHelper.parseDeepLink("https://www.recipehub.example/suche").getDestination());
        // An unknown path and the root both still parse to a DeepLink, rather than null, but one
        // marked invalid.
        assertTrue(DeepLinkExtensions.isInvalid(UrlHelper.parseDeepLink("https://www.recipehub.example/impressum")));
        assertTrue(DeepLinkExtensions.isInvalid(UrlHelper.parseDeepLink("https://www.recipehub.example/")));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        DeepLink shoppingList = DeepLinkExtensions.fromShortcut("SHORTCUT_DESTINATION_SHOPPING_LIST");

        assertEquals(DeepLinkDestination.DESTINATION_SHOPPING_LIST, shoppingList.getDestination());
        assertEquals(DeepLinkType.APP_SHORTCUT, shoppingList.getType());
        // Unlike unknown link paths, an unknown shortcut name gives no DeepLink at all.
        assertNull(DeepLinkExtensions.fromShortcut("SHORTCUT_UNKNOWN"));
    }

    @Test
    public void linkSurvivesTheParcelBetweenScreens() {
        // A link with a UTM map and a source URL, so the round trip below compares those fields
        // through equals as well.
        DeepLink link = new DeepLink(DeepLinkDestination.DESTINATION_ARTICLE_DETAIL, DeepLinkType.LINK, "42", null, null,
                Collections.singletonMap("utm_campaign", "spring"), "https://www.recipehub.example/stories/42");
        Parcel parcel = Parcel.obtain();
        link.writeToParcel(parcel, 0);
        // Rewinds the parcel. Without it, createFromParcel would start reading after the data just
        // written.
        parcel.setDataPosition(0);

        assertEquals(link, DeepLink.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
