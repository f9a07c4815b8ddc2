/*
 * Presents one shopping list on its detail screen. A caller sets a MiniUnifiedShoppingList, and
 * loadShoppingList fetches the full UnifiedShoppingList from ShoppingListService once and caches
 * it with a minimal Recipe for navigation. refreshView, sharing, deleting and opening the recipe
 * all read that cached list and report through ViewMethods and TrackingApi. Check changes arrive
 * as ShoppingItemEvent on the main thread and update the cached ingredients in place, while
 * ShoppingListDeletedEvent clears the cache. setMiniShoppingList must run before loadShoppingList,
 * and loading must happen before the list-based actions have a list to work on.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.detail;

import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.repository.common.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.repository.common.event.ShoppingListDeletedEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.ultron.model.user.UserType;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.ShoppingListTrackEvent;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.coroutines.Continuation;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ShoppingListDetailPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
   private final ShareManagerApi shareManager;
   private final ShoppingListService shoppingListService;
   private final EventBus eventBus;
   private final NavigatorMethods navigator;
   private final TrackingApi tracking;
   /**
    * Entry data from the caller; it decides which list loadShoppingList fetches and which uid
    * deleteShoppingList removes.
    */
   private MiniUnifiedShoppingList miniShoppingList;
   /**
    * Loaded list: null until loadShoppingList finds one and again after a
    * ShoppingListDeletedEvent, and each action treats null as nothing to show.
    */
   private UnifiedShoppingList shoppingList;
   /**
    * Built only in loadShoppingList from the loaded list and read only by openRecipe; stays null
    * if no list was ever loaded.
    */
   private Recipe recipe;

   public ShoppingListDetailPresenter(ShareManagerApi shareManager, ShoppingListService shoppingListService, EventBus eventBus, NavigatorMethods navigator, TrackingApi tracking) {
      super();
      this.shareManager = shareManager;
      this.shoppingListService = shoppingListService;
      this.eventBus = eventBus;
      this.navigator = navigator;
      this.tracking = tracking;
   }

   public MiniUnifiedShoppingList getMiniShoppingList() {
      return this.miniShoppingList;
   }

   public void setMiniShoppingList(MiniUnifiedShoppingList miniShoppingList) {
      this.miniShoppingList = miniShoppingList;
   }

   public void setShoppingList(UnifiedShoppingList shoppingList) {
      this.shoppingList = shoppingList;
   }

   @Override
   public void loadShoppingList() {
      // Loads only once: while a list is cached, repeated calls neither fetch it again nor rebuild
      // the recipe.
      if (this.getShoppingList() == null) {
         MiniUnifiedShoppingList list = this.getMiniShoppingList();
         UnifiedShoppingList unifiedShoppingList;
         // Without a mini list nothing is fetched, so shoppingList stays null and refreshView
         // shows the empty state.
         if (list != null) {
            // Aggregated lists come from getUnifiedShoppingList, which takes no id; other lists
            // are looked up by their recipe uid.
            if (list.isAggregated()) {
               unifiedShoppingList = this.shoppingListService.getUnifiedShoppingList();
            } else {
               ShoppingListService service = this.shoppingListService;
               String id = list.getRecipeUid();
               // A missing uid still leads to a lookup, made with the empty string instead of
               // being skipped.
               if (id == null) {
                  id = "";
               }

               unifiedShoppingList = service.getShoppingList(id);
            }

            this.setShoppingList(unifiedShoppingList);
         }

         // Read again because the service may have returned null; the recipe is built only for a
         // non-null list.
         unifiedShoppingList = this.getShoppingList();
         if (unifiedShoppingList != null) {
            // Minimal recipe that is enough to open the recipe detail from this list
            String recipeId = unifiedShoppingList.getRecipeUid();
            String recipeTitle = unifiedShoppingList.getRecipeTitle();
            // The author is a fixed PublicUser, not the recipe's real author.
            PublicUser user = new PublicUser("id", "name", UserType.community, null, null, "", "", "");
            Image image = null;
            // Only the first image URL is used, with width and height 0; with no URL the recipe
            // has no image.
            if (unifiedShoppingList.getImageUrl(0) != null) {
               String imageUrl = unifiedShoppingList.getImageUrl(0);
               image = Image.Companion.fromUrl(imageUrl, "", 0, 0);
            }

            RecipeType type = unifiedShoppingList.getRecipeType();
            this.recipe = new Recipe(recipeId, recipeTitle, user, image, type);
         }

      }
   }

   @Override
   public void refreshView() {
      // The choice rests only on whether a list is cached; with no attached view nothing is shown.
      if (this.getShoppingList() != null) {
         ViewMethods view = this.getView();
         if (view != null) {
            view.showShoppingList();
         }
      } else {
         ViewMethods view = this.getView();
         if (view != null) {
            view.showEmptyState();
         }
      }

   }

   @Override
   public void shareShoppingList() {
      UnifiedShoppingList list = this.getShoppingList();
      if (list != null) {
         // Scans for the first unchecked ingredient, and an empty list counts as all checked. For
         // example, [checked, unchecked, checked] stops at the second item with allChecked false.
         List<SqlIngredient> ingredients = list.getIngredients();
         boolean allChecked;
         if (ingredients instanceof Collection && ingredients.isEmpty()) {
            allChecked = true;
         } else {
            Iterator<SqlIngredient> iterator = ingredients.iterator();

            do {
               if (!iterator.hasNext()) {
                  allChecked = true;
                  break;
               }

               SqlIngredient ingredient = iterator.next();
               if (!ingredient.checked) {
                  allChecked = false;
                  break;
               }
            } while(true);
         }

         // Nothing is left to share when every item is already checked
         if (allChecked) {
            ViewMethods view = this.getView();
            if (view != null) {
               view.showNothingToShare();
            }
         } else {
            // Tracking follows the share: with 1 of 3 items unchecked it reports uncheckedItems 1
            // and allItems 3, and the page value tells consolidated lists from single ones.
            this.shareManager.shareShoppingList(list);
            TrackingApi trackingApi = this.getTrackingApi();
            PropertyValue value = list.isAggregated() ? PropertyValue.SHOPPING_LIST_CONSOLIDATED : PropertyValue.SHOPPING_LIST;
            int uncheckedItems = list.countUncheckedIngredients();
            int allItems = list.getIngredients().size();
            String id = list.getRecipeUid();
            String recipeId = list.getRecipeContentId();
            String recipeTitle = list.getRecipeTitle();
            trackingApi.trackEvent(TrackEvent.Companion.shoppingListShared(value, uncheckedItems, allItems, recipeTitle, recipeId, id));
         }
      }

   }

   @Override
   public Object getTrackEvent(Continuation<? super TrackEvent> $completion) {
      UnifiedShoppingList list = this.getShoppingList();
      int uncheckedItems = list != null ? list.countUncheckedIngredients() : 0;
      list = this.getShoppingList();
      List<SqlIngredient> ingredients = list != null ? list.getIngredients() : null;
      int allItems = ingredients != null ? ingredients.size() : 0;
      list = this.getShoppingList();
      String recipeTitle = list != null ? list.getRecipeTitle() : null;
      if (recipeTitle == null) {
         recipeTitle = "";
      }

      list = this.getShoppingList();
      String recipeId = list != null ? list.getRecipeContentId() : null;
      if (recipeId == null) {
         recipeId = "";
      }

      list = this.getShoppingList();
      String id = list != null ? list.getRecipeUid() : null;
      if (id == null) {
         id = "";
      }

      list = this.getShoppingList();
      boolean consolidated = false;
      if (list != null) {
         consolidated = list.isAggregated();
      }

      TrackEvent event;
      // Consolidated lists report the number of recipes instead of the recipe title and ids.
      if (consolidated) {
         ShoppingListTrackEvent trackEvents = ShoppingListTrackEvent.INSTANCE;
         list = this.getShoppingList();
         int recipeCount;
         if (list != null) {
            recipeCount = list.getNumberOfRecipes();
         } else {
            recipeCount = 0;
         }

         event = trackEvents.shoppingListAllPage(recipeCount, uncheckedItems, allItems);
      } else {
         ShoppingListTrackEvent trackEvents = ShoppingListTrackEvent.INSTANCE;
         event = trackEvents.shoppingListPage(uncheckedItems, allItems, recipeTitle, recipeId, id);
      }

      return event;
   }

   @Override
   public void deleteShoppingList() {
      // The uid comes from the mini list, not the loaded list, so deletion is requested even
      // before loading; with no mini list null is passed.
      MiniUnifiedShoppingList miniList = this.getMiniShoppingList();
      this.shoppingListService.deleteShoppingList(miniList == null ? null : miniList.getRecipeUid());
      // Tracking needs the loaded list's counts, so it is skipped when none is cached; the view is
      // told of the deletion either way, and the cached list is not cleared here.
      UnifiedShoppingList list = this.getShoppingList();
      if (list != null) {
         TrackingApi trackingApi = this.getTrackingApi();
         ShoppingListTrackEvent trackEvents = ShoppingListTrackEvent.INSTANCE;
         int uncheckedItems = list.countUncheckedIngredients();
         int allItems = list.getIngredients().size();
         String id = list.getRecipeUid();
         String recipeId = list.getRecipeContentId();
         String recipeTitle = list.getRecipeTitle();
         trackingApi.trackEvent(trackEvents.deleteShoppingListButton(uncheckedItems, allItems, recipeTitle, recipeId, id));
      }

      ViewMethods view = this.getView();
      if (view != null) {
         view.showListDeleted();
      }

   }

   @Override
   public void setIngredientChecked(SqlIngredient ingredient, boolean checked) {
      this.shoppingListService.setIngredientChecked(ingredient, checked);
   }

   @Override
   public UnifiedShoppingList getShoppingList() {
      return this.shoppingList;
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onShoppingItemEvent(ShoppingItemEvent event) {
      UnifiedShoppingList list = this.getShoppingList();
      if (list != null) {
         // Positions outside the cached ingredients are ignored; for example, position 3 on a
         // 3-item list changes and tracks nothing.
         int position = event.position;
         if (0 <= position && position < list.getIngredients().size()) {
            SqlIngredient ingredient = list.getIngredients().get(event.position);
            // Updates the cached ingredient in place, so the scan in shareShoppingList sees the
            // new state without reloading.
            ingredient.checked = event.checked;
            TrackingApi trackingApi = this.getTrackingApi();
            TrackEvent trackEvent;
            ShoppingListTrackEvent trackEvents;
            // Checking and unchecking are tracked as separate events built from the same fields.
            if (event.checked) {
               trackEvents = ShoppingListTrackEvent.INSTANCE;
               boolean consolidated = list.isAggregated();
               String name = ingredient.name;
               String recipeTitle = list.getRecipeTitle();
               String recipeId = list.getRecipeContentId();
               String id = list.getRecipeUid();
               trackEvent = trackEvents.checkShoppingListItem(consolidated, name, recipeTitle, recipeId, id);
            } else {
               trackEvents = ShoppingListTrackEvent.INSTANCE;
               boolean consolidated = list.isAggregated();
               String name = ingredient.name;
               String recipeTitle = list.getRecipeTitle();
               String recipeId = list.getRecipeContentId();
               String id = list.getRecipeUid();
               trackEvent = trackEvents.uncheckShoppingListItem(consolidated, name, recipeTitle, recipeId, id);
            }

            trackingApi.trackEvent(trackEvent);
         }
      }

   }

   /**
    * Does not read the event: any deletion clears the cache, so a later loadShoppingList fetches
    * again, and shows the empty state.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onShoppingListEvent(ShoppingListDeletedEvent event) {
      this.setShoppingList(null);
      ViewMethods view = this.getView();
      if (view != null) {
         view.showEmptyState();
      }

   }

   @Override
   public void openRecipe() {
      UnifiedShoppingList list = this.getShoppingList();
      if (list != null) {
         // Nothing happens for lists with an empty recipe content id or for external recipes.
         CharSequence recipeId = list.getRecipeContentId();
         if (recipeId.length() == 0) {
            return;
         }

         if (list.getRecipeType() == RecipeType.external) {
            return;
         }

         // The tap is tracked before navigating, even when no recipe was built and no navigation
         // follows.
         TrackingApi trackingApi = this.getTrackingApi();
         TrackEvent trackEvent = ShoppingListTrackEvent.INSTANCE.shoppingListToRecipeButton(list.countUncheckedIngredients(), list.getIngredients().size(), list.getRecipeTitle(), list.getRecipeContentId(), list.getRecipeUid());
         trackingApi.trackEvent(trackEvent);
         Recipe localRecipe = this.recipe;
         if (localRecipe != null) {
            CommonNavigatorMethodExtensionsKt.openFeedItemDetail(this.navigator, localRecipe, Page.PAGE_SHOPPING_LIST, null);
         }
      }

   }

   /**
    * Base-class hooks that return the instances injected through the constructor.
    */
   @Override
   protected EventBus getEventBus() {
      return this.eventBus;
   }

   @Override
   protected TrackingApi getTrackingApi() {
      return this.tracking;
   }
}
