/*
 * Declares the REST endpoints of the content and user API as a Retrofit interface, so that a
 * Retrofit instance can generate an implementation whose methods build and send the HTTP requests.
 * Every method sends the same versioned Accept media type, so the server answers in one response
 * format. Most methods return a Call, which does nothing until the caller executes or enqueues it.
 * The comment list, like and save methods return an RxJava Single instead, which needs an RxJava
 * call adapter registered on the Retrofit instance. Paths are relative and resolve against the
 * configured base URL, while the paginate methods take a full URL.
 */
package com.solrilia.kitchenstories.service.network;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.ArticlePage;
import com.solrilia.kitchenstories.model.ultron.base.TilePage;
import com.solrilia.kitchenstories.model.ultron.base.UltronError;
import com.solrilia.kitchenstories.model.ultron.base.UltronId;
import com.solrilia.kitchenstories.model.ultron.base.UltronIdList;
import com.solrilia.kitchenstories.model.ultron.base.User;
import com.solrilia.kitchenstories.model.ultron.base.UserToken;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.comment.Comment;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImagePage;
import com.solrilia.kitchenstories.model.ultron.comment.CommentPage;
import com.solrilia.kitchenstories.model.ultron.comment.ReportComment;
import com.solrilia.kitchenstories.model.ultron.feed.FeedPage;
import com.solrilia.kitchenstories.model.ultron.rating.RatingObject;
import com.solrilia.kitchenstories.model.ultron.rating.SimpleRatingObject;
import com.solrilia.kitchenstories.model.ultron.rating.UserRatingObject;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipePage;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchItem;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchPage;
import com.solrilia.kitchenstories.model.ultron.search.SearchSuggestionPage;
import com.solrilia.kitchenstories.model.ultron.user.AuthenticationData;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;
import com.solrilia.kitchenstories.model.ultron.user.CookbookPage;
import com.solrilia.kitchenstories.model.ultron.user.CookbookUpload;
import com.solrilia.kitchenstories.model.ultron.user.Installation;
import com.solrilia.kitchenstories.model.ultron.user.SignUpData;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Ultron {

    /**
     * Each inner array lists consecutive path segments; users then me is the prefix shared by the
     * profile, likes, cookbook and rating endpoints below. As an interface field it is implicitly
     * public static final, but the array contents stay mutable.
     */
    String[][] USER_TOKEN_NEEDED_SCHEMES = new String[][] {
            {"users", "me"},
    };

    /**
     * Groups the endpoints where a user token is optional; users/comments/ does not begin with
     * users then me, so it falls outside the needed list.
     */
    String[][] USER_TOKEN_OPTIONAL_SCHEMES = new String[][] {
            {"installations"},
            {"users", "comments"},
    };

    /**
     * Retrofit URL-encodes the path value, so a slash inside articleId cannot add a path segment.
     */
    @GET("articles/{articleId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Article> articleById(@Path("articleId") String articleId);

    /**
     * A slug lookup goes to the list endpoint as a query filter, so it returns a page rather than
     * a single Article; a null slug makes Retrofit leave the parameter out.
     */
    @GET("articles/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<ArticlePage> articleBySlug(@Query("slug") String articleSlug);

    @GET("articles/{articleId}/recommendations/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<ArticlePage> articleRecommendation(@Path("articleId") String articleId);

    /**
     * The body is serialized by the converter configured on the Retrofit instance;
     * registerWithEmail returns the same UserToken type.
     */
    @POST("authenticate/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UserToken> authenticateUser(@Body AuthenticationData authenticationData);

    /**
     * The success body is decoded as UltronError; as with the other Single methods, the request is
     * only sent when the Single is subscribed.
     */
    @DELETE("users/me/likes/comments/{commentId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Single<UltronError> deleteCommentLike(@Path("commentId") String commentId);

    /**
     * With Call<Void> the response body is discarded, so only the HTTP status tells the caller
     * whether the delete worked.
     */
    @DELETE("users/me/cookbooks/{cookbookId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> deleteCookbook(@Path("cookbookId") String cookbookId);

    /**
     * feedItemId fills the {id} placeholder, not a placeholder of its own name.
     */
    @DELETE("users/me/cookbooks/{cookbookId}/recipes/{id}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> deleteFeedItemFromCookbook(@Path("cookbookId") String cookbookId, @Path("id") String feedItemId);

    @DELETE("users/me/likes/{id}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> deleteLike(@Path("id") String id);

    /**
     * Uses the same PUT users/me/ as updateUser, but as multipart with one part named images; the
     * content type and value of that part come entirely from the RequestBody passed in.
     */
    @Multipart
    @PUT("users/me/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<User> deleteProfilePicture(@Part("images") RequestBody deleteFlag);

    @GET("search/featured/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<FeaturedSearchPage> featuredSearch();

    @GET("search/featured/{featuredSearchId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<FeaturedSearchItem> featuredSearchById(@Path("featuredSearchId") String featuredSearchId);

    @GET("feed/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<FeedPage> feed();

    /**
     * The order=featured query is fixed in the relative URL, so this hits the same feed/ endpoint
     * as feed() with that one parameter added.
     */
    @GET("feed/?order=featured")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<FeedPage> firstTimeFeed();

    @POST("password/forgot/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> forgotPassword(@Body SignUpData signUpData);

    /**
     * page is a boxed Integer, so passing null omits it, while the primitive page_size is always
     * sent; parent selects one comment's answers on the same endpoint that getCommentsForItem
     * filters by feed_item.
     */
    @GET("users/comments/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Single<CommentPage> getCommentAnswers(@Query("parent") String commentId, @Query("page") Integer page, @Query("page_size") int pageSize);

    /**
     * Same paging split as getCommentAnswers: a null page is left out, and page_size is always
     * present.
     */
    @GET("users/comments/images/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Single<CommentImagePage> getCommentImagesForItem(@Query("feed_item") String feedItemId, @Query("page") Integer page, @Query("page_size") int pageSize);

    /**
     * No page_size is sent here, so the page size is whatever the server uses by default.
     */
    @GET("users/comments/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Single<CommentPage> getCommentsForItem(@Query("feed_item") String feedItemId, @Query("page") Integer page);

    @GET("users/me/cookbooks/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<CookbookPage> getCookbooks(@Query("page_size") int pageSize);

    /**
     * This overload adds a page query; the overload below sends none, so the server picks the
     * page.
     */
    @GET("users/me/cookbooks/{cookbookId}/recipes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<TilePage> getFeedItemsInCookbook(@Path("cookbookId") String cookbookId, @Query("page") int page);

    @GET("users/me/cookbooks/{cookbookId}/recipes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<TilePage> getFeedItemsInCookbook(@Path("cookbookId") String cookbookId);

    /**
     * The fixed ids=true query makes the same likes endpoint answer with an UltronIdList instead
     * of the TilePage that getLikes decodes.
     */
    @GET("users/me/likes/?ids=true")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronIdList> getLikeIds();

    /**
     * Overloaded like getFeedItemsInCookbook: with a page number here, without one below.
     */
    @GET("users/me/likes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<TilePage> getLikes(@Query("page") int page);

    @GET("users/me/likes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<TilePage> getLikes();

    @GET("users/me/rating/{itemId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UserRatingObject> getUserFeedItemRating(@Path("itemId") String feedItemId);

    @GET("users/me/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<User> getUserProfile();

    /**
     * A comment like is created by posting an UltronId body but removed by putting the id in the
     * path, as deleteCommentLike does.
     */
    @POST("users/me/likes/comments/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Single<UltronError> likeComment(@Body UltronId id);

    @GET
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<TilePage> likesPaginate(@Url String paginateUrl);

    @PUT("users/me/cookbooks/{cookbookId}/recipes/{id}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronError> moveFeedItemToCookbook(@Path("cookbookId") String cookbookId, @Path("id") String feedItemId, @Body Cookbook cookbook);

    /**
     * installations/ appears in USER_TOKEN_OPTIONAL_SCHEMES above.
     */
    @POST("installations/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> postInstallationData(@Body Installation installationData);

    /**
     * A new rating is posted with a full RatingObject, while updateFeedItemRating puts a
     * SimpleRatingObject to the item's own path.
     */
    @POST("users/me/rating/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronError> rateFeedItem(@Body RatingObject ratingObject);

    @GET("recipes/{recipeId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Recipe> recipeById(@Path("recipeId") String recipeId);

    @GET("recipes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<RecipePage> recipeBySlug(@Query("slug") String recipeSlug);

    @GET("recipes/{recipeId}/recommendations/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<RecipePage> recipeRecommendations(@Path("recipeId") String recipeId);

    /**
     * forgotPassword below reuses the same SignUpData body type.
     */
    @POST("register/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UserToken> registerWithEmail(@Body SignUpData signUpData);

    @POST("report/abuse/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronError> reportAbuse(@Body ReportComment comment);

    @POST("users/comments/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Single<Comment> saveComment(@Body Comment comment);

    @POST("users/me/cookbooks/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Cookbook> saveCookbook(@Body CookbookUpload cookbookUpload);

    /**
     * The body comes before the path argument, but Retrofit maps parameters by their annotations,
     * not by their order.
     */
    @POST("users/me/cookbooks/{cookbookId}/recipes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronError> saveFeedItemToCookbook(@Body UltronId id, @Path("cookbookId") String cookbookId);

    @POST("users/me/likes/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> saveLike(@Body UltronId id);

    @GET("search/suggestions/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<SearchSuggestionPage> searchSuggestions();

    @PUT("users/me/cookbooks/{cookbookId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronError> updateCookbook(@Path("cookbookId") String cookbookId, @Body Cookbook cookbook);

    @PUT("users/me/rating/{itemId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<UltronError> updateFeedItemRating(@Body SimpleRatingObject ratingType, @Path("itemId") String feedItemId);

    @PUT("users/me/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<User> updateUser(@Body User user);

    @POST("users/comments/{commentId}/images/")
    @Multipart
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<CommentImagePage> uploadCommentImage(@Path("commentId") String commentId, @Part MultipartBody.Part photo);

    /**
     * Same multipart PUT to users/me/ as deleteProfilePicture, but the part and its name are built
     * by the caller.
     */
    @Multipart
    @PUT("users/me/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<User> uploadProfilePicture(@Part MultipartBody.Part image);

    @GET("videos/{videoId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Video> videoById(@Path("videoId") String videoId);

    @GET("videos/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<VideoPage> videoBySlug(@Query("slug") String videoSlug);

    @GET("videos/{videoId}/recommendations/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<VideoPage> videoRecommendation(@Path("videoId") String videoId);

    @POST("videos/view/{videoId}/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<Void> videoView(@Path("videoId") String videoId);

    /**
     * Either filter may be null, and Retrofit then leaves that query parameter out.
     */
    @GET("videos/")
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<VideoPage> videos(@Query("types") String filteringOrdering, @Query("tags") String tags);

    @GET
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<VideoPage> videosPaginate(@Url String paginateUrl);

    @GET
    @Headers("Accept:application/vnd.ajns.kitchenstories+json; version=2.3")
    Call<TilePage> feedItemsInCookbookPaginate(@Url String paginateUrl);

    /**
     * SOURCE retention means the compiler discards this member-less annotation, so it is absent
     * from class files and cannot be seen by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TestGroup {
    }
}
