/*
 * Stand-in for the servers the app talks to: its own backend (the ultron REST API), that backend's
 * auth service, the search service (Algolia) and the Home Connect API. One local HTTP server (OkHttp's MockWebServer with a
 * dispatcher) on a loopback port that the system picks, doing the work on an in-memory store that
 * is loaded from the data files under standin/backend/. Hand its addresses to the app through
 * AppComponent.Builder:
 *
 *   BackendServer server = BackendServer.start();
 *   builder.ultronBaseUrl(server.ultronBaseUrl())
 *          .authServiceUrl(server.authServiceUrl())
 *          .homeConnectBaseUrl(server.homeConnectBaseUrl());
 *   ...
 *   server.shutdown();
 *
 * The search client (stubs/java/com/algolia/search) reads its host from the system property
 * "algolia.host": System.setProperty("algolia.host", server.algoliaHost()).
 *
 * Addresses: ultron under /v2/ (the app's token rules skip the first path segment, and one call,
 * POST /personalization/preferences/, goes to the host root), the auth service under /auth/ (it
 * answers POST authenticate/ with an access token), Home Connect at the host root (its calls use
 * absolute paths such as /api/homeappliances), the oldest version's Parse server under /parse/ (ParseApi). Pictures named in the data are plain placeholders
 * served under /images/.
 */
package standin.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {

    private static final String ULTRON_PREFIX = "/v2/";
    private static final String AUTH_PREFIX = "/auth/";

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final UltronApi ultron = new UltronApi(store);
    private final HomeConnectStandIn homeConnect = new HomeConnectStandIn();
    private final AlgoliaStandIn algolia = new AlgoliaStandIn(store);
    private final ParseApi parse = new ParseApi(store);
    private String root;

    private BackendServer() {
    }

    /** Starts a server with a fresh store on a free loopback port. */
    public static BackendServer start() {
        return start(null);
    }

    /** The same over https with the given server certificate (the older search client speaks https only). */
    public static BackendServer start(javax.net.ssl.SSLSocketFactory https) {
        BackendServer backend = new BackendServer();
        if (https != null) backend.server.useHttps(https, false);
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.answer(request);
            }
        });
        try {
            backend.server.start(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.root = (https == null ? "http" : "https") + "://127.0.0.1:" + backend.server.getPort();
        return backend;
    }

    /** For AppComponent.Builder.ultronBaseUrl: ends in a slash, as Retrofit needs. */
    public String ultronBaseUrl() {
        return root + ULTRON_PREFIX;
    }

    /** For AppComponent.Builder.authServiceUrl: the app appends "authenticate/". */
    public String authServiceUrl() {
        return root + AUTH_PREFIX;
    }

    /** For AppComponent.Builder.homeConnectBaseUrl. */
    public String homeConnectBaseUrl() {
        return root + "/";
    }

    /** For the search client: the value of the system property "algolia.host". */
    public String algoliaHost() {
        return root;
    }

    /** The installations the app registered (POST installations/), as it sent them. */
    public List<Map<String, Object>> installations() {
        synchronized (store) {
            return new ArrayList<>(store.installations);
        }
    }

    /** The recipes in the store (the community recipes users wrote among them), as the store holds them. */
    public List<Map<String, Object>> recipes() {
        synchronized (store) {
            return new ArrayList<>(store.recipes);
        }
    }

    /** A copy of the stored user with this e-mail address (null if none): what the app's account calls left there. */
    public Map<String, Object> user(String email) {
        synchronized (store) {
            Map<String, Object> user = store.userByEmail(email);
            return user == null ? null : new java.util.HashMap<>(user);
        }
    }

    /** The personalisation answers the app sent (POST personalization/preferences/), as it sent them. */
    public List<Map<String, Object>> personalizationPreferences() {
        synchronized (store) {
            return new ArrayList<>(store.personalizationPreferences);
        }
    }

    /** The abuse reports the app sent (POST report/abuse/) and the stand-in stored, as it sent them. */
    public List<Map<String, Object>> abuseReports() {
        synchronized (store) {
            return new ArrayList<>(store.abuseReports);
        }
    }

    /** The cooks' cookbooks in the store (each with the ids of its items), as the store holds them. */
    public List<Map<String, Object>> cookbooks() {
        synchronized (store) {
            return new ArrayList<>(store.cookbooks);
        }
    }

    /** The program the Home Connect stand-in's oven with this id runs now (key, name, options as the app sent them), or null. */
    public Map<String, Object> ovenProgram(String applianceId) {
        return homeConnect.activeProgram(applianceId);
    }

    /** Takes every module off the feed (GET feed/ then answers an empty one). */
    public void clearFeed() {
        synchronized (store) {
            store.feed.clear();
        }
    }

    /**
     * Puts an item, in the form its data file holds, into one of the store's collections: "users", "recipes",
     * "articles", "videos", "comments", "cookbooks" or "feed" (a module).
     */
    public void add(String collection, Map<String, Object> item) {
        synchronized (store) {
            switch (collection) {
                case "users": store.users.add(item); break;
                case "recipes": store.recipes.add(item); break;
                case "articles": store.articles.add(item); break;
                case "videos": store.videos.add(item); break;
                case "comments": store.comments.add(item); break;
                case "cookbooks": store.cookbooks.add(item); break;
                case "feed": store.feed.add(item); break;
                default: throw new IllegalArgumentException(collection);
            }
        }
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl() == null ? "/" : request.getRequestUrl().encodedPath();
        MockResponse response;
        synchronized (store) {
            try {
                response = route(request, path);
            } catch (RuntimeException e) {
                response = Routes.json(500, Json.obj("errors", List.of(String.valueOf(e))));
            }
        }
        // "@/" in stored data stands for this server's address
        String type = response.getHeaders().get("Content-Type");
        Buffer body = response.getBody();
        if (body != null && type != null && type.startsWith("application/json")) {
            response.setBody(body.readUtf8().replace("\"@/", "\"" + root + "/"));
        }
        return response;
    }

    private MockResponse route(RecordedRequest request, String path) {
        if (path.startsWith(ULTRON_PREFIX)) {
            return ultron.dispatch(new Routes.Call(request, path.substring(ULTRON_PREFIX.length())));
        }
        if (path.equals(AUTH_PREFIX + "authenticate/")) return ultron.dispatch(new Routes.Call(request, "authenticate/"));
        if (path.equals("/personalization/preferences/")) return ultron.dispatch(new Routes.Call(request, path));
        if (path.startsWith("/parse/")) return parse.dispatch(new Routes.Call(request, path.substring("/parse/".length())));
        if (path.startsWith("/1/indexes/")) return algolia.dispatch(new Routes.Call(request, path.substring(1)));
        if (path.startsWith("/images/") && request.getMethod().equals("GET")) return image(path.substring("/images/".length()));
        return homeConnect.dispatch(new Routes.Call(request, path.substring(1)));
    }

    /** An uploaded picture as it was sent, or a plain placeholder square in a colour of its own. */
    private MockResponse image(String name) {
        String id = name.replaceAll("\\.\\w+$", "");
        byte[] uploaded = store.uploads.get(id.replaceFirst("^upload-", ""));
        if (uploaded != null) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(uploaded));
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }
}
