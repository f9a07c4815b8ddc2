package com.solrilia.kitchenstories.ultron.adapter;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection;
import com.solrilia.kitchenstories.ultron.model.feed.FeedPage;
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed's typed modules and content items, as the app's Ultron Moshi reads them: a module or item of a type the
 * older feed does not show is dropped, and the rest of the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedModuleJsonAdapterTest {
    @Test
    public void modulesAndItemsOfOtherTypesAreDropped() throws Exception {
        String json = ("{'data': [{'type': 'author_carousel', 'author_carousel': {}},"
                + " {'type': 'collection', 'collection': {'title': 'New this week', 'content': [{'type': 'article'},"
                + " {'type': 'recipe', 'recipe': {'id': 'r-1', 'title': 'Tomato soup', 'cell_image': {'url': 'u'}}}]}}]}").replace('\'', '"');

        FeedPage page = KSMoshiBuilder.INSTANCE.buildMoshi().adapter(FeedPage.class).fromJson(json);

        assertEquals(1, page.getData().size());
        FeedModuleCollection collection = (FeedModuleCollection) page.getData().get(0);
        assertEquals("New this week", collection.getTitle());
        assertEquals(1, collection.getContent().size());
        assertEquals("Tomato soup", ((FeedModuleRecipeItem) collection.getContent().get(0)).getRecipe().getTitle());
    }
}
