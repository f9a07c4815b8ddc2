/*
 * Stand-in for the app's backend: the ultron REST API (the Retrofit interface
 * com.solrilia.kitchenstories.ultron.Ultron) and its auth service, served by the local stand-in
 * server. Every call needs a bearer token: an access token from POST authenticate/ or a user token
 * from logging in; users/me/ and upload/image/ need the user token. Form errors come back with
 * status 200 as {"errors": [key]}, the shape the app's UltronDataOrError and UltronError read.
 */
package standin.backend;

import static standin.backend.Json.list;
import static standin.backend.Json.map;
import static standin.backend.Json.maps;
import static standin.backend.Json.num;
import static standin.backend.Json.obj;
import static standin.backend.Json.str;
import static standin.backend.Routes.empty;
import static standin.backend.Routes.json;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.mockwebserver.MockResponse;

final class UltronApi {

    private final Store store;
    private final Routes routes = new Routes();

    UltronApi(Store store) {
        this.store = store;
        authRoutes();
        catalogRoutes();
        userRoutes();
        cookbookRoutes();
        commentRoutes();
        publicUserRoutes();
        contentRoutes();
        otherRoutes();
    }

    /** Answers one call; path is relative to the ultron base URL, or absolute for root paths. */
    MockResponse dispatch(Routes.Call call) {
        if (!call.path.equals("authenticate/")) {
            String token = call.bearer();
            call.user = store.userForToken(token);
            boolean userRoute = call.path.startsWith("users/me/") || call.path.startsWith("upload/image/");
            if ((call.user == null && !store.isAccessToken(token)) || (userRoute && call.user == null)) {
                return json(401, obj("errors", List.of("authentication.token_invalid")));
            }
        }
        return routes.dispatch(call);
    }

    private static Map<String, Object> errors(String key) {
        return obj("errors", List.of(key));
    }

    private static Map<String, Object> ok() {
        return obj();
    }

    private static Object notFound() {
        return json(404, errors("not_found"));
    }

    /** One page of items: "page" counts from 1; links.next is the next page's address, or "". */
    private static Map<String, Object> page(Routes.Call call, List<?> items, int defaultSize) {
        int size = Math.max(1, call.intQuery("page_size", defaultSize));
        int page = Math.max(1, call.intQuery("page", 1));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        String next = to < items.size() && call.url != null
                ? call.url.newBuilder().removeAllQueryParameters("cache_breaker")
                        .setQueryParameter("page", String.valueOf(page + 1)).build().toString()
                : "";
        return obj("links", obj("next", next), "data", new ArrayList<>(items.subList(from, to)));
    }

    private static String text(Map<String, Object> body, String key) {
        String value = str(body.get(key));
        return value == null ? "" : value.trim();
    }

    // ---- authentication

    private void authRoutes() {
        // an empty call asks for an access token; the older API signs in here with the credentials or token in its body
        routes.add("POST", "authenticate/", c -> c.body().containsKey("email") ? credentials(c.body())
                : c.body().containsKey("google_token") ? social(c.body(), "google_token", "google", "googleloginform.login_failed")
                : c.body().containsKey("facebook_token") ? social(c.body(), "facebook_token", "facebook", "facebookloginform.login_failed")
                : obj("access_token", store.newAccessToken()));
        routes.add("POST", "authenticate/credentials/", c -> credentials(c.body()));
        routes.add("POST", "authenticate/google/", c -> social(c.body(), "google_token", "google", "googleloginform.login_failed"));
        routes.add("POST", "authenticate/facebook/", c -> social(c.body(), "facebook_token", "facebook", "facebookloginform.login_failed"));
        routes.add("POST", "register/", c -> {
            Map<String, Object> body = c.body();
            String name = text(body, "username"), email = text(body, "email"), password = str(body.get("password"));
            if (name.isEmpty()) return errors("registerform.name.is_empty");
            if (email.isEmpty()) return errors("registerform.email.is_empty");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return errors("registerform.email.is_not_valid");
            if (store.userByEmail(email) != null) return errors("registerform.email.is_taken");
            if (password == null || password.isEmpty()) return errors("registerform.password.is_empty");
            if (password.length() < 6) return errors("registerform.password.is_not_valid");
            Map<String, Object> user = store.addUser(name, email, password, "community");
            return obj("user_token", store.newUserToken(user), "is_new", true);
        });
        // The answer is the same for known and unknown addresses, so it tells nobody who has an account.
        routes.add("POST", "password/forgot/", c -> {
            if (text(c.body(), "email").isEmpty()) return json(400, errors("passwordforgotform.email.is_empty"));
            return empty(204);
        });
    }

