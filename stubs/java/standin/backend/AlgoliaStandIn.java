/*
 * Stand-in for the search service (Algolia) that the app queries through its search client,
 * served by the local stand-in server: POST /1/indexes/{index}/query with a JSON body (query,
 * filters, page, hitsPerPage). The indices are built from the store on every query:
 * ks_articles_recipes (live recipes and articles, one sorted replica per _sortby_ suffix),
 * ks_featured_search (the featured searches), ks_video (the videos, for the older client, whose
 * parameters come url-encoded in "params"), ks_ingredients and ks_utensils (the catalog). A
 * "_dev" or "_beta" in the index name picks the same index. Every record carries a language
 * (its own, else "en") and the attributes the app filters on: content_type, difficulty,
 * preparation_time in seconds, additional_content.sort_time (the preparation in minutes), the tag
 * slugs by group (tags.diet.slugs, ...) and all of them (tags.slug). A query matches
 * a record when every word occurs in its searchable text; filters use Search's syntax.
 */
package standin.backend;

import static standin.backend.Json.copy;
import static standin.backend.Json.list;
import static standin.backend.Json.map;
import static standin.backend.Json.maps;
import static standin.backend.Json.num;
import static standin.backend.Json.obj;
import static standin.backend.Json.str;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class AlgoliaStandIn {

    private static final String FEED_ITEMS = "ks_articles_recipes";

    private final Store store;
    private final Routes routes = new Routes();

    AlgoliaStandIn(Store store) {
        this.store = store;
        routes.add("POST", "1/indexes/{index}/query", c -> query(c.param("index").replace("_dev", "").replace("_beta", ""), c.body()));
    }

    MockResponse dispatch(Routes.Call call) {
        return routes.dispatch(call);
    }

    private Object query(String index, Map<String, Object> body) {
        // the older client sends its parameters url-encoded in one "params" value
        for (String pair : body.get("params") == null ? new String[0] : str(body.get("params")).split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            body.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), value.matches("\\d+") ? (Object) Long.valueOf(value) : value);
        }
        String query = str(body.get("query"));
        List<Map<String, Object>> records;
        String[] searchable;
        if (index.startsWith(FEED_ITEMS)) {
            records = feedItemRecords();
            searchable = new String[] {"api_content.title", "api_content.subtitle", "api_content.tags.title",
                "api_content.tags.slug", "api_content.ingredients.list.name.rendered"};
        } else if (index.equals("ks_featured_search")) {
            records = records(maps(store.search.get("featured")));
            for (Map<String, Object> r : records) r.put("icon", r.get("image"));
            searchable = new String[] {"title", "slug"};
        } else if (index.equals("ks_ingredients") || index.equals("ks_utensils")) {
            records = records(maps(store.catalog.get(index.substring(3))));
            searchable = new String[] {"name.rendered", "name.one", "name.many"};
        } else if (index.equals("ks_video")) {
            records = videoRecords();
            searchable = new String[] {"video_title"};
        } else {
            return Routes.json(404, obj("message", "Index " + index + " does not exist", "status", 404));
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : Search.run(records, null, str(body.get("filters")))) {
            if (matches(r, searchable, query)) hits.add(r);
        }
        Comparator<Map<String, Object>> order = index.startsWith(FEED_ITEMS) ? sortOrder(index.substring(FEED_ITEMS.length())) : null;
        if (order != null) hits.sort(order);
        int hitsPerPage = body.get("hitsPerPage") == null ? 20 : (int) num(body.get("hitsPerPage"));
        int page = (int) num(body.get("page"));
        int pages = hitsPerPage <= 0 ? 0 : (hits.size() + hitsPerPage - 1) / hitsPerPage;
        int from = Math.min(hits.size(), page * Math.max(hitsPerPage, 0));
        List<Map<String, Object>> slice = hits.subList(from, Math.min(hits.size(), from + Math.max(hitsPerPage, 0)));
        return obj("hits", slice, "nbHits", hits.size(), "page", page, "nbPages", pages, "hitsPerPage", hitsPerPage,
                "query", query == null ? "" : query);
    }

    /** Every query word occurs in one of the searchable values; an empty query matches all. */
    private static boolean matches(Map<String, Object> record, String[] searchable, String query) {
        if (query == null || query.trim().isEmpty()) return true;
        StringBuilder text = new StringBuilder();
        for (String path : searchable) for (Object v : Search.values(record, path)) text.append(' ').append(v);
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }

    /** The replica's ranking: highest rating, likes, comments and newest first; shortest time, fewest calories first. */
    private static Comparator<Map<String, Object>> sortOrder(String suffix) {
        switch (suffix) {
            case "_sortby_rating": return descending("api_content.user_reactions.rating");
            case "_sortby_like_count": return descending("api_content.user_reactions.like_count");
            case "_sortby_comment_count": return descending("api_content.user_reactions.comments_count");
            case "_sortby_published_at": return descending("api_content.publishing.published");
            case "_sortby_preptime": return ascending("preparation_time");
            case "_sortby_cal": return ascending("api_content.nutrition.calories");
            default: return null;
        }
    }

    private static Comparator<Map<String, Object>> descending(String path) {
        return by(path, true);
    }

    private static Comparator<Map<String, Object>> ascending(String path) {
        return by(path, false);
    }

    /** Records without the attribute come last either way. */
    private static Comparator<Map<String, Object>> by(String path, boolean descending) {
        return (a, b) -> {
            Object x = first(a, path), y = first(b, path);
            if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
            int c = x instanceof Number && y instanceof Number ? Double.compare(num(x), num(y)) : String.valueOf(x).compareTo(String.valueOf(y));
            return descending ? -c : c;
        };
    }

    private static Object first(Map<String, Object> record, String path) {
        List<Object> values = Search.values(record, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private List<Map<String, Object>> records(List<Map<String, Object>> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> r = map(copy(item));
            r.put("objectID", item.get("id"));
            r.putIfAbsent("language", "en");
            out.add(r);
        }
        return out;
    }

    /** The video index (the oldest TV search's): each stored video in that index's form. */
    private List<Map<String, Object>> videoRecords() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : store.videos) {
            Map<String, Object> reactions = v.get("user_reactions") == null ? obj() : map(v.get("user_reactions"));
            out.add(obj("objectID", v.get("id"), "id", v.get("id"), "content_id", v.get("content_id"), "remote_id", v.get("id"),
                    "service", v.getOrDefault("service", "unknown"), "type", v.get("type"), "video_title", v.get("title"),
                    "preview_image", v.get("image"), "video_url", v.get("url"), "duration", v.get("duration"),
                    "view_count", (long) num(reactions.get("view_count")), "tags", v.getOrDefault("tags", new ArrayList<>()), "language", v.getOrDefault("language", "en")));
        }
        return out;
    }

    private List<Map<String, Object>> feedItemRecords() {
        List<Map<String, Object>> items = new ArrayList<>(store.recipes);
        items.addAll(store.articles);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (!store.isLive(item)) continue;
            boolean isRecipe = store.recipes.contains(item);
            Map<String, Object> tags = new LinkedHashMap<>();
            List<Object> slugs = new ArrayList<>();
            for (Map<String, Object> tag : maps(item.get("tags"))) {
                list(map(tags.computeIfAbsent(str(tag.get("type")), t -> obj("slugs", new ArrayList<>()))).get("slugs")).add(tag.get("slug"));
                slugs.add(tag.get("slug"));
            }
            tags.put("slug", slugs);
            Map<String, Object> r = obj("objectID", item.get("id"), "content_type", isRecipe ? "recipe" : "article",
                    "language", item.get("language") == null ? "en" : item.get("language"),
                    "api_content", isRecipe ? store.recipeJson(item) : store.articleJson(item), "tags", tags);
            if (item.get("difficulty") != null) r.put("difficulty", item.get("difficulty"));
            Object preparation = map(item.get("duration")).get("preparation");
            if (preparation != null) {
                r.put("preparation_time", (long) (num(preparation) * 60));
                r.put("additional_content", obj("sort_time", (long) num(preparation)));
            }
            out.add(r);
        }
        return out;
    }
}
