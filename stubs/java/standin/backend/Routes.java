/*
 * Stand-in for the app's backend (ultron, its auth service and the Home Connect API): a small
 * router of the local stand-in server. A route is a method and a path template such as
 * "users/me/cookbooks/{cookbookId}/items/"; a handler gets the call and answers with a document
 * (sent as JSON) or a ready response.
 */
package standin.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Routes {

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** Answers the call with the first route that fits, 405 or 404 if none does. */
    MockResponse dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            for (int i = 0; i < route.names.size(); i++) call.params.put(route.names.get(i), m.group(i + 1));
            try {
                Object result = route.handler.handle(call);
                return result instanceof MockResponse ? (MockResponse) result : json(200, result);
            } catch (Json.BadRequest e) {
                return json(400, Json.obj("errors", List.of(e.getMessage())));
            } catch (IOException e) {
                return json(400, Json.obj("errors", List.of("unreadable request: " + e.getMessage())));
            }
        }
        return json(pathKnown ? 405 : 404, Json.obj("errors", List.of("no such endpoint: " + call.method + " " + call.path)));
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.write(body));
    }

    static MockResponse empty(int code) {
        return new MockResponse().setResponseCode(code);
    }

    /** One request, seen from the prefix its service is served under. */
    static final class Call {
        final RecordedRequest request;
        final String method;
        final String path;
        final HttpUrl url;
        final Map<String, String> params = new HashMap<>();
        /** The signed-in user, where the request carries a user token. */
        Map<String, Object> user;
        private byte[] bodyBytes;

        Call(RecordedRequest request, String path) {
            this.request = request;
            this.method = request.getMethod();
            this.path = path;
            this.url = request.getRequestUrl();
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return url == null ? null : url.queryParameter(name);
        }

        int intQuery(String name, int fallback) {
            try {
                return query(name) == null ? fallback : Integer.parseInt(query(name));
            } catch (NumberFormatException e) {
                throw new Json.BadRequest(name + " is not a number");
            }
        }

        String header(String name) {
            return request.getHeader(name);
        }

        /** The bearer token of the Authorization header, or null. */
        String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        byte[] bytes() {
            if (bodyBytes == null) bodyBytes = request.getBody().readByteArray();
            return bodyBytes;
        }

        Map<String, Object> body() {
            return Json.map(Json.parse(new String(bytes(), StandardCharsets.UTF_8)));
        }

        /** A url-encoded form body, as the OAuth token call sends it. */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            String text = new String(bytes(), StandardCharsets.UTF_8);
            HttpUrl parsed = HttpUrl.get("http://form/?" + text);
            for (String name : parsed.queryParameterNames()) out.put(name, parsed.queryParameter(name));
            return out;
        }

        /** The parts of a multipart body by name (or by file name where the part has no name). */
        Map<String, byte[]> parts() throws IOException {
            MediaType type = MediaType.parse(header("Content-Type") == null ? "" : header("Content-Type"));
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) throw new Json.BadRequest("a multipart body is required");
            Map<String, byte[]> out = new LinkedHashMap<>();
            try (MultipartReader reader = new MultipartReader(new Buffer().write(bytes()), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
                    out.put(m.find() ? m.group(1) : "part" + out.size(), part.body().readByteArray());
                }
            }
            return out;
        }
    }
}