    private Map<String, Object> credentials(Map<String, Object> body) {
        Map<String, Object> user = store.userByEmail(text(body, "email"));
        if (user == null || !text(body, "password").equals(user.get("password"))) {
            return errors("loginwithcredentialsform.login_failed");
        }
        return obj("user_token", store.newUserToken(user), "is_new", false);
    }

    /**
     * Sign-in with a provider's token. The providers are stand-ins themselves, so any token they
     * hand out is taken; each token stands for one account, made on its first use.
     */
    private Map<String, Object> social(Map<String, Object> body, String key, String provider, String error) {
        String token = text(body, key);
        if (token.isEmpty()) return errors(error);
        String email = provider + "-" + Store.slug(token) + "@users.invalid";
        Map<String, Object> user = store.userByEmail(email);
        boolean isNew = user == null;
        if (isNew) user = store.addUser(provider + " user", email, null, "community");
        return obj("user_token", store.newUserToken(user), "is_new", isNew);
    }

    // ---- ingredients and utensils for the recipe editor

    private void catalogRoutes() {
        routes.add("GET", "utensils/additional-information/", c -> page(c, list(store.catalog.get("utensil_additional_information")), 100));
        routes.add("GET", "utensils/{utensilId}/", c -> found(Store.find(maps(store.catalog.get("utensils")), c.param("utensilId"))));
        routes.add("GET", "ingredients/additional-information/", c -> page(c, list(store.catalog.get("ingredient_additional_information")), 100));
        routes.add("GET", "ingredients/units/", c -> page(c, list(store.catalog.get("units")), 100));
        routes.add("GET", "ingredients/{ingredientId}/", c -> found(Store.find(maps(store.catalog.get("ingredients")), c.param("ingredientId"))));
    }

    private static Object found(Object value) {
        return value == null ? notFound() : value;
    }

    // ---- the signed-in user

