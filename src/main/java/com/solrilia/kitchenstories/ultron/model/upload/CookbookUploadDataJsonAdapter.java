/*
 * Reads and writes the JSON form of CookbookUploadData with the keys "title", "feed_item_id" and
 * "external_url". title is required: a JSON null or a missing key raises a JsonDataException. The
 * other two may be null, and an int mask tracks whether each key was present at all. fromJson uses
 * the plain three-argument constructor when both optional keys were seen. Otherwise it calls a
 * lazily cached constructor, found by reflection, that also takes the mask. toJson emits all three
 * keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [JsonAdapter] for [CookbookUploadData].
 */
public final class CookbookUploadDataJsonAdapter extends JsonAdapter<CookbookUploadData> {
    /**
     * selectName maps title to 0, feed_item_id to 1 and external_url to 2, which are the case
     * labels in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Serves only title; fromJson rejects a null it yields.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Cached on the first read where an optional key is missing; volatile makes the cached value
     * visible across threads, and a first-read race only repeats the lookup.
     */
    private volatile Constructor<CookbookUploadData> constructorRef;

    /**
     * Serves feed_item_id and external_url, whose null values are kept as read.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public CookbookUploadDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {"title", "feed_item_id", "external_url"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"title\", \"feed_item_id\",\n      \"external_url\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"title\")");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "feed_item_id");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java,\n      emptySet(), \"feed_item_id\")");
        this.nullableStringAdapter = adapter1;
    }

    @Override
    public CookbookUploadData fromJson(JsonReader reader) {
        // Everything is wrapped so that the checked exceptions of getDeclaredConstructor and
        // newInstance leave through sneakyThrow unchanged.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits are cleared for each optional property that was present.
            int mask = -1;
            String title = null;
            String feedItemId = null;
            String externalUrl = null;
            while (reader.hasNext()) {
                int n = reader.selectName(this.options);
                switch (n) {
                    case -1: {
                        reader.skipName();
                        // Unknown keys are skipped name first, because selectName leaves an
                        // unmatched name in the stream.
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        title = this.stringAdapter.fromJson(reader);
                        // {"title":null} fails here with unexpectedNull; an absent title fails
                        // later with missingProperty instead.
                        if (title == null) {
                            JsonDataException jsonDataException = Util.unexpectedNull("title", "title", reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"title\", \"title\",\n            reader)");
                            throw jsonDataException;
                        }
                        break;
                    }
                    case 1: {
                        // A repeated key overwrites the earlier value, and a JSON null still
                        // clears the presence bit.
                        feedItemId = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    }
                    case 2: {
                        externalUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    }
                }
            }
            reader.endObject();
            // -7 is -1 with the bits worth 2 and 4 cleared, so both optional keys were seen. With
            // only external_url present the mask is -1 & ~4 = -5, and the reflective constructor
            // below is used.
            if (mask == -7) {
                if (title == null) {
                    JsonDataException jsonDataException2 = Util.missingProperty("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"title\", \"title\", reader)");
                    throw jsonDataException2;
                }
                return new CookbookUploadData(title, feedItemId, externalUrl);
            }
            Constructor<CookbookUploadData> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature adds an int for the mask and a marker type after the three
                // strings; the result is stored so later reads skip the lookup.
                constructor = CookbookUploadData.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "CookbookUploadData::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            Object[] args = new Object[5];
            // Checked after the constructor lookup, so a missing title on this path is still
            // reported as missingProperty.
            if (title == null) {
                JsonDataException jsonDataException3 = Util.missingProperty("title", "title", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException3, "missingProperty(\"title\", \"title\", reader)");
                throw jsonDataException3;
            }
            args[0] = title;
            args[1] = feedItemId;
            args[2] = externalUrl;
            // Boxed to an Integer for the reflective call; the marker slot gets null.
            args[3] = mask;
            args[4] = null;
            CookbookUploadData cookbookUploadData = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(cookbookUploadData, "localConstructor.newInstance(\n          title ?: throw Util.missingProperty(\"title\", \"title\", reader),\n          feed_item_id,\n          external_url,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return cookbookUploadData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CookbookUploadData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("title");
        this.stringAdapter.toJson(writer, value_.getTitle());
        writer.name("feed_item_id");
        // Whether a null here produces the key depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.getFeed_item_id());
        writer.name("external_url");
        this.nullableStringAdapter.toJson(writer, value_.getExternal_url());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 = 21 for the prefix + 18 for "CookbookUploadData" + 1 for the parenthesis.
        StringBuilder append = new StringBuilder(40).append("GeneratedJsonAdapter(").append("CookbookUploadData");
        append.append(')');
        String result = append.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
