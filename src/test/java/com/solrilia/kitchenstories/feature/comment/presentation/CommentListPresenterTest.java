package com.solrilia.kitchenstories.feature.comment.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.comment.presentation.list.CommentListPresenter;
import com.solrilia.kitchenstories.repository.comment.CommentRepository_Factory;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.repository.user.UserLikeCacheManager_Factory;
import com.solrilia.kitchenstories.repository.user.UserLikeRepository_Factory;
import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting a comment through the comment list's presenter and the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentListPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The list presenter as the graph builds it; the like cache's SQLite service is not built yet, so the likes live in a set here. */
    private CommentListPresenter presenter(Recipe recipe) {
        CommentListPresenter presenter = new CommentListPresenter(
                CommentRepository_Factory.newInstance(graph.context, FileSystemDataSource_Factory.newInstance(graph.context),
                        MultipartBodyProvider_Factory.newInstance(), graph.ultron),
                UserLikeRepository_Factory.newInstance(graph.ultron, UserLikeCacheManager_Factory.newInstance(new LikeIds()),
                        CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences),
                graph.users, graph.preferences, graph.navigator, graph.tracking);
        presenter.addImageToComment(recipe, null);
        return presenter;
    }

    /** The like ids the SQLite service would keep; comment lists hold no shopping list. */
    private static final class LikeIds implements SQLiteServiceApi {
        private final Set<String> ids = new HashSet<>();

        @Override public void addLikeId(String itemId) { ids.add(itemId); }
        @Override public void deleteLikeId(String itemId) { ids.remove(itemId); }
        @Override public Set<String> getLikeIds() { return new HashSet<>(ids); }
        @Override public void overwriteLikeIds(Set<String> newLikeIds) { ids.clear(); ids.addAll(newLikeIds); }
        @Override public void createShoppingListItem(Recipe recipe, float servingsCount) { }
        @Override public void createShoppingListItem(com.solrilia.kitchenstories.ultron.model.recipe.Recipe recipe, float servingsCount) { }
        @Override public void deleteShoppingList(String uid) { }
        @Override public List<ShoppingItem> getAllShoppingItems() { return new ArrayList<>(); }
        @Override public UnifiedShoppingList getShoppingItem(String uid) { return null; }
        @Override public void updateIngredientBoughtState(SqlIngredient ingredient, boolean checked) { }
    }

    private static List<String> texts(CommentListPresenter presenter) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < presenter.getItemCount(); position++) {
            Comment comment = presenter.getCommentAt(position);
            if (comment != null) texts.add(comment.getOriginalComment());
        }
        return texts;
    }

    @Test
    public void aPostedCommentIsFoundInTheRecipesCommentList() {
        Recipe recipe = graph.recipe("r-1");
        CommentListPresenter writer = presenter(recipe);
        writer.onCommentTextEntered("Even better with blueberries");
        SocialTestGraph.await(() -> texts(writer).contains("Even better with blueberries"));

        CommentListPresenter reader = presenter(recipe);
        reader.refresh();
        SocialTestGraph.await(reader::isDataLoaded);
        List<String> loaded = texts(reader);
        assertTrue(loaded.toString(), loaded.contains("Even better with blueberries"));
        assertTrue(loaded.toString(), loaded.contains("Made these on Sunday, very fluffy!"));
        assertEquals(0, graph.navigator.routes.size());
    }
}