    private void userRoutes() {
        routes.add("GET", "users/me/", c -> store.privateUser(c.user));
        routes.add("PUT", "users/me/", c -> {
            String type = c.header("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                // an empty part removes the picture
                for (byte[] part : c.parts().values()) c.user.put("image", part.length == 0 ? null : store.storeImage(part));
                return store.privateUser(c.user);
            }
            Map<String, Object> body = c.body();
            if (body.containsKey("password")) {
                if (text(body, "password").length() < 6) return errors("registerform.password.is_not_valid");
                c.user.put("password", body.get("password"));
                return ok();
            }
            if (body.containsKey("newsletter")) {
                c.user.put("newsletter_opt_in", Boolean.TRUE.equals(body.get("newsletter")) ? "allowed" : "disallowed");
                return store.privateUser(c.user);
            }
            if (body.containsKey("email")) {
                Map<String, Object> owner = store.userByEmail(text(body, "email"));
                if (owner != null && owner != c.user) return errors("registerform.email.is_taken");
                c.user.put("email", text(body, "email"));
            }
            if (body.containsKey("username")) {
                if (text(body, "username").isEmpty()) return errors("registerform.name.is_empty");
                c.user.put("name", text(body, "username"));
            }
            for (String key : new String[] {"website", "description", "birthday", "gender"}) {
                if (body.containsKey(key)) c.user.put(key, body.get(key));
            }
            return store.privateUser(c.user);
        });
        routes.add("DELETE", "users/me/", c -> {
            store.deleteUser(c.user);
            return empty(204);
        });
        routes.add("GET", "users/me/external-recipe-preview/", c -> {
            String url = c.query("url");
            if (url == null || !url.matches("https?://.+")) return errors("externalrecipe.url.is_not_valid");
            return externalRecipe(c.user, url, "preview");
        });
        routes.add("GET", "users/me/likes/", c -> {
            List<Object> liked = new ArrayList<>();
            for (Object id : list(c.user.get("likes"))) {
                Map<String, Object> item = store.feedItem(str(id));
                if (item == null) continue;
                liked.add("true".equals(c.query("ids")) ? obj("id", id) : store.feedItemJson(item));
            }
            return "true".equals(c.query("ids")) ? obj("data", liked) : page(c, liked, 20);
        });
        routes.add("POST", "users/me/likes/", c -> {
            String id = str(c.body().get("id"));
            Map<String, Object> item = store.feedItem(id);
            if (item == null) return errors("like.feed_item.does_not_exist");
            store.setLike(c.user, "likes", item, str(item.get("id")), true);
            return ok();
        });
        routes.add("DELETE", "users/me/likes/{id}/", c -> {
            Map<String, Object> item = store.feedItem(c.param("id"));
            if (item == null) return errors("like.feed_item.does_not_exist");
            store.setLike(c.user, "likes", item, str(item.get("id")), false);
            return ok();
        });
        routes.add("POST", "users/me/likes/comments/", c -> {
            Map<String, Object> comment = Store.find(store.comments, str(c.body().get("id")));
            if (comment == null) return errors("like.comment.does_not_exist");
            store.setLike(c.user, "comment_likes", comment, str(comment.get("id")), true);
            return ok();
        });
        routes.add("DELETE", "users/me/likes/comments/{commentId}/", c -> {
            Map<String, Object> comment = Store.find(store.comments, c.param("commentId"));
            if (comment == null) return errors("like.comment.does_not_exist");
            store.setLike(c.user, "comment_likes", comment, str(comment.get("id")), false);
            return ok();
        });
        routes.add("GET", "users/me/recipes/", c -> {
            List<Object> own = new ArrayList<>();
            for (Map<String, Object> r : store.recipes) {
                if (c.user.get("id").equals(r.get("author")) && "community".equals(r.get("type"))) own.add(store.recipeJson(r));
            }
            return page(c, own, 20);
        });
        routes.add("POST", "users/me/recipes/", c -> {
            Map<String, Object> draft = c.body();
            if (text(draft, "title").isEmpty()) return errors("recipeform.title.is_empty");
            Map<String, Object> recipe = store.newRecipe(c.user, "community");
            store.applyDraft(recipe, draft);
            return obj("id", recipe.get("id"));
        });
        routes.add("PUT", "users/me/recipes/{recipeId}/", c -> {
            Map<String, Object> recipe = ownRecipe(c);
            if (recipe == null) return notFound();
            Map<String, Object> draft = c.body();
            if (text(draft, "title").isEmpty()) return errors("recipeform.title.is_empty");
            store.applyDraft(recipe, draft);
            return ok();
        });
        routes.add("POST", "users/me/recipes/{recipeId}/submit/", c -> {
            Map<String, Object> recipe = ownRecipe(c);
            if (recipe == null) return notFound();
            if (list(recipe.get("steps")).isEmpty() || Search.values(recipe, "ingredients.list").isEmpty()) {
                return errors("recipeform.is_incomplete");
            }
            map(recipe.get("publishing")).put("state", "submitted");
            return ok();
        });
        routes.add("DELETE", "users/me/recipes/{recipeId}/", c -> {
            Map<String, Object> recipe = ownRecipe(c);
            if (recipe == null) return notFound();
            store.recipes.remove(recipe);
            return empty(204);
        });
        routes.add("GET", "users/me/rating/{itemId}/", c -> {
            Map<String, Object> item = store.feedItem(c.param("itemId"));
            Double rating = item == null ? null : store.ratings.get(c.user.get("id") + "/" + item.get("id"));
            return rating == null ? notFound() : obj("rating", rating, "feed_item", item.get("id"));
        });
        routes.add("PUT", "users/me/rating/{itemId}/", c -> rate(c, c.param("itemId")));
        routes.add("POST", "users/me/rating/", c -> rate(c, str(c.body().get("feed_item"))));
    }

    private Map<String, Object> ownRecipe(Routes.Call c) {
        Map<String, Object> recipe = store.recipe(c.param("recipeId"));
        return recipe != null && c.user.get("id").equals(recipe.get("author")) ? recipe : null;
    }

