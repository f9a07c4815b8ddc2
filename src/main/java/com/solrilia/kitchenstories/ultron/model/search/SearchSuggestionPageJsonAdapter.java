/*
 * Converts between a JSON object and a SearchSuggestionPage, whose only property is a list of
 * strings under the key "data". The constructor asks Moshi once for a List<String> adapter.
 * fromJson walks the object's names, hands the "data" value to that adapter and skips every other
 * entry; toJson writes the object back with just that one key. Reading throws a JsonDataException
 * when "data" is JSON null or absent, so a page built here never holds a null list.
 */
package com.solrilia.kitchenstories.ultron.model.search;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [JsonAdapter] for [SearchSuggestionPage].
 */
public final class SearchSuggestionPageJsonAdapter extends JsonAdapter<SearchSuggestionPage> {
    /**
     * Prepared name table: selectName returns 0 for "data" and -1 for any other name.
     */
    private final JsonReader.Options options;

    /**
     * Element parsing, and how a null element inside the list is handled, are left to this
     * adapter.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public SearchSuggestionPageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {"data"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"data\")");
        this.options = of;
        JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "data");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"data\")");
        this.listOfStringAdapter = adapter;
    }

    @Override
    public SearchSuggestionPage fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter((Object)reader, "reader");
        reader.beginObject();
        List<String> list = null;
        while (reader.hasNext()) {
            int n = reader.selectName(this.options);
            if (n == -1) {
                // selectName does not consume a name it fails to match, so both the name and its
                // value must be skipped to reach the next entry; for {"next":1,"data":[]} the pair
                // "next":1 is skipped and then "data" matches.
                reader.skipName();
                reader.skipValue();
                continue;
            }
            if (n != 0)
                continue;
            // A repeated "data" key overwrites the list read earlier, so the last occurrence wins.
            list = this.listOfStringAdapter.fromJson(reader);
            if (list != null)
                continue;
            JsonDataException rethrown = Util.unexpectedNull("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(rethrown, "unexpectedNull(\"data_\",\n            \"data\", reader)");
            throw rethrown;
        }
        reader.endObject();
        // list can still be null here only when no "data" key was read, because an explicit JSON
        // null already threw inside the loop.
        if (list == null) {
            JsonDataException rethrown = Util.missingProperty("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(rethrown, "missingProperty(\"data_\", \"data\", reader)");
            throw rethrown;
        }
        return new SearchSuggestionPage(list);
    }

    @Override
    public void toJson(JsonWriter writer, SearchSuggestionPage value_) throws IOException {
        Intrinsics.checkNotNullParameter((Object)writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.listOfStringAdapter.toJson(writer, value_.getData());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 20 for
        // the class name and 1 for the closing parenthesis.
        StringBuilder append = new StringBuilder(42).append("GeneratedJsonAdapter(").append("SearchSuggestionPage");
        append.append(')');
        String result = append.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
