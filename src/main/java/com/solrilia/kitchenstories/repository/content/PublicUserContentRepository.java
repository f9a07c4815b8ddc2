/*
 * Loads a public user's profile and three paged lists belonging to that user from the Ultron
 * client, and maps the responses into domain models. The lists are feed items from one cookbook,
 * recipes, and cookbooks. Each list method builds an anonymous function that takes a zero-based
 * page index, requests the matching one-based page, logs any failure, and converts the response
 * into LoadedPageData. That result's hasMorePages flag is true when the response's next link is
 * non-empty. The function is wrapped in a PageLoader and returned. The injected Ultron instance is
 * the only state, and every loader the repository creates shares it.
 */
package com.solrilia.kitchenstories.repository.content;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItemMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.user.UltronCookbookMapperKt;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoader;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipePage;
import com.solrilia.kitchenstories.ultron.model.user.UltronCookbook;
import com.solrilia.kitchenstories.ultron.model.user.UltronCookbookPage;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

/**
 * Holds nothing but the Ultron client, so one instance can hand out any number of independent page
 * loaders.
 */
public final class PublicUserContentRepository implements PublicUserContentRepositoryApi {
    /**
     * Final and set once in the constructor; the anonymous page functions read it through
     * access$getUltron$p.
     */
    private final Ultron ultron;

    /**
     * checkNotNullParameter throws on a null client, so the field is never null afterwards.
     */
    public PublicUserContentRepository(Ultron ultron) {
        Intrinsics.checkNotNullParameter(ultron, "ultron");
        this.ultron = ultron;
    }