    private Object rate(Routes.Call c, String itemId) {
        Map<String, Object> item = store.recipe(itemId);
        double rating = num(c.body().get("rating"));
        if (item == null) return errors("rating.feed_item.does_not_exist");
        // the app rates on its star scale from 0 (one star) to 1 (five stars)
        if (rating < 0 || rating > 1) return errors("rating.rating.is_not_valid");
        store.rate(c.user, item, rating);
        return ok();
    }

    /** A recipe standing for a page elsewhere on the web, named after the last part of its address. */
    private Map<String, Object> externalRecipe(Map<String, Object> user, String url, String type) {
        String last = url.replaceAll("[?#].*", "").replaceAll("/+$", "");
        String title = last.substring(last.lastIndexOf('/') + 1).replaceAll("[-_]+", " ").replaceAll("\\.\\w+$", "").trim();
        Map<String, Object> recipe = store.newRecipe(user, type);
        recipe.put("title", title.isEmpty() ? url : Character.toUpperCase(title.charAt(0)) + title.substring(1));
        recipe.put("url", url);
        map(recipe.get("publishing")).put("state", "live");
        if ("preview".equals(type)) store.recipes.remove(recipe);
        return store.recipeJson(recipe);
    }

    // ---- cookbooks

    private void cookbookRoutes() {
        routes.add("GET", "users/me/cookbooks/", c -> page(c, cookbooksOf(str(c.user.get("id"))), 20));
        routes.add("POST", "users/me/cookbooks/", c -> {
            Map<String, Object> body = c.body();
            if (text(body, "title").isEmpty()) return errors("cookbookform.title.is_empty");
            Map<String, Object> cookbook = obj("id", store.newId("cb"), "owner", c.user.get("id"), "title", text(body, "title"),
                    "items", new ArrayList<>());
            store.cookbooks.add(cookbook);
            Map<String, Object> item = store.feedItem(str(body.get("feed_item_id")));
            if (item != null) list(cookbook.get("items")).add(item.get("id"));
            if (!text(body, "external_url").isEmpty()) {
                list(cookbook.get("items")).add(externalRecipe(c.user, text(body, "external_url"), "external").get("id"));
            }
            return store.cookbookJson(cookbook);
        });
        routes.add("PUT", "users/me/cookbooks/{cookbookId}/", c -> {
            Map<String, Object> cookbook = ownCookbook(c, c.param("cookbookId"));
            if (cookbook == null) return notFound();
            if (text(c.body(), "title").isEmpty()) return errors("cookbookform.title.is_empty");
            cookbook.put("title", text(c.body(), "title"));
            return ok();
        });
        routes.add("DELETE", "users/me/cookbooks/{cookbookId}/", c -> {
            Map<String, Object> cookbook = ownCookbook(c, c.param("cookbookId"));
            if (cookbook == null) return notFound();
            store.cookbooks.remove(cookbook);
            return empty(204);
        });
        routes.add("GET", "users/me/cookbooks/{cookbookId}/items/", c -> {
            Map<String, Object> cookbook = ownCookbook(c, c.param("cookbookId"));
            return cookbook == null ? notFound() : page(c, items(cookbook), 20);
        });
        routes.add("POST", "users/me/cookbooks/{cookbookId}/items/", c -> {
            Map<String, Object> cookbook = ownCookbook(c, c.param("cookbookId"));
            Map<String, Object> item = store.feedItem(str(c.body().get("id")));
            if (cookbook == null) return notFound();
            if (item == null) return errors("cookbook.feed_item.does_not_exist");
            if (!list(cookbook.get("items")).contains(item.get("id"))) list(cookbook.get("items")).add(item.get("id"));
            return ok();
        });
        routes.add("POST", "users/me/cookbooks/{cookbookId}/external-items/", c -> {
            Map<String, Object> cookbook = ownCookbook(c, c.param("cookbookId"));
            String url = text(c.body(), "url");
            if (cookbook == null) return notFound();
            if (!url.matches("https?://.+")) return errors("externalrecipe.url.is_not_valid");
            Map<String, Object> recipe = externalRecipe(c.user, url, "external");
            list(cookbook.get("items")).add(recipe.get("id"));
            return recipe;
        });
        // Moves the item from the cookbook in the path to the one named in the body.
        routes.add("PUT", "users/me/cookbooks/{cookbookId}/items/{id}/", c -> {
            Map<String, Object> from = ownCookbook(c, c.param("cookbookId"));
            Map<String, Object> to = ownCookbook(c, str(c.body().get("id")));
            if (from == null || to == null || !list(from.get("items")).remove(c.param("id"))) return notFound();
            if (!list(to.get("items")).contains(c.param("id"))) list(to.get("items")).add(c.param("id"));
            return ok();
        });
        routes.add("DELETE", "users/me/cookbooks/{cookbookId}/items/{id}/", c -> {
            Map<String, Object> cookbook = ownCookbook(c, c.param("cookbookId"));
            if (cookbook == null || !list(cookbook.get("items")).remove(c.param("id"))) return notFound();
            return empty(204);
        });
    }

