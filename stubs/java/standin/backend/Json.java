/*
 * Stand-in for the app's backend (ultron, its auth service and the Home Connect API): JSON helpers
 * of the local stand-in server. Documents are plain maps and lists, read and written with Moshi.
 */
package standin.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes JSON as trees of LinkedHashMap and ArrayList through one Moshi adapter. parse
 * turns whole numbers below 1e15 into Long (3.0 gives 3L, 2.5 stays a Double), turns empty text
 * into an empty map, and reports any parse failure as BadRequest. copy rebuilds every container
 * the same way. The map, list, str and num helpers give an empty container, null or 0 for a
 * missing or mistyped value.
 */
final class Json {

    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);

    private Json() {
    }

    /** Parses a document; whole numbers come back as Long, other numbers as Double. */
    static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) return new LinkedHashMap<String, Object>();
        try {
            return normalize(ADAPTER.fromJson(text));
        } catch (IOException | RuntimeException e) {
            throw new BadRequest("malformed JSON: " + e.getMessage());
        }
    }

    static Map<String, Object> resource(String name) {
        try (InputStream in = Json.class.getResourceAsStream("/standin/backend/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file " + name);
            return map(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), normalize(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) out.add(normalize(item));
            return out;
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return (long) d;
        }
        return value;
    }

    /** A deep copy, so that answers built from stored documents never change the store. */
    static Object copy(Object value) {
        return normalize(value);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : list(value)) out.add(map(item));
        return out;
    }

    static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    static double num(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return out;
    }

    /** A request the server refuses with 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }
}