    /**
     * Only logs; doOnError does not consume the error, so it still reaches the subscriber of
     * getPublicUser.
     */
    private static void logPublicUserError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "error");
        UltronErrorHelperKt.handleLoggingWithException(error, "could not load public user");
    }

    /**
     * Fetches the user by slug, logs a failure, and maps the Ultron model with UserMapper. The map
     * sits ahead of applyIoToMainSingle, whereas the page loaders below map after that helper.
     */
    @Override
    public Single<PublicUser> getPublicUser(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        Single<PublicUser> publicUser = this.ultron.getPublicUser(slug).doOnError(error -> logPublicUserError(error)).map(UserMapper::toPublicUserFromUltron);
        // Throws NullPointerException with the given text if the chain is null; otherwise it
        // leaves the Single untouched.
        Intrinsics.checkNotNullExpressionValue(publicUser, "ultron.loadPublicUser(forSlug = slug)\n        .doOnError { error -> handleLoggingWithException(error, \"could not load public user\") }\n        .map(UltronPublicUser::toDomainModel)");
        return RxExtensionsKt.applyIoToMainSingle(publicUser);
    }

    /**
     * Both ids are captured by the page function, so every page request targets the same user and
     * cookbook. Building the function issues no request; requests start only when the function is
     * invoked.
     */
    @Override
    public PageLoaderApi<FeedItem> getUserFeedItems(final String userId, final String cookbookId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
        // Function from a zero-based page index to one page of feed items; the PageLoader reaches
        // it through invoke.
        final Function1<Integer, Single<LoadedPageData<FeedItem>>> pageFunction = new Function1<Integer, Single<LoadedPageData<FeedItem>>>() {

            private void logError(Throwable error) {
                Intrinsics.checkNotNullExpressionValue(error, "error");
                UltronErrorHelperKt.handleLoggingWithException(error, "could not load feed items for user cookbook");
            }

            // Maps every wrapper in the page to a FeedItem and keeps their order.
            // collectionSizeOrDefault returns the real size when data is a Collection and 10
            // otherwise, and is used only as the list's initial capacity.
            private LoadedPageData<FeedItem> toLoadedPage(UltronFeedItemPage ultronFeedItemPage) {
                int collectionSizeOrDefault;
                Iterable<UltronFeedItemWrapper> feedItemSummaries = ultronFeedItemPage.getData();
                collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(feedItemSummaries, 10);
                ArrayList feedItems = new ArrayList(collectionSizeOrDefault);
                for (UltronFeedItemWrapper ultronFeedItemWrapper : feedItemSummaries) {
                    feedItems.add(FeedItemMapperKt.fromUltronFeedItemSummary(ultronFeedItemWrapper));
                }
                // hasMorePages comes from the next link. A page of 3 items with a non-empty next
                // string yields LoadedPageData of 3 items and true. An empty next string yields
                // false, which marks the last page.
                return new LoadedPageData<>(feedItems, ultronFeedItemPage.getLinks().getNext().length() > 0);
            }

            // Builds the request without subscribing to it. For example, pageIndex 0 asks Ultron
            // for page 1 and pageIndex 2 for page 3. A failed request is logged and then still
            // delivered as an error.
            public final Single<LoadedPageData<FeedItem>> loadPage(int pageIndex) {
                // Ultron page numbers start at 1
                Single<UltronFeedItemPage> request = PublicUserContentRepository.access$getUltron$p(PublicUserContentRepository.this).getUserCookbookRecipes(userId, cookbookId, pageIndex + 1).doOnError(error -> logError(error));
                Intrinsics.checkNotNullExpressionValue(request, "ultron.loadPublicUserCookbookFeedItems(userId, cookbookId, pageNumber = pageIndex + 1 /* Note: Ultron pages start at 1 */)\n            .doOnError { error -> handleLoggingWithException(error, \"could not load feed items for user cookbook\") }");
                // The conversion to LoadedPageData is chained after applyIoToMainSingle, so it
                // runs on whatever scheduler that helper hands results to.
                Single<LoadedPageData<FeedItem>> loadedPage = RxExtensionsKt.applyIoToMainSingle(request).map(page -> toLoadedPage(page));
                Intrinsics.checkNotNullExpressionValue(loadedPage, "ultron.loadPublicUserCookbookFeedItems(userId, cookbookId, pageNumber = pageIndex + 1 /* Note: Ultron pages start at 1 */)\n            .doOnError { error -> handleLoggingWithException(error, \"could not load feed items for user cookbook\") }\n            .applySchedulers()\n            .map {\n                LoadedPageData(\n                    data = it.data.map(UltronFeedItemWrapper::toSimpleDomainModel),\n                    hasMorePages = it.links.next.isNotEmpty()\n                )\n            }");
                return loadedPage;
            }

            @Override
            public Single<LoadedPageData<FeedItem>> invoke(Integer pageIndex) {
                // Unboxes the index, so a null Integer throws NullPointerException here.
                return loadPage(pageIndex.intValue());
            }
        };
        // Each call returns a new PageLoader around its own function, so separate calls never
        // share a page function.
        return new PageLoader<>(pageFunction);
    }

    /**
     * Same paging shape as getUserFeedItems but for the user's recipes; only userId is captured.
     */
    @Override
    public PageLoaderApi<Recipe> getUserRecipes(final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        final Function1<Integer, Single<LoadedPageData<Recipe>>> pageFunction = new Function1<Integer, Single<LoadedPageData<Recipe>>>() {

            private void logError(Throwable error) {
                Intrinsics.checkNotNullExpressionValue(error, "error");
                UltronErrorHelperKt.handleLoggingWithException(error, "could not load recipes for user");
            }

            // Converts each UltronRecipe to a preview Recipe with RecipeMapper in the same order.
            // hasMorePages is true exactly when the next link has at least one character.
            private LoadedPageData<Recipe> toLoadedPage(UltronRecipePage ultronRecipePage) {
                int collectionSizeOrDefault;
                Iterable<UltronRecipe> recipes = ultronRecipePage.getData();
                collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(recipes, 10);
                ArrayList previewRecipes = new ArrayList(collectionSizeOrDefault);
                for (UltronRecipe ultronRecipe : recipes) {
                    previewRecipes.add(RecipeMapper.toPreviewRecipe(ultronRecipe));
                }
                return new LoadedPageData<>(previewRecipes, ultronRecipePage.getLinks().getNext().length() > 0);
            }

            // pageIndex 1 becomes Ultron page 2, and the third argument is a fixed true on every
            // request. Errors are logged with a recipe-specific message and passed on downstream.
            public final Single<LoadedPageData<Recipe>> loadPage(int pageIndex) {
                // Ultron page numbers start at 1
                Single<UltronRecipePage> request = PublicUserContentRepository.access$getUltron$p(PublicUserContentRepository.this).loadPublicUserRecipes(userId, pageIndex + 1, true).doOnError(error -> logError(error));
                Intrinsics.checkNotNullExpressionValue(request, "ultron.loadPublicUserRecipes(userId, pageNumber = pageIndex + 1 /* Note: Ultron pages start at 1 */)\n            .doOnError { error -> handleLoggingWithException(error, \"could not load recipes for user\") }");
                Single<LoadedPageData<Recipe>> loadedPage = RxExtensionsKt.applyIoToMainSingle(request).map(page -> toLoadedPage(page));
                Intrinsics.checkNotNullExpressionValue(loadedPage, "ultron.loadPublicUserRecipes(userId, pageNumber = pageIndex + 1 /* Note: Ultron pages start at 1 */)\n            .doOnError { error -> handleLoggingWithException(error, \"could not load recipes for user\") }\n            .applySchedulers()\n            .map { LoadedPageData(data = it.data.map(UltronRecipe::toSimpleDomainModel), hasMorePages = it.links.next.isNotEmpty()) }");
                return loadedPage;
            }

            @Override
            public Single<LoadedPageData<Recipe>> invoke(Integer pageIndex) {
                return loadPage(pageIndex.intValue());
            }
        };
        return new PageLoader<>(pageFunction);
    }

    /**
     * Paged loader for the user's cookbooks, mapped with UltronCookbookMapperKt.toCookbook. It
     * otherwise follows the same index, logging and next-link rules as the two loaders above.
     */
    @Override
    public PageLoaderApi<Cookbook> getUserCookbooks(final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        final Function1<Integer, Single<LoadedPageData<Cookbook>>> pageFunction = new Function1<Integer, Single<LoadedPageData<Cookbook>>>() {

            private void logError(Throwable error) {
                Intrinsics.checkNotNullExpressionValue(error, "error");
                UltronErrorHelperKt.handleLoggingWithException(error, "could not load cookbooks for user");
            }

            // Maps every UltronCookbook to a Cookbook in order. An empty data list gives an empty
            // page whose hasMorePages still follows the next link.
            private LoadedPageData<Cookbook> toLoadedPage(UltronCookbookPage ultronCookbookPage) {
                int collectionSizeOrDefault;
                Iterable<UltronCookbook> data = ultronCookbookPage.getData();
                collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(data, 10);
                ArrayList cookbooks = new ArrayList(collectionSizeOrDefault);
                for (UltronCookbook ultronCookbook : data) {
                    cookbooks.add(UltronCookbookMapperKt.toCookbook(ultronCookbook));
                }
                return new LoadedPageData<>(cookbooks, ultronCookbookPage.getLinks().getNext().length() > 0);
            }

            // pageIndex 0 requests page 1 with size 10000, so a second page is only needed once a
            // user has more cookbooks than that.
            public final Single<LoadedPageData<Cookbook>> loadPage(int pageIndex) {
                // very large page size; Ultron page numbers start at 1
                Single<UltronCookbookPage> request = PublicUserContentRepository.access$getUltron$p(PublicUserContentRepository.this).getUserCookbooks(userId, 10000, pageIndex + 1).doOnError(error -> logError(error));
                Intrinsics.checkNotNullExpressionValue(request, "ultron.loadPublicUserCookbooks(userId, VERY_LARGE_PAGE_SIZE, pageNumber = pageIndex + 1 /* Note: Ultron pages start at 1 */)\n            .doOnError { error -> handleLoggingWithException(error, \"could not load cookbooks for user\") }");
                Single<LoadedPageData<Cookbook>> loadedPage = RxExtensionsKt.applyIoToMainSingle(request).map(page -> toLoadedPage(page));
                Intrinsics.checkNotNullExpressionValue(loadedPage, "ultron.loadPublicUserCookbooks(userId, VERY_LARGE_PAGE_SIZE, pageNumber = pageIndex + 1 /* Note: Ultron pages start at 1 */)\n            .doOnError { error -> handleLoggingWithException(error, \"could not load cookbooks for user\") }\n            .applySchedulers()\n            .map { LoadedPageData(data = it.data.map(UltronCookbook::toDomainModel), hasMorePages = it.links.next.isNotEmpty()) }");
                return loadedPage;
            }

            @Override
            public Single<LoadedPageData<Cookbook>> invoke(Integer pageIndex) {
                return loadPage(pageIndex.intValue());
            }
        };
        return new PageLoader<>(pageFunction);
    }

    /**
     * Static accessor through which the anonymous page functions read the private ultron field of
     * their enclosing repository.
     */
    public static final Ultron access$getUltron$p(PublicUserContentRepository publicUserContentRepository) {
        return publicUserContentRepository.ultron;
    }
}
