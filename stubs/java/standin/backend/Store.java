/*
 * Stand-in for the app's backend (ultron): the in-memory store of the local stand-in server. It is
 * loaded from the data files under standin/backend/ and changed by the calls the app makes; every
 * answer is built from it in the shape the app's Moshi models read. "@/" in a string stands for
 * the server's own address.
 */
package standin.backend;

import static standin.backend.Json.copy;
import static standin.backend.Json.list;
import static standin.backend.Json.map;
import static standin.backend.Json.maps;
import static standin.backend.Json.num;
import static standin.backend.Json.obj;
import static standin.backend.Json.str;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Store {

    final List<Map<String, Object>> users = maps(Json.resource("users.json").get("users"));
    final List<Map<String, Object>> recipes = maps(Json.resource("recipes.json").get("recipes"));
    final List<Map<String, Object>> articles = maps(Json.resource("articles.json").get("articles"));
    final List<Map<String, Object>> videos = maps(Json.resource("videos.json").get("videos"));
    final List<Map<String, Object>> comments = maps(Json.resource("comments.json").get("comments"));
    final List<Map<String, Object>> cookbooks = maps(Json.resource("cookbooks.json").get("cookbooks"));
    final List<Map<String, Object>> feed = maps(Json.resource("feed.json").get("modules"));
    final Map<String, Object> search = Json.resource("search.json");
    final Map<String, Object> catalog = Json.resource("catalog.json");

    /** Uploaded images by id, served back under @/images/upload-ID.png. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Each user's rating of each item: "userId/itemId" to rating. */
    final Map<String, Double> ratings = new HashMap<>();
    final List<Map<String, Object>> installations = new ArrayList<>();
    final List<Map<String, Object>> abuseReports = new ArrayList<>();
    final List<Map<String, Object>> personalizationPreferences = new ArrayList<>();

    private final Map<String, String> userTokens = new HashMap<>();
    private final Set<String> accessTokens = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    // ---- tokens and accounts

    String newAccessToken() {
        String token = randomToken();
        accessTokens.add(token);
        return token;
    }

    boolean isAccessToken(String token) {
        return accessTokens.contains(token);
    }

    /** A JWT whose payload names the user under "user", as the app's JwtDecoder reads it. */
    String newUserToken(Map<String, Object> user) {
        Base64.Encoder b64 = Base64.getEncoder();
        // Unlike a standard JWT, whose parts are base64url-encoded without padding, the header and
        // payload here use the standard Base64 alphabet, which has '+' and '/' and adds '='
        // padding where the byte count is not a multiple of three; a decoder that expects strict
        // base64url may reject some payloads.
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(Json.write(obj("user", user.get("id"))).getBytes(StandardCharsets.UTF_8));
        // The third part is not an HMAC-SHA256 over the header and payload, as the "HS256" header
        // of a real JWT promises, but 32 random base64url characters. Anything that checks the
        // signature will fail. The token is honoured only because userForToken looks up the whole
        // string in userTokens.
        String token = header + "." + payload + "." + randomToken();
        userTokens.put(token, str(user.get("id")));
        return token;
    }

    Map<String, Object> userForToken(String token) {
        String id = token == null ? null : userTokens.get(token);
        return id == null ? null : find(users, id);
    }

    Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> u : users) {
            if (email != null && email.equalsIgnoreCase(str(u.get("email")))) return u;
        }
        return null;
    }

    Map<String, Object> addUser(String name, String email, String password, String type) {
        Map<String, Object> user = obj("id", newId("u"), "slug", slug(name), "new_type", type, "name", name, "email", email,
                "password", password, "newsletter_opt_in", "intended", "occupation", "", "description", "", "website", "",
                "likes", new ArrayList<>());
        users.add(user);
        return user;
    }

    void deleteUser(Map<String, Object> user) {
        users.remove(user);
        userTokens.values().removeIf(id -> id.equals(user.get("id")));
        cookbooks.removeIf(cb -> user.get("id").equals(cb.get("owner")));
    }

    // ---- lookups

    static Map<String, Object> find(List<Map<String, Object>> items, String idOrSlug) {
        for (Map<String, Object> item : items) {
            if (idOrSlug != null && (idOrSlug.equals(item.get("id")) || idOrSlug.equals(item.get("slug")))) return item;
        }
        return null;
    }

    Map<String, Object> recipe(String idOrSlug) {
        return find(recipes, idOrSlug);
    }

    /** A recipe or an article: what the app calls a feed item. */
    Map<String, Object> feedItem(String id) {
        Map<String, Object> item = recipe(id);
        return item != null ? item : find(articles, id);
    }

    boolean isLive(Map<String, Object> item) {
        return "live".equals(map(item.get("publishing")).get("state"));
    }

    List<Map<String, Object>> liveRecipes() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : recipes) if (isLive(r) && !"external".equals(r.get("type")) && !"preview".equals(r.get("type"))) out.add(r);
        return out;
    }

    Map<String, Object> recipeOfTheDay() {
        List<Map<String, Object>> live = new ArrayList<>();
        for (Map<String, Object> r : liveRecipes()) if ("recipe".equals(r.get("type"))) live.add(r);
        return live.isEmpty() ? null : live.get((int) (LocalDate.now().toEpochDay() % live.size()));
    }

    /** Live items sharing a tag with the given one, most shared tags first, then the other live items. */
    List<Map<String, Object>> recommendations(Map<String, Object> item, List<Map<String, Object>> candidates, int limit) {
        List<Object> tags = Search.values(item, "tags.slug");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : candidates) {
            if (c == item || !isLive(c)) continue;
            for (Object t : Search.values(c, "tags.slug")) {
                if (tags.contains(t)) {
                    out.add(c);
                    break;
                }
            }
        }
        out.sort((a, b) -> shared(b, tags) - shared(a, tags));
        for (Map<String, Object> c : candidates) if (c != item && isLive(c) && !out.contains(c)) out.add(c);
        return out.subList(0, Math.min(limit, out.size()));
    }

    private static int shared(Map<String, Object> item, List<Object> tags) {
        int n = 0;
        for (Object t : Search.values(item, "tags.slug")) if (tags.contains(t)) n++;
        return n;
    }

    // ---- answers in the shape of the app's models

    /** A user as others see them; the older app generation's models read the name as "username". */
    Map<String, Object> publicUser(String id) {
        Map<String, Object> u = find(users, id);
        if (u == null) return obj("id", id, "new_type", "community", "name", "Former user", "username", "Former user");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[] {"id", "new_type", "name", "banner_image", "image", "website", "occupation", "description"}) {
            if (u.get(key) != null) out.put(key, copy(u.get(key)));
        }
        if (u.get("name") != null) out.put("username", copy(u.get("name")));
        return out;
    }

    Map<String, Object> privateUser(Map<String, Object> u) {
        Map<String, Object> out = publicUser(str(u.get("id")));
        for (String key : new String[] {"email", "newsletter_opt_in", "slug", "birthday", "gender"}) {
            if (u.get(key) != null) out.put(key, copy(u.get(key)));
        }
        return out;
    }

    Map<String, Object> video(Object id) {
        Map<String, Object> v = find(videos, str(id));
        return v == null ? null : map(copy(v));
    }

    Map<String, Object> recipeJson(Map<String, Object> r) {
        Map<String, Object> out = map(copy(r));
        out.put("author", publicUser(str(r.get("author"))));
        if (r.get("video") != null) out.put("video", video(r.get("video")));
        List<Object> howtos = new ArrayList<>();
        for (Object id : list(r.get("howto_videos"))) howtos.add(video(id));
        out.put("howto_videos", howtos);
        Map<String, Object> reactions = map(out.get("user_reactions"));
        List<Object> images = commentImages(str(r.get("id")));
        reactions.put("comments_count", countComments(str(r.get("id"))));
        reactions.put("images_count", images.size());
        reactions.put("images", images.subList(0, Math.min(4, images.size())));
        out.put("user_reactions", reactions);
        return out;
    }

    Map<String, Object> articleJson(Map<String, Object> a) {
        Map<String, Object> out = map(copy(a));
        out.put("author", publicUser(str(a.get("author"))));
        for (Map<String, Object> block : maps(out.get("content"))) {
            if (block.get("recipes") != null) {
                List<Object> expanded = new ArrayList<>();
                for (Object id : list(map(block.get("recipes")).get("recipes"))) {
                    Map<String, Object> r = recipe(str(id));
                    if (r != null) expanded.add(recipeJson(r));
                }
                map(block.get("recipes")).put("recipes", expanded);
            }
            if (block.get("video") != null) map(block.get("video")).put("video", video(map(block.get("video")).get("video")));
        }
        Map<String, Object> reactions = map(out.get("user_reactions"));
        reactions.put("comments_count", countComments(str(a.get("id"))));
        reactions.put("images_count", commentImages(str(a.get("id"))).size());
        out.put("user_reactions", reactions);
        return out;
    }

    /** The app's feed item wrapper: a type and the recipe or article under that name. */
    Map<String, Object> feedItemJson(Map<String, Object> item) {
        boolean isRecipe = recipes.contains(item);
        return obj("type", isRecipe ? "recipe" : "article", isRecipe ? "recipe" : "article", isRecipe ? recipeJson(item) : articleJson(item));
    }

    Map<String, Object> searchCategoryJson(Map<String, Object> category) {
        return map(copy(category));
    }

    Map<String, Object> cookbookJson(Map<String, Object> cb) {
        List<Object> images = new ArrayList<>();
        for (Object id : list(cb.get("items"))) {
            Map<String, Object> item = feedItem(str(id));
            if (item != null && item.get("image") != null && images.size() < 4) images.add(copy(item.get("image")));
        }
        Map<String, Object> out = obj("id", cb.get("id"), "title", cb.get("title"), "images", images,
                "recipes_count", list(cb.get("items")).size());
        if (!images.isEmpty()) out.put("image", images.get(0));
        return out;
    }

    // ---- feed

    List<Object> feedJson() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> module : feed) {
            Map<String, Object> m = map(copy(module));
            String type = str(m.get("type"));
            Map<String, Object> body = map(m.get(type));
            if ("automated".equals(type)) {
                Map<String, Object> s = map(body.get("search"));
                List<Object> content = new ArrayList<>();
                for (Map<String, Object> r : Search.run(liveRecipes(), str(s.get("query")), str(s.get("filters")))) {
                    content.add(obj("type", "recipe", "recipe", recipeJson(r)));
                }
                body.put("content", content);
            } else if ("player".equals(type)) {
                body.put("video", video(body.get("video")));
                Map<String, Object> r = recipe(str(body.get("recipe")));
                body.put("recipe", r == null ? null : recipeJson(r));
            } else if ("voting".equals(type)) {
                Map<String, Object> poll = map(body.get("poll"));
                long total = 0;
                for (Map<String, Object> o : maps(poll.get("options"))) total += (long) num(o.get("votes"));
                poll.put("total_votes", total);
            }
            List<Object> content = new ArrayList<>();
            for (Map<String, Object> item : maps(body.get("content"))) {
                Object ref = item.get(str(item.get("type")));
                if (ref instanceof String) {
                    Map<String, Object> target = "featured_search".equals(item.get("type"))
                            ? find(maps(search.get("featured")), (String) ref) : feedItem((String) ref);
                    if (target == null) continue;
                    item.put(str(item.get("type")), "recipe".equals(item.get("type")) ? recipeJson(target)
                            : "article".equals(item.get("type")) ? articleJson(target) : searchCategoryJson(target));
                }
                content.add(item);
            }
            if (body.containsKey("content")) body.put("content", content);
            out.add(m);
        }
        return out;
    }

    Map<String, Object> pollOption(String optionId) {
        for (Map<String, Object> module : feed) {
            Map<String, Object> poll = map(map(module.get("voting")).get("poll"));
            Map<String, Object> option = find(maps(poll.get("options")), optionId);
            if (option != null) return option;
        }
        return null;
    }

    // ---- comments

    int countComments(String feedItemId) {
        int n = 0;
        for (Map<String, Object> c : comments) if (feedItemId.equals(c.get("feed_item_id"))) n++;
        return n;
    }

    List<Object> commentImages(String feedItemId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (feedItemId.equals(c.get("feed_item_id"))) out.addAll(commentImagesOf(c));
        }
        return out;
    }

    /** The app's comment image: the image with its comment's id, author, date and place. */
    List<Object> commentImagesOf(Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> image : maps(c.get("images"))) {
            out.add(obj("comment", c.get("id"), "author", publicUser(str(c.get("author"))), "created", c.get("created"),
                    "original_location", c.get("original_location"), "image", copy(image.get("image"))));
        }
        return out;
    }

    List<Map<String, Object>> replies(String parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : comments) if (parentId.equals(c.get("parent"))) out.add(c);
        return out;
    }

    Map<String, Object> commentJson(Map<String, Object> c, boolean withFeedItem) {
        Map<String, Object> out = map(copy(c));
        out.remove("feed_item_id");
        out.put("author", publicUser(str(c.get("author"))));
        out.put("images", commentImagesOf(c));
        List<Map<String, Object>> replies = replies(str(c.get("id")));
        out.put("reply_count", replies.size());
        List<Object> recent = new ArrayList<>();
        for (Map<String, Object> r : replies.subList(Math.max(0, replies.size() - 2), replies.size())) recent.add(commentJson(r, false));
        out.put("recent_answers", recent);
        Map<String, Object> item = feedItem(str(c.get("feed_item_id")));
        if (withFeedItem && item != null) out.put("feed_item", feedItemJson(item));
        return out;
    }

    Map<String, Object> addComment(Map<String, Object> user, String text, String feedItemId, String parent) {
        Map<String, Object> c = obj("id", newId("cm"), "feed_item_id", feedItemId, "original_location", "DE", "author", user.get("id"),
                "created", now(), "original_language_code", "en", "original_comment", text, "comment", text,
                "like_count", 0L, "parent", parent, "images", new ArrayList<>());
        comments.add(c);
        return c;
    }

    // ---- likes and ratings

    /** Adds or removes the user's like; the item's like count follows. */
    boolean setLike(Map<String, Object> user, String key, Map<String, Object> target, String id, boolean liked) {
        List<Object> likes = list(user.computeIfAbsent(key, k -> new ArrayList<>()));
        if (likes.contains(id) == liked) return false;
        if (liked) likes.add(0, id);
        else likes.remove(id);
        Map<String, Object> counts = target.containsKey("user_reactions") ? map(target.get("user_reactions")) : target;
        counts.put("like_count", Math.max(0, (long) num(counts.get("like_count")) + (liked ? 1 : -1)));
        return true;
    }

    void rate(Map<String, Object> user, Map<String, Object> item, double rating) {
        Map<String, Object> reactions = map(item.get("user_reactions"));
        double average = num(reactions.get("rating"));
        long count = (long) num(reactions.get("rating_count"));
        Double previous = ratings.put(user.get("id") + "/" + item.get("id"), rating);
        // the item's average is on the users' scale (0 is one star, 1 five), as the app's rating widgets read it
        double sum = average * count + rating - (previous == null ? 0 : previous);
        if (previous == null) count++;
        reactions.put("rating", count == 0 ? 0.0 : sum / count);
        reactions.put("rating_count", count);
    }

    // ---- user recipes

    /** Builds a community recipe from the editor's upload (UltronUpdateRecipe). */
    void applyDraft(Map<String, Object> recipe, Map<String, Object> draft) {
        List<Object> ingredients = new ArrayList<>();
        for (Map<String, Object> in : maps(draft.get("ingredients"))) ingredients.add(ingredient(in));
        List<Object> steps = new ArrayList<>();
        for (Map<String, Object> s : maps(draft.get("steps"))) {
            Map<String, Object> step = obj("text", s.get("description"));
            if (s.get("image_id") != null) step.put("image", image(str(s.get("image_id"))));
            if (s.get("video_id") != null) step.put("video", video(s.get("video_id")));
            List<Object> used = new ArrayList<>();
            for (Object index : list(s.get("selected_ingredient_indices"))) {
                int i = (int) num(index);
                if (i >= 0 && i < ingredients.size()) used.add(ingredients.get(i));
            }
            step.put("ingredients", used);
            List<Object> utensils = new ArrayList<>();
            for (Map<String, Object> u : maps(s.get("utensils"))) utensils.add(utensil(u));
            step.put("utensils", utensils);
            steps.add(step);
        }
        List<Object> tags = new ArrayList<>();
        for (Object id : list(draft.get("tags"))) {
            for (Map<String, Object> r : recipes) {
                Map<String, Object> tag = find(maps(r.get("tags")), str(id));
                if (tag != null && !tags.contains(tag)) tags.add(copy(tag));
            }
        }
        recipe.put("title", draft.get("title"));
        recipe.put("slug", slug(str(draft.get("title"))) + "-" + recipe.get("id"));
        recipe.put("url", "@/web/recipes/" + recipe.get("slug"));
        recipe.put("difficulty", draft.get("difficulty"));
        recipe.put("servings", copy(draft.get("servings")));
        recipe.put("chefs_note", draft.get("chefs_note") == null ? "" : draft.get("chefs_note"));
        recipe.put("duration", obj("preparation", draft.get("preparation_time"), "baking", draft.get("baking_time"),
                "resting", draft.get("resting_time")));
        recipe.put("image", draft.get("image_id") == null ? null : image(str(draft.get("image_id"))));
        recipe.put("ingredients", List.of(obj("name", "", "list", ingredients)));
        recipe.put("steps", steps);
        recipe.put("tags", tags);
        recipe.put("utensils", utensilsOf(steps));
        map(recipe.get("publishing")).put("updated", now());
    }

    Map<String, Object> newRecipe(Map<String, Object> author, String type) {
        String now = now();
        Map<String, Object> r = obj("id", newId("r"), "author", author.get("id"), "type", type,
                "publishing", obj("created", now, "updated", now, "published", null, "state", "draft"),
                "user_reactions", obj("rating", 0.0, "rating_count", 0L, "like_count", 0L, "comments_count", 0L, "images_count", 0L, "images", new ArrayList<>()),
                "howto_videos", new ArrayList<>(), "content_meta", new ArrayList<>());
        r.put("content_id", "c-" + r.get("id"));
        recipes.add(r);
        return r;
    }

    private Map<String, Object> ingredient(Map<String, Object> in) {
        Map<String, Object> known = find(maps(catalog.get("ingredients")), str(in.get("ingredient_id")));
        String name = str(in.get("name"));
        Map<String, Object> out = obj("name", known != null ? copy(known.get("name")) : obj("rendered", name, "one", name, "many", name),
                "id", in.get("ingredient_id") == null ? "" : in.get("ingredient_id"));
        Map<String, Object> unit = find(maps(catalog.get("units")), str(in.get("unit_id")));
        if (in.get("amount") != null || unit != null) {
            Map<String, Object> quantity = obj("amount", in.get("amount"));
            if (unit != null) quantity.put("unit", obj("name", copy(unit.get("name")), "id", unit.get("id"),
                    "ingredient_pluralizable", unit.get("ingredient_pluralizable")));
            Map<String, Object> measurement = obj("metric", quantity);
            if (unit != null && "imperial".equals(unit.get("type"))) measurement.put("imperial", quantity);
            out.put("measurement", measurement);
        }
        Map<String, Object> info = find(maps(catalog.get("ingredient_additional_information")), str(in.get("additional_information_id")));
        if (info != null) out.put("additional_information", copy(info));
        if (known != null) {
            Map<String, Object> characteristic = find(maps(known.get("characteristics")), str(in.get("characteristic_id")));
            if (characteristic != null) out.put("characteristic", copy(characteristic));
        }
        return out;
    }

    private Map<String, Object> utensil(Map<String, Object> u) {
        Map<String, Object> known = find(maps(catalog.get("utensils")), str(u.get("utensil_id")));
        String name = str(u.get("name"));
        Map<String, Object> out = obj("name", known != null ? copy(known.get("name")) : obj("rendered", name, "one", name, "many", name),
                "id", u.get("utensil_id") == null ? "" : u.get("utensil_id"), "amount", u.get("amount"));
        if (known != null) {
            Map<String, Object> size = find(maps(known.get("sizes")), str(u.get("utensil_size_id")));
            if (size != null) out.put("size", copy(size));
        }
        return out;
    }

    private static List<Object> utensilsOf(List<Object> steps) {
        List<Object> out = new ArrayList<>();
        for (Object step : steps) for (Object u : list(map(step).get("utensils"))) if (!out.contains(u)) out.add(u);
        return out;
    }

    // ---- uploads

    Map<String, Object> storeImage(byte[] bytes) {
        String id = newId("img");
        uploads.put(id, bytes);
        return image(id);
    }

    Map<String, Object> image(String id) {
        for (Map<String, Object> r : recipes) {
            if (r.get("image") != null && id.equals(map(r.get("image")).get("id"))) return map(copy(r.get("image")));
        }
        return obj("url", "@/images/upload-" + id + ".png", "id", id, "width", 0L, "height", 0L);
    }

    // ---- helpers

    String newId(String prefix) {
        return prefix + "-s" + (nextId++);
    }

    static String slug(String text) {
        String s = text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return s.isEmpty() ? "item" : s;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
