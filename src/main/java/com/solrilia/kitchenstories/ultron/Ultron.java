/*
 * Declares the HTTP endpoints of a backend API as a Retrofit service interface. Retrofit builds
 * the implementation and turns each method's annotations into a request, resolving the relative
 * path against the base URL of the Retrofit instance that creates the service. Methods return
 * either a Retrofit Call, which the caller executes or enqueues, or an RxJava Single or
 * Completable, which sends nothing until it is subscribed. Many paths are declared more than once,
 * once for each model family and return style, so changing one endpoint usually means editing
 * every declaration of that path. A nested helper fills in default arguments for two of the
 * methods.
 */
package com.solrilia.kitchenstories.ultron;

import com.solrilia.kitchenstories.ultron.model.article.UltronArticle;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticlePage;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.article.ArticlePage;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipePage;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchPage;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithFacebook;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithGoogle;
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithMail;
import com.solrilia.kitchenstories.ultron.model.base.UltronDataOrError;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.base.UltronIdList;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.base.UltronUrl;
import com.solrilia.kitchenstories.ultron.model.feed.FeedPage;
import com.solrilia.kitchenstories.ultron.model.upload.AuthenticationData;
import com.solrilia.kitchenstories.ultron.model.upload.NewsletterOptInData;
import com.solrilia.kitchenstories.ultron.model.upload.UserUploadData;
import com.solrilia.kitchenstories.ultron.model.user.User;
import com.solrilia.kitchenstories.ultron.model.user.UserToken;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentPage;
import com.solrilia.kitchenstories.ultron.model.base.TilePage;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;
import com.solrilia.kitchenstories.ultron.model.user.CookbookPage;
import com.solrilia.kitchenstories.ultron.model.comment.UltronComment;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentPage;
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedPage;
import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredient;
import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredientUnitPage;
import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredientsAdditionalInfoPage;
import com.solrilia.kitchenstories.ultron.model.personalisation.UltronPersonalizationOptions;
import com.solrilia.kitchenstories.ultron.model.personalisation.UltronPreferenceSet;
import com.solrilia.kitchenstories.ultron.model.rating.UltronUserRating;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipePage;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronUpdateRecipe;
import com.solrilia.kitchenstories.ultron.model.search.SearchSuggestionPage;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategory;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategoryPage;
import com.solrilia.kitchenstories.ultron.model.upload.CommentUploadData;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.upload.Installation;
import com.solrilia.kitchenstories.ultron.model.upload.PollVoteUploadData;
import com.solrilia.kitchenstories.ultron.model.upload.ReportAbuseUploadData;
import com.solrilia.kitchenstories.ultron.model.user.UltronCookbook;
import com.solrilia.kitchenstories.ultron.model.user.UltronCookbookPage;
import com.solrilia.kitchenstories.ultron.model.user.UltronPrivateUser;
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser;
import com.solrilia.kitchenstories.ultron.model.user.UltronSignUpData;
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdateNewsletterOptIn;
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdatePassword;
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdateUser;
import com.solrilia.kitchenstories.ultron.model.user.UltronUserToken;
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensil;
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensilAdditionalInfoPage;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoPage;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every method needs exactly one HTTP method annotation. Return types such as Single and
 * Completable only work if an RxJava call adapter is registered on the Retrofit instance.
 */
public interface Ultron {

    @GET("utensils/{utensilId}/")
    Single<UltronUtensil> getUtensil(@Path("utensilId") String utensilId);

    /**
     * page_size is a primitive int and is always sent, even when the caller passes 0. The nullable
     * Integer and Boolean parameters further down are left out of the query when they are null.
     */
    @GET("utensils/additional-information/")
    Single<UltronUtensilAdditionalInfoPage> getUtensilAdditionalInfo(@Query("page_size") int pageSize);

    @GET("ingredients/{ingredientId}/")
    Single<UltronIngredient> getIngredient(@Path("ingredientId") String ingredientId);

    @GET("ingredients/additional-information/")
    Single<UltronIngredientsAdditionalInfoPage> getIngredientAdditionalInfo(@Query("page_size") int pageSize);

    @GET("ingredients/units/")
    Single<UltronIngredientUnitPage> getIngredientUnits(@Query("page_size") int pageSize);

    /**
     * Several methods below also target users/me/ with GET, PUT or DELETE and differ only in body
     * shape and response model, so changing that endpoint touches all of them.
     */
    @GET("users/me/")
    Single<UltronPrivateUser> getCurrentUser();

