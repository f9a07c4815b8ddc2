/*
 * Stand-in for the Parse server of the app's oldest version (its users and follows), on the same
 * in-memory store as the ultron stand-in: the Parse SDK's queries (POST classes/<Class> with
 * "_method": "GET", a "where" of field equalities, limit, skip, include), new objects of other
 * classes (a cookbook, its recipes), their fetch by id and later saves, a cook's sign-in, the save of one's own
 * profile and the cloud functions followUser / unFollowUser. A user's follows are the ids under
 * "following" in the store.
 */
package standin.backend;

import static standin.backend.Json.list;
import static standin.backend.Json.map;
import static standin.backend.Json.obj;
import static standin.backend.Json.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ParseApi {

    private final Store store;
    private final Routes routes = new Routes();
    private final Map<String, List<Map<String, Object>>> created = new java.util.HashMap<>();

    ParseApi(Store store) {
        this.store = store;
        routes.add("POST", "classes/{className}", this::query);
        routes.add("GET", "classes/{className}/{objectId}", this::fetch);
        routes.add("POST", "login", this::logIn);
        routes.add("PUT", "classes/_User/{objectId}", this::saveUser);
        routes.add("PUT", "classes/{className}/{objectId}", this::update);
        routes.add("POST", "functions/followUser", c -> follow(c.body(), true));
        routes.add("POST", "functions/unFollowUser", c -> follow(c.body(), false));
    }

    /** Answers one call; path is relative to the Parse server's address. */
    okhttp3.mockwebserver.MockResponse dispatch(Routes.Call call) {
        return routes.dispatch(call);
    }

    private Object query(Routes.Call c) {
        Map<String, Object> body = c.body();
        if (!"GET".equals(body.get("_method"))) return create(c.param("className"), body);
        Map<String, Object> where = map(Json.parse(str(body.getOrDefault("where", "{}"))));
        String include = str(body.get("include"));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows(c.param("className"))) {
            if (!matches(row, where)) continue;
            row = new java.util.LinkedHashMap<>(row);
            for (String key : include == null ? new String[0] : include.split(",")) {
                if (row.get(key) instanceof Map) row.put(key, resolve(map(row.get(key))));
            }
            results.add(row);
        }
        int skip = Integer.parseInt(str(body.getOrDefault("skip", "0")));
        int limit = Integer.parseInt(str(body.getOrDefault("limit", "100")));
        return obj("results", new ArrayList<>(results.subList(Math.min(skip, results.size()), Math.min(skip + limit, results.size()))));
    }

    /** The stored objects of a class; a class the store does not hold has none. */
    private List<Map<String, Object>> rows(String className) {
        List<Map<String, Object>> out = new ArrayList<>(created.getOrDefault(className, new ArrayList<>()));
        for (Map<String, Object> u : store.users) {
            if (className.equals("_User")) out.add(user(str(u.get("id"))));
            if (!className.equals("FollowUser")) continue;
            for (Object followed : list(u.get("following"))) {
                out.add(obj("objectId", u.get("id") + "-" + followed, "follower", pointer(str(u.get("id"))), "user", pointer(str(followed))));
            }
        }
        return out;
    }

    /** A new object of another class (a cook's cookbook): kept with its fields under a new id. */
    private Object create(String className, Map<String, Object> body) {
        Map<String, Object> row = new java.util.LinkedHashMap<>(body);
        row.put("objectId", className + "-" + (created.getOrDefault(className, new ArrayList<>()).size() + 1));
        created.computeIfAbsent(className, k -> new ArrayList<>()).add(row);
        return Routes.json(201, obj("objectId", row.get("objectId"), "createdAt", now()));
    }

    /** The SDK's fetch of one object. */
    private Object fetch(Routes.Call c) {
        Map<String, Object> row = resolve(obj("className", c.param("className"), "objectId", c.param("objectId")));
        return row.containsKey("__type") ? ownUser(c, row) : Routes.json(404, obj("code", 101, "error", "object not found"));
    }

    /** A created object saved again (a cookbook edited): its changed fields onto it, a deleted field off it. */
    private Object update(Routes.Call c) {
        for (Map<String, Object> row : created.getOrDefault(c.param("className"), new ArrayList<>())) {
            if (!c.param("objectId").equals(row.get("objectId"))) continue;
            for (Map.Entry<String, Object> field : c.body().entrySet()) {
                boolean delete = field.getValue() instanceof Map && "Delete".equals(map(field.getValue()).get("__op"));
                if (delete) row.remove(field.getKey()); else row.put(field.getKey(), field.getValue());
            }
            return obj("updatedAt", now());
        }
        return Routes.json(404, obj("code", 101, "error", "object not found"));
    }

    /** The object a pointer names: a user, or a created object of another class; else the pointer itself. */
    private Map<String, Object> resolve(Map<String, Object> pointer) {
        String id = str(pointer.get("objectId"));
        if ("_User".equals(pointer.get("className"))) return user(id);
        for (Map<String, Object> row : created.getOrDefault(str(pointer.get("className")), new ArrayList<>())) {
            if (!id.equals(row.get("objectId"))) continue;
            Map<String, Object> object = new java.util.LinkedHashMap<>(row);
            object.put("__type", "Object");
            object.put("className", pointer.get("className"));
            return object;
        }
        return pointer;
    }

    /** A cook signs in (the SDK's GET sent as a POST) with the e-mail address as user name; the session token names the cook. */
    private Object logIn(Routes.Call c) {
        for (Map<String, Object> u : store.users) {
            if (u.get("email").equals(c.body().get("username")) && u.get("password").equals(c.body().get("password"))) {
                Map<String, Object> user = user(str(u.get("id")));
                user.put("sessionToken", "parse-session-" + u.get("id"));
                return ownUser(c, user);
            }
        }
        return Routes.json(404, obj("code", 101, "error", "invalid login parameters"));
    }

    /** One's own user (by the sign-in or its session token) comes with the e-mail address, as the profile editor shows it. */
    private Map<String, Object> ownUser(Routes.Call c, Map<String, Object> user) {
        Map<String, Object> u = Store.find(store.users, str(user.get("objectId")));
        boolean own = user.containsKey("sessionToken") || ("parse-session-" + user.get("objectId")).equals(c.header("X-Parse-Session-Token"));
        if (u != null && own) user.put("email", u.get("email"));
        return user;
    }

    /**
     * The signed-in user (by the session token) saves own fields: nickname, testimonial, website, occupation and email on
     * the store's account; the other fields (first and last name, location, birthday) kept as sent.
     */
    private Object saveUser(Routes.Call c) {
        Map<String, Object> u = Store.find(store.users, c.param("objectId"));
        if (u == null || !("parse-session-" + u.get("id")).equals(c.header("X-Parse-Session-Token"))) {
            return Routes.json(400, obj("code", 206, "error", "cannot modify another user"));
        }
        Map<String, Object> kept = new java.util.LinkedHashMap<>(map(u.get("parse")));
        for (Map.Entry<String, Object> field : c.body().entrySet()) {
            String name = STORE_FIELDS.getOrDefault(field.getKey(), "");
            if (!name.isEmpty()) u.put(name, field.getValue()); else kept.put(field.getKey(), field.getValue());
        }
        u.put("parse", kept);
        return obj("updatedAt", now());
    }

    private static final Map<String, String> STORE_FIELDS = Map.of("nickname", "name", "testimonial", "description",
            "website", "website", "occupation", "occupation", "email", "email");

    /** Equality on each field of the where; a pointer matches by its object id. */
    /** This moment in Parse's date form. */
    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)
                .format(java.time.Instant.now());
    }

    private static boolean matches(Map<String, Object> row, Map<String, Object> where) {
        for (Map.Entry<String, Object> e : where.entrySet()) {
            Object want = e.getValue() instanceof Map ? map(e.getValue()).get("objectId") : e.getValue();
            Object have = row.get(e.getKey()) instanceof Map ? map(row.get(e.getKey())).get("objectId") : row.get(e.getKey());
            if (want == null || !want.equals(have)) return false;
        }
        return true;
    }

    private static Map<String, Object> pointer(String id) {
        return obj("__type", "Pointer", "className", "_User", "objectId", id);
    }

    /** A user as the oldest KSUser reads it, with its follow and recipe counts. */
    private Map<String, Object> user(String id) {
        Map<String, Object> u = Store.find(store.users, id);
        if (u == null) return pointer(id);
        int followers = 0, recipes = 0;
        for (Map<String, Object> other : store.users) if (list(other.get("following")).contains(id)) followers++;
        for (Map<String, Object> r : store.liveRecipes()) if (id.equals(r.get("author"))) recipes++;
        Map<String, Object> out = obj("__type", "Object", "className", "_User", "objectId", id, "nickname", u.get("name"),
                "testimonial", u.get("description"), "website", u.get("website"), "occupation", u.get("occupation"),
                "pictureUrl", map(u.get("image")).get("url"), "followerCount", followers,
                "followingCount", list(u.get("following")).size(), "recipeCount", recipes);
        out.putAll(map(u.get("parse")));
        return out;
    }

    private Object follow(Map<String, Object> body, boolean follow) {
        Map<String, Object> follower = Store.find(store.users, str(body.get("followerId")));
        Map<String, Object> followed = Store.find(store.users, str(body.get("userId")));
        if (follower == null || followed == null || follower == followed) {
            return Routes.json(400, obj("code", 141, "error", "no such users to follow"));
        }
        List<Object> following = new ArrayList<>(list(follower.get("following")));
        following.remove(followed.get("id"));
        if (follow) following.add(followed.get("id"));
        follower.put("following", following);
        return obj("result", obj("follower", obj("followingCount", following.size()),
                "user", obj("followerCount", user(str(followed.get("id"))).get("followerCount"))));
    }
}
