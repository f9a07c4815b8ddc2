/*
 * Stand-in for the app's backend (ultron): the search behind featured searches and automated feed
 * modules. A search is a query (every word must occur in the item's title, tags or ingredients)
 * and a filter string in the index's syntax: attribute:value terms, numeric comparisons
 * (attribute<=30), joined by AND, OR, NOT and parentheses. Dotted attributes reach into nested
 * objects and lists, for example tags.slug:vegetarian.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Search {

    private static final Pattern TOKEN =
            Pattern.compile("\\s*(\\(|\\)|[^\\s()\"]*\"[^\"]*\"|[^\\s()]+)");
    private static final Pattern COMPARISON = Pattern.compile("([\\w.]+)\\s*(<=|>=|!=|<|>|=)\\s*(-?[\\d.]+)");

    private final List<String> tokens = new ArrayList<>();
    private int position;

    private Search(String filters) {
        Matcher m = TOKEN.matcher(filters == null ? "" : filters);
        while (m.find()) tokens.add(m.group(1));
        // "tags.slug : x" and "duration <= 30" arrive as several tokens: join each term again
        for (int i = tokens.size() - 2; i >= 0; i--) {
            String t = tokens.get(i), next = tokens.get(i + 1);
            if (t.endsWith(":") || t.matches(".*[<>=]") || next.startsWith(":") || next.matches("^[<>=!].*")) {
                tokens.set(i, t + next);
                tokens.remove(i + 1);
            }
        }
    }

    /** Items among the given ones that hold every query word and pass the filters, in order. */
    static List<Map<String, Object>> run(List<Map<String, Object>> items, String query, String filters) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (!matchesQuery(item, query)) continue;
            Search parser = new Search(filters);
            if (parser.tokens.isEmpty() || parser.or(item)) out.add(item);
        }
        return out;
    }

    static boolean matchesQuery(Map<String, Object> item, String query) {
        if (query == null || query.trim().isEmpty()) return true;
        StringBuilder text = new StringBuilder();
        for (String path : new String[] {"title", "subtitle", "tags.title", "tags.slug", "ingredients.list.name.rendered"}) {
            for (Object v : values(item, path)) text.append(' ').append(v);
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }

    private boolean or(Map<String, Object> item) {
        boolean result = and(item);
        while (peek("OR")) {
            position++;
            result |= and(item);
        }
        return result;
    }

    private boolean and(Map<String, Object> item) {
        boolean result = not(item);
        while (peek("AND")) {
            position++;
            result &= not(item);
        }
        return result;
    }

    private boolean not(Map<String, Object> item) {
        if (peek("NOT")) {
            position++;
            return !not(item);
        }
        if (peek("(")) {
            position++;
            boolean result = or(item);
            if (peek(")")) position++;
            return result;
        }
        if (position >= tokens.size()) throw new Json.BadRequest("incomplete filters");
        return term(tokens.get(position++), item);
    }

    private boolean peek(String token) {
        return position < tokens.size() && tokens.get(position).equalsIgnoreCase(token);
    }

    private static boolean term(String term, Map<String, Object> item) {
        Matcher m = COMPARISON.matcher(term);
        if (m.matches()) {
            double limit = Double.parseDouble(m.group(3));
            for (Object v : values(item, m.group(1))) {
                if (v instanceof Number && compare(((Number) v).doubleValue(), m.group(2), limit)) return true;
            }
            return false;
        }
        int colon = term.indexOf(':');
        if (colon < 0) throw new Json.BadRequest("unknown filter term " + term);
        String wanted = unquote(term.substring(colon + 1));
        for (Object v : values(item, term.substring(0, colon))) {
            if (String.valueOf(v).equalsIgnoreCase(wanted)) return true;
            if (v instanceof Number && wanted.matches("-?[\\d.]+") && ((Number) v).doubleValue() == Double.parseDouble(wanted)) return true;
        }
        return false;
    }

    private static boolean compare(double value, String op, double limit) {
        switch (op) {
            case "<": return value < limit;
            case "<=": return value <= limit;
            case ">": return value > limit;
            case ">=": return value >= limit;
            case "!=": return value != limit;
            default: return value == limit;
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    /** Every value found under a dotted path, lists flattened on the way. */
    static List<Object> values(Object node, String path) {
        List<Object> out = new ArrayList<>();
        collect(node, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object node, String[] path, int index, List<Object> out) {
        if (node instanceof List) {
            for (Object item : Json.list(node)) collect(item, path, index, out);
        } else if (index == path.length) {
            if (node != null) out.add(node);
        } else if (node instanceof Map) {
            collect(Json.map(node).get(path[index]), path, index + 1, out);
        }
    }
}