    @PUT("users/me/")
    Single<UltronError> updatePassword(@Body UltronUpdatePassword password);

    @Multipart
    @PUT("users/me/")
    Single<UltronDataOrError<UltronPrivateUser>> updateProfile(@Part MultipartBody.Part user);

    /**
     * Overloaded by updateUser(UserUploadData) further down, which returns the plain User model
     * instead of a data-or-error wrapper.
     */
    @PUT("users/me/")
    Single<UltronDataOrError<UltronPrivateUser>> updateUser(@Body UltronUpdateUser user);

    /**
     * Overloads the later updateNewsletterOptIn(NewsletterOptInData). Java chooses between them by
     * the argument's static type, so a bare null argument is ambiguous and will not compile.
     */
    @PUT("users/me/")
    Single<UltronDataOrError<UltronPrivateUser>> updateNewsletterOptIn(@Body UltronUpdateNewsletterOptIn newsletterOptIn);

    /**
     * The link travels as a single query value and is encoded, so any & or = inside it cannot
     * split it into extra parameters.
     */
    @GET("users/me/external-recipe-preview/")
    Single<UltronDataOrError<UltronRecipe>> getExternalRecipePreview(@Query("url") String recipeLink);

    @Multipart
    @PUT("users/me/")
    Single<UltronDataOrError<UltronPrivateUser>> uploadProfileImage(@Part("images") RequestBody body);

    /**
     * Completable drops the response body and reports only success or failure.
     */
    @DELETE("users/me/")
    Completable deleteCurrentUser();

    /**
     * The order=featured query is fixed in the path, so every call asks for it. getFeed further
     * down uses the same path without the query.
     */
    @GET("feed/?order=featured")
    Single<UltronFeedPage> getFeaturedFeed();

    @GET("users/{forSlug}/")
    Single<UltronPublicUser> getPublicUser(@Path("forSlug") String forSlug);

    /**
     * The fixed ids=true query makes this the ID-list form of users/me/likes/. getLikedFeedItems
     * uses the same path without it and gets feed item pages instead.
     */
    @GET("users/me/likes/?ids=true")
    Single<UltronIdList> getLikedItemIds();