    private List<Object> cookbooksOf(String userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> cb : store.cookbooks) if (userId.equals(cb.get("owner"))) out.add(store.cookbookJson(cb));
        return out;
    }

    private Map<String, Object> ownCookbook(Routes.Call c, String id) {
        Map<String, Object> cookbook = Store.find(store.cookbooks, id);
        return cookbook != null && c.user.get("id").equals(cookbook.get("owner")) ? cookbook : null;
    }

    private List<Object> items(Map<String, Object> cookbook) {
        List<Object> out = new ArrayList<>();
        for (Object id : list(cookbook.get("items"))) {
            Map<String, Object> item = store.feedItem(str(id));
            if (item != null) out.add(store.feedItemJson(item));
        }
        return out;
    }

    // ---- comments (the user token is optional here: reading needs none, writing does)

    private void commentRoutes() {
        routes.add("GET", "users/comments/", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            if (c.query("parent") != null) {
                found.addAll(store.replies(c.query("parent")));
            } else if (c.query("feed_item") != null) {
                for (Map<String, Object> cm : store.comments) {
                    if (c.query("feed_item").equals(cm.get("feed_item_id")) && cm.get("parent") == null) found.add(cm);
                }
                found.sort(Comparator.comparing((Map<String, Object> cm) -> str(cm.get("created"))).reversed());
            } else {
                throw new Json.BadRequest("feed_item or parent is required");
            }
            if ("true".equals(c.query("has_text"))) found.removeIf(cm -> str(cm.get("comment")).trim().isEmpty());
            if ("false".equals(c.query("has_text"))) found.removeIf(cm -> !str(cm.get("comment")).trim().isEmpty());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cm : found) out.add(store.commentJson(cm, false));
            return page(c, out, 20);
        });
        routes.add("POST", "users/comments/", c -> {
            if (c.user == null) return json(401, errors("authentication.user_token_required"));
            Map<String, Object> body = c.body();
            Map<String, Object> parent = Store.find(store.comments, str(body.get("parent")));
            String feedItem = parent != null ? str(parent.get("feed_item_id")) : str(body.get("feed_item"));
            if (store.feedItem(feedItem) == null) return errors("commentform.feed_item.does_not_exist");
            if (text(body, "original_comment").isEmpty()) return errors("commentform.comment.is_empty");
            return store.commentJson(store.addComment(c.user, text(body, "original_comment"), feedItem,
                    parent == null ? null : str(parent.get("id"))), false);
        });
        routes.add("GET", "users/comments/images/", c -> {
            if (c.query("feed_item") == null) throw new Json.BadRequest("feed_item is required");
            return page(c, store.commentImages(c.query("feed_item")), 20);
        });
        routes.add("GET", "users/comments/{commentId}/", c -> {
            Map<String, Object> comment = Store.find(store.comments, c.param("commentId"));
            return comment == null ? notFound() : store.commentJson(comment, "true".equals(c.query("with_feed_item")));
        });
        routes.add("POST", "users/comments/{commentId}/images/", c -> {
            Map<String, Object> comment = Store.find(store.comments, c.param("commentId"));
            if (c.user == null) return json(401, errors("authentication.user_token_required"));
            if (comment == null || !c.user.get("id").equals(comment.get("author"))) return notFound();
            for (byte[] part : c.parts().values()) list(comment.get("images")).add(obj("image", store.storeImage(part)));
            return obj("links", obj("next", ""), "data", store.commentImagesOf(comment));
        });
    }

    // ---- other users' profiles, recipes and cookbooks

    private void publicUserRoutes() {
        routes.add("GET", "users/{userId}/recipes/", c -> {
            Map<String, Object> user = Store.find(store.users, c.param("userId"));
            if (user == null) return notFound();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : store.liveRecipes()) if (user.get("id").equals(r.get("author"))) out.add(store.recipeJson(r));
            return page(c, out, 20);
        });
        routes.add("GET", "users/{userId}/cookbooks/", c -> {
            Map<String, Object> user = Store.find(store.users, c.param("userId"));
            return user == null ? notFound() : page(c, cookbooksOf(str(user.get("id"))), 20);
        });
        routes.add("GET", "users/{userId}/cookbooks/{cookbookId}/recipes/", c -> {
            Map<String, Object> user = Store.find(store.users, c.param("userId"));
            Map<String, Object> cookbook = Store.find(store.cookbooks, c.param("cookbookId"));
            if (user == null || cookbook == null || !user.get("id").equals(cookbook.get("owner"))) return notFound();
            return page(c, items(cookbook), 20);
        });
        routes.add("GET", "users/{forSlug}/", c -> {
            Map<String, Object> user = Store.find(store.users, c.param("forSlug"));
            return user == null ? notFound() : store.publicUser(str(user.get("id")));
        });
    }

    // ---- feed, recipes, articles, videos, search

    private void contentRoutes() {
        routes.add("GET", "feed/", c -> obj("links", obj("next", ""), "data", store.feedJson()));
        routes.add("GET", "recipe-of-the-day/", c -> {
            Map<String, Object> recipe = store.recipeOfTheDay();
            return recipe == null ? notFound() : store.recipeJson(recipe);
        });
        routes.add("GET", "recipes/{recipeId}/recommendations/", c -> {
            Map<String, Object> recipe = store.recipe(c.param("recipeId"));
            if (recipe == null) return notFound();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : store.recommendations(recipe, store.liveRecipes(), c.intQuery("page_size", 8))) out.add(store.recipeJson(r));
            return obj("links", obj("next", ""), "data", out);
        });
        routes.add("GET", "recipes/{slug}/", c -> {
            Map<String, Object> recipe = store.recipe(c.param("slug"));
            return recipe == null ? notFound() : store.recipeJson(recipe);
        });
        routes.add("GET", "articles/{articleId}/recommendations/", c -> {
            Map<String, Object> article = Store.find(store.articles, c.param("articleId"));
            if (article == null) return notFound();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : store.recommendations(article, store.articles, c.intQuery("page_size", 8))) out.add(store.articleJson(a));
            return obj("links", obj("next", ""), "data", out);
        });
        routes.add("GET", "articles/{slug}/", c -> {
            Map<String, Object> article = Store.find(store.articles, c.param("slug"));
            return article == null ? notFound() : store.articleJson(article);
        });
        routes.add("GET", "videos/", c -> {
            List<String> types = c.query("types") == null ? List.of() : List.of(c.query("types").split(","));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : store.videos) if (types.isEmpty() || types.contains(str(v.get("type")))) out.add(store.video(v.get("id")));
            return page(c, out, 20);
        });
        routes.add("GET", "videos/{videoId}/recommendations/", c -> {
            Map<String, Object> video = Store.find(store.videos, c.param("videoId"));
            if (video == null) return notFound();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : store.videos) if (v != video && v.get("type").equals(video.get("type"))) out.add(store.video(v.get("id")));
            for (Map<String, Object> v : store.videos) if (v != video && !v.get("type").equals(video.get("type"))) out.add(store.video(v.get("id")));
            return obj("links", obj("next", ""), "data", out);
        });
        routes.add("POST", "videos/view/{videoId}/", c -> {
            Map<String, Object> video = Store.find(store.videos, c.param("videoId"));
            if (video == null) return notFound();
            Map<String, Object> reactions = map(video.computeIfAbsent("user_reactions", k -> obj("view_count", 0L)));
            reactions.put("view_count", (long) num(reactions.get("view_count")) + 1);
            return empty(204);
        });
        routes.add("GET", "videos/{slug}/", c -> {
            Map<String, Object> video = Store.find(store.videos, c.param("slug"));
            return video == null ? notFound() : store.video(video.get("id"));
        });
        routes.add("GET", "search/suggestions/", c -> obj("data", store.search.get("suggestions")));
        routes.add("GET", "search/featured/", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> category : maps(store.search.get("featured"))) out.add(store.searchCategoryJson(category));
            return page(c, out, 20);
        });
        routes.add("GET", "search/featured/{slug}/", c -> {
            Map<String, Object> category = Store.find(maps(store.search.get("featured")), c.param("slug"));
            return category == null ? notFound() : store.searchCategoryJson(category);
        });
    }

    // ---- personalization, uploads, installations, polls, reports

    private void otherRoutes() {
        routes.add("GET", "personalization/options/", c -> obj("links", obj("next", ""), "data", store.catalog.get("personalization_options")));
        // The app sends this one from the host root, past the base URL's path.
        routes.add("POST", "/personalization/preferences/", c -> {
            Map<String, Object> body = c.body();
            Map<String, Object> option = null;
            for (Map<String, Object> o : maps(store.catalog.get("personalization_options"))) {
                if (o.get("uuid").equals(body.get("option")) || o.get("key").equals(body.get("option"))) option = o;
            }
            if (option == null) return json(400, errors("personalization.option.does_not_exist"));
            List<Object> known = Search.values(option, "values.uuid");
            for (Object value : list(body.get("values"))) {
                if (!known.contains(value)) return json(400, errors("personalization.value.does_not_exist"));
            }
            store.personalizationPreferences.removeIf(p -> p.get("option").equals(body.get("option")));
            store.personalizationPreferences.add(body);
            return ok();
        });
        routes.add("POST", "upload/image/", c -> {
            Map<String, byte[]> parts = c.parts();
            if (parts.isEmpty()) throw new Json.BadRequest("no image in the upload");
            return store.storeImage(parts.values().iterator().next());
        });
        routes.add("POST", "upload/video/", c -> {
            Map<String, byte[]> parts = c.parts();
            if (parts.isEmpty()) throw new Json.BadRequest("no video in the upload");
            String id = store.newId("v");
            store.uploads.put(id, parts.values().iterator().next());
            String now = Store.now();
            Map<String, Object> video = obj("id", id, "content_id", "c-" + id, "url", "@/media/upload-" + id + ".mp4", "type", "community",
                    "title", "", "duration", 0L, "width", 0L, "height", 0L, "user_reactions", obj("view_count", 0L),
                    "publishing", obj("created", now, "updated", now, "published", now, "state", "live"));
            store.videos.add(video);
            return store.video(id);
        });
        routes.add("POST", "installations/", c -> {
            Map<String, Object> body = c.body();
            if (text(body, "id").isEmpty()) throw new Json.BadRequest("installation id is required");
            store.installations.removeIf(i -> i.get("id").equals(body.get("id")));
            store.installations.add(body);
            return empty(201);
        });
        routes.add("POST", "poll/vote/", c -> {
            Map<String, Object> option = store.pollOption(str(c.body().get("option_id")));
            if (option == null) return notFound();
            option.put("votes", (long) num(option.get("votes")) + 1);
            return empty(204);
        });
        routes.add("POST", "report/abuse/", c -> {
            Map<String, Object> body = c.body();
            if (Store.find(store.comments, str(body.get("comment"))) == null && Store.find(store.users, str(body.get("user"))) == null) {
                return errors("reportabuse.target.does_not_exist");
            }
            // one report a target from each installation: a repeat is refused as already taken
            for (Map<String, Object> report : store.abuseReports) {
                if (Objects.equals(report.get("installation"), body.get("installation")) && Objects.equals(report.get("comment"), body.get("comment"))
                        && Objects.equals(report.get("user"), body.get("user"))) {
                    return errors(body.get("comment") != null ? "reportabuse.comment.is_taken" : "reportabuse.user.is_taken");
                }
            }
            store.abuseReports.add(body);
            return ok();
        });
    }
}