    /**
     * The arguments come in the order page, then pageSize, and both are int, so swapping them
     * still compiles. getCookbookItems and getUserCookbooks further down take them the other way
     * round.
     */
    @GET("users/me/likes/")
    Single<UltronFeedItemPage> getLikedFeedItems(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The liked item's identifier goes in the body as an UltronId, while removeLike puts it in the
     * path.
     */
    @POST("users/me/likes/")
    Single<UltronError> addLike(@Body UltronId id);

    @DELETE("users/me/likes/{id}/")
    Single<UltronError> removeLike(@Path("id") String id);

    // The callback forms of the likes endpoints, which UltronServiceImpl enqueues.
    @GET("users/me/likes/?ids=true")
    Call<UltronIdList> getLikeIds();

    /**
     * This sends no page query and so loads the server's default page. getLikesByPage and
     * getLikesByUrl fetch the other pages.
     */
    @GET("users/me/likes/")
    Call<UltronFeedItemPage> getLikes();

    @GET("users/me/likes/")
    Call<UltronFeedItemPage> getLikesByPage(@Query("page") int page);

    @GET
    Call<UltronFeedItemPage> getLikesByUrl(@Url String url);

    /**
     * Call<Void> keeps only the response status and throws away the body.
     */
    @DELETE("users/me/likes/{id}/")
    Call<Void> deleteLike(@Path("id") String id);

    /**
     * Sends the same request as registerInstallation further down, in callback form.
     */
    @POST("installations/")
    Call<Void> sendInstallation(@Body Installation installation);

    // The callback forms of the older screens' loads, in their models (ultron.model.recipe, article, video, search).
    @GET("feed/")
    Call<FeedPage> feedPage();

    /**
     * Sends the same request as getFeaturedFeed above, but parses the reply into the older
     * FeedPage model.
     */
    @GET("feed/?order=featured")
    Call<FeedPage> firstTimeFeedPage();

    /**
     * This path segment takes either an id or a slug, which is why getRecipe and getRecipeBySlug
     * further down share one template.
     */
    @GET("recipes/{recipeId}/")
    Call<Recipe> recipe(@Path("recipeId") String recipeIdOrSlug);

    @GET("recipe-of-the-day/")
    Call<Recipe> recipeOfTheDay();

    @GET("recipes/{recipeId}/recommendations/")
    Call<RecipePage> recipeRecommendations(@Path("recipeId") String recipeId);

    @GET("articles/{articleId}/")
    Call<Article> article(@Path("articleId") String articleIdOrSlug);

    @GET("articles/{articleId}/recommendations/")
    Call<ArticlePage> articleRecommendations(@Path("articleId") String articleId);

    @GET("videos/{videoId}/")
    Call<Video> video(@Path("videoId") String videoIdOrSlug);

    @GET("videos/{videoId}/recommendations/")
    Call<VideoPage> videoRecommendations(@Path("videoId") String videoId);

    /**
     * Both queries are Strings, and a null value leaves that parameter out of the request.
     */
    @GET("videos/")
    Call<VideoPage> videos(@Query("types") String types, @Query("tags") String tags);

    @GET
    Call<VideoPage> videosByUrl(@Url String url);

    // The oldest comment screens' pages, by their first page's path or a page's next link.
    @GET
    Call<CommentPage> commentsByUrl(@Url String url);

    @GET
    Call<CommentImagePage> commentImagesByUrl(@Url String url);

    /**
     * The two featuredSearch overloads differ by parameter count. With no argument this lists the
     * featured searches, and with one id it loads a single entry.
     */
    @GET("search/featured/")
    Call<FeaturedSearchPage> featuredSearch();

    @GET("search/featured/{id}/")
    Call<FeaturedSearchItem> featuredSearch(@Path("id") String featuredSearchId);

    // The callback forms of the older user content service, in its models (TilePage, CookbookPage, Cookbook).
    @GET("users/me/likes/")
    Call<TilePage> likedTiles(@Query("page") Integer page);

    /**
     * Pairs with likedTiles above, whose page query is left out when page is null. Later pages can
     * then be followed through their links here.
     */
    @GET
    Call<TilePage> tilesByUrl(@Url String url);

    @GET("users/me/cookbooks/")
    Call<CookbookPage> cookbooks(@Query("page_size") int pageSize);

    /**
     * A null page leaves the page parameter out. The int page of getCookbookItems further down is
     * always sent.
     */
    @GET("users/me/cookbooks/{cookbookId}/items/")
    Call<TilePage> cookbookTiles(@Path("cookbookId") String cookbookId, @Query("page") Integer page);

    @POST("users/me/cookbooks/")
    Call<Cookbook> saveCookbook(@Body CookbookUploadData cookbookUploadData);

    /**
     * Overloads updateCookbook(String, UltronCookbook) further down with the same PUT. The
     * compiler picks one by the body argument's static type.
     */
    @PUT("users/me/cookbooks/{cookbookId}/")
    Single<UltronError> updateCookbook(@Path("cookbookId") String cookbookId, @Body Cookbook cookbook);

    // The older comment service's calls, in its models (ultron.model.comment).
    @GET("users/comments/")
    Single<CommentPage> getCommentsForItem(@Query("feed_item") String feedItemId, @Query("page") Integer page);

    /**
     * page is nullable and is dropped when it is null, while page_size is an int and is always
     * sent.
     */
    @GET("users/comments/images/")
    Single<CommentImagePage> getCommentImagesForItem(@Query("feed_item") String feedItemId, @Query("page") Integer page,
                                                     @Query("page_size") int pageSize);

    /**
     * Filters the same users/comments/ path by parent instead of feed_item.
     */
    @GET("users/comments/")
    Single<CommentPage> getCommentAnswers(@Query("parent") String commentId, @Query("page") Integer page,
                                          @Query("page_size") int pageSize);

    /**
     * A null loadFeedItem leaves with_feed_item out of the query, while true or false is sent as
     * written.
     */
    @GET("users/comments/{commentId}/")
    Single<Comment> getSingleComment(@Path("commentId") String commentId, @Query("with_feed_item") Boolean loadFeedItem);

    @POST("users/comments/")
    Single<Comment> saveComment(@Body CommentUploadData commentUploadData);

    /**
     * This is a callback form, unlike the calls around it. The image part must carry its own
     * form-data name because the annotation gives none.
     */
    @Multipart
    @POST("users/comments/{commentId}/images/")
    Call<CommentImagePage> uploadCommentImages(@Path("commentId") String commentId, @Part MultipartBody.Part image);

    // The older user service's calls, in its models (ultron.model.user, ultron.model.upload).
    @POST("authenticate/")
    Call<UserToken> authenticateUser(@Body AuthenticationData authenticationData);

    /**
     * Shares register/ with signUp further down, which returns a data-or-error wrapper instead of
     * a plain token.
     */
    @POST("register/")
    Call<UserToken> registerWithEmail(@Body UserUploadData signUpData);

    /**
     * requestPasswordReset further down posts to the same path with an UltronUpdateUser body
     * instead.
     */
    @POST("password/forgot/")
    Call<Void> forgotPassword(@Body UserUploadData emailData);

    /**
     * Overloads updateNewsletterOptIn(UltronUpdateNewsletterOptIn) above. This form ignores the
     * response body.
     */
    @PUT("users/me/")
    Completable updateNewsletterOptIn(@Body NewsletterOptInData optIn);

    @GET("users/me/")
    Single<User> loadUserData();

    @PUT("users/me/")
    Single<User> updateUser(@Body UserUploadData user);

    /**
     * This unnamed part must carry its own form-data name, while deleteProfilePicture names its
     * part images in the annotation.
     */
    @Multipart
    @PUT("users/me/")
    Single<User> uploadProfilePicture(@Part MultipartBody.Part image);

    @Multipart
    @PUT("users/me/")
    Single<User> deleteProfilePicture(@Part("images") RequestBody deleteFlag);

    @GET("users/me/recipes/")
    Single<UltronRecipePage> getUserRecipes(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * simplified is a primitive boolean and is always sent as true or false. DefaultImpls below
     * supplies true when the caller leaves it out.
     */
    @GET("users/{userId}/recipes/")
    Single<UltronRecipePage> loadPublicUserRecipes(@Path("userId") String userId,
                                                   @Query("page") int page,
                                                   @Query("simplified") boolean simplified);

    @GET("feed/")
    Single<UltronFeedPage> getFeed();

    /**
     * Uses the same feed/ path as getFeed. The timestamp string is passed through as the date
     * query, encoded but not reformatted.
     */
    @GET("feed/")
    Single<UltronFeedPage> getFeedByDate(@Query("date") String timeStamp);

    @GET("recipes/{slug}/")
    Single<UltronRecipe> getRecipeBySlug(@Path("slug") String slug);

    @GET("recipes/{recipeId}/")
    Single<UltronRecipe> getRecipe(@Path("recipeId") String recipeId);

    @GET("recipe-of-the-day/")
    Single<UltronRecipe> getRecipeOfTheDay();

    @GET("articles/{slug}/")
    Single<UltronArticle> getArticleBySlug(@Path("slug") String slug);

    @GET("articles/{articleId}/")
    Single<UltronArticle> getArticle(@Path("articleId") String articleId);

    @GET("videos/{slug}/")
    Single<UltronVideo> getVideoBySlug(@Path("slug") String slug);

    @GET("videos/{videoId}/")
    Single<UltronVideo> getVideo(@Path("videoId") String videoId);

    @GET("videos/{videoId}/recommendations/")
    Single<UltronVideoPage> getVideoRecommendations(@Path("videoId") String videoId);

    @POST("videos/view/{videoId}/")
    Completable recordVideoView(@Path("videoId") String videoId);

    @GET("videos/")
    Single<UltronVideoPage> getVideos(@Query("types") String types, @Query("page") int page);

    @GET("search/suggestions/")
    Single<SearchSuggestionPage> getSearchSuggestions();

    @GET("search/featured/")
    Single<UltronSearchCategoryPage> getFeaturedSearchCategories(@Query("page_size") int pageSize);

    @GET("search/featured/{slug}/")
    Single<UltronSearchCategory> getFeaturedSearchCategory(@Path("slug") String slug);

    @GET("search/featured/{id}/")
    Single<UltronSearchCategory> getFeaturedSearchCategoryById(@Path("id") String id);

    /**
     * page_size=8 and simplified=true are fixed in the path, so callers cannot change how many
     * items come back. getVideoRecommendations above takes no such query.
     */
    @GET("recipes/{recipeId}/recommendations/?simplified=true&page_size=8")
    Single<UltronRecipePage> getRecipeRecommendations(@Path("recipeId") String recipeId);

    @GET("articles/{articleId}/recommendations/?simplified=true&page_size=8")
    Single<UltronArticlePage> getArticleRecommendations(@Path("articleId") String articleId);

    /**
     * Sends the same query as getCommentAnswers above but parses the reply into UltronCommentPage.
     */
    @GET("users/comments/")
    Single<UltronCommentPage> getCommentReplies(@Query("parent") String parent, @Query("page") Integer page, @Query("page_size") int pageSize);

    /**
     * All three trailing parameters are nullable and are dropped when null.
     * getCommentsForItem$default below sets pageSize and hasText to null when their mask bits are
     * set.
     */
    @GET("users/comments/")
    Single<UltronCommentPage> getCommentsForItem(@Query("feed_item") String feedItemId,
                                                 @Query("page") Integer page,
                                                 @Query("page_size") Integer pageSize,
                                                 @Query("has_text") Boolean hasText);

    @POST("users/comments/")
    Single<UltronDataOrError<UltronComment>> postComment(@Body CommentUploadData commentUploadData);

    @GET("users/comments/images/")
    Single<UltronCommentImagePage> getCommentImages(@Query("feed_item") String feedItemId,
                                                    @Query("page") Integer page,
                                                    @Query("page_size") int pageSize);

    @GET("users/comments/{commentId}/")
    Single<UltronComment> getComment(@Path("commentId") String commentId, @Query("with_feed_item") Boolean loadFeedItem);

    /**
     * Same endpoint as uploadCommentImages above, parsed into the newer page model, and again with
     * an unnamed part.
     */
    @Multipart
    @POST("users/comments/{commentId}/images/")
    Call<UltronCommentImagePage> uploadCommentImage(@Path("commentId") String commentId,
                                                          @Part MultipartBody.Part image);

    @POST("users/me/likes/comments/")
    Single<UltronError> addCommentLike(@Body UltronId id);

    @DELETE("users/me/likes/comments/{commentId}/")
    Single<UltronError> deleteCommentLike(@Path("commentId") String commentId);

    @GET("personalization/options/")
    Single<UltronPersonalizationOptions> getPersonalizationOptions();

    /**
     * The leading slash makes this path resolve from the host root and drop any path the base URL
     * carries, unlike the other annotated paths here. The reply becomes Unit, so the caller gets
     * no data.
     */
    @POST("/personalization/preferences/")
    Single<Unit> updatePersonalizationPreferences(@Body UltronPreferenceSet preferenceSet);

    @POST("authenticate/credentials/")
    Single<UltronDataOrError<UltronUserToken>> authenticateWithCredentials(@Body AuthenticationWithMail authenticationWithMail);

    @POST("authenticate/google/")
    Single<UltronDataOrError<UltronUserToken>> authenticateWithGoogle(@Body AuthenticationWithGoogle authenticationWithGoogle);

    @POST("authenticate/facebook/")
    Single<UltronDataOrError<UltronUserToken>> authenticateWithFacebook(@Body AuthenticationWithFacebook authenticationWithFacebook);

    @POST("register/")
    Single<UltronDataOrError<UltronUserToken>> signUp(@Body UltronSignUpData signUpData);

    /**
     * Posts an UltronUpdateUser body to the same path that forgotPassword uses with
     * UserUploadData.
     */
    @POST("password/forgot/")
    Completable requestPasswordReset(@Body UltronUpdateUser user);

    /**
     * The arguments come in the order pageSize, then page, the reverse of getLikedFeedItems.
     */
    @GET("users/{userId}/cookbooks/")
    Single<UltronCookbookPage> getUserCookbooks(@Path("userId") String userId,
                                                @Query("page_size") int pageSize,
                                                @Query("page") int page);

    @GET("users/me/cookbooks/")
    Single<UltronCookbookPage> getCookbooks(@Query("page_size") int pageSize);

    @POST("users/me/cookbooks/")
    Single<UltronDataOrError<UltronCookbook>> createCookbook(@Body CookbookUploadData cookbookUploadData);

    @DELETE("users/me/cookbooks/{cookbookId}/")
    Completable deleteCookbook(@Path("cookbookId") String cookbookId);

    @PUT("users/me/cookbooks/{cookbookId}/")
    Single<UltronError> updateCookbook(@Path("cookbookId") String cookbookId, @Body UltronCookbook cookbook);

    @GET("users/me/cookbooks/{cookbookId}/items/")
    Single<UltronFeedItemPage> getCookbookItems(@Path("cookbookId") String cookbookId,
                                                @Query("page_size") int pageSize,
                                                @Query("page") int page);

    /**
     * Only page is sent, with no page_size query, unlike getCookbookItems.
     */
    @GET("users/{userId}/cookbooks/{cookbookId}/recipes/")
    Single<UltronFeedItemPage> getUserCookbookRecipes(@Path("userId") String userId,
                                                      @Path("cookbookId") String cookbookId,
                                                      @Query("page") int page);

    @POST("users/me/cookbooks/{cookbookId}/items/")
    Single<UltronError> addCookbookItem(@Body UltronId id, @Path("cookbookId") String cookbookId);

    @POST("users/me/cookbooks/{cookbookId}/external-items/")
    Single<UltronDataOrError<UltronRecipe>> addExternalRecipeToCookbook(@Body UltronUrl ultronUrl, @Path("cookbookId") String cookbookId);

    /**
     * Two ids are involved: feedItemId fills the {id} path segment and the UltronId goes in the
     * body. Both must be supplied.
     */
    @PUT("users/me/cookbooks/{cookbookId}/items/{id}/")
    Single<UltronError> updateCookbookItem(@Path("id") String feedItemId,
                                           @Body UltronId id,
                                           @Path("cookbookId") String cookbookId);

    @DELETE("users/me/cookbooks/{cookbookId}/items/{id}/")
    Completable removeCookbookItem(@Path("cookbookId") String cookbookId, @Path("id") String feedItemId);

    /**
     * Updating uses PUT with the item id in the path, while addUserRating POSTs without it.
     * getUserRating reads the same path.
     */
    @PUT("users/me/rating/{itemId}/")
    Single<UltronError> updateUserRating(@Body UltronUserRating userRating, @Path("itemId") String itemId);

    @GET("users/me/rating/{itemId}/")
    Single<UltronUserRating> getUserRating(@Path("itemId") String itemId);

    @POST("users/me/rating/")
    Single<UltronError> addUserRating(@Body UltronUserRating userRating);

    @POST("users/me/recipes/")
    Single<UltronDataOrError<UltronId>> createRecipe(@Body UltronUpdateRecipe recipe);

    @POST("users/me/recipes/{recipeId}/submit/")
    Single<UltronError> submitRecipe(@Path("recipeId") String recipeId);

    @PUT("users/me/recipes/{recipeId}/")
    Single<UltronError> updateRecipe(@Path("recipeId") String recipeId, @Body UltronUpdateRecipe recipe);

    @DELETE("users/me/recipes/{recipeId}/")
    Completable deleteUserRecipe(@Path("recipeId") String recipeId);

    /**
     * The image part must carry its own form-data name, and uploadVideo below follows the same
     * rule.
     */
    @Multipart
    @POST("upload/image/")
    Single<UltronDataOrError<UltronImage>> uploadImage(@Part MultipartBody.Part image);

    @Multipart
    @POST("upload/video/")
    Single<UltronDataOrError<UltronVideo>> uploadVideo(@Part MultipartBody.Part video);

    @POST("installations/")
    Completable registerInstallation(@Body Installation installation);

    @POST("poll/vote/")
    Completable submitPollVote(@Body PollVoteUploadData pollVoteUploadData);

    @POST("report/abuse/")
    Single<UltronError> reportAbuse(@Body ReportAbuseUploadData reportAbuseUploadData);

    // Default-argument helpers; bits in mask mark the arguments to replace with their defaults.
    final class DefaultImpls {
        /**
         * After ultron, bit values follow argument position: 1 for userId, 2 for page and 4 for
         * simplified, and only bit 4 has a default. With mask 4, simplified=false becomes true,
         * and with mask 0 the passed value is kept.
         */
        public static Single loadPublicUserRecipes$default(Ultron ultron,
                                                           String userId,
                                                           int page,
                                                           boolean simplified,
                                                           int mask,
                                                           Object thisignored) {
            // Any non-null marker object is refused with UnsupportedOperationException before a
            // request is built.
            if (thisignored != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPublicUserRecipes");
            if ((mask & 4) != 0)
                simplified = true;
            return ultron.loadPublicUserRecipes(userId, page, simplified);
        }

        /**
         * Here bit 4 marks pageSize and bit 8 marks hasText, and bits 1 and 2 are ignored. With
         * mask 12 both become null, so the request carries only feed_item and page.
         */
        public static Single getCommentsForItem$default(Ultron ultron,
                                                        String feedItemId,
                                                        Integer page,
                                                        Integer pageSize,
                                                        Boolean hasText,
                                                        int mask,
                                                        Object thisignored) {
            if (thisignored != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCommentsForItem");
            if ((mask & 4) != 0)
                pageSize = null;
            if ((mask & 8) != 0)
                hasText = null;
            // Four arguments select the four-parameter overload, not the two-parameter one above,
            // and any nulls make Retrofit leave those queries out.
            return ultron.getCommentsForItem(feedItemId, page, pageSize, hasText);
        }
    }
}
