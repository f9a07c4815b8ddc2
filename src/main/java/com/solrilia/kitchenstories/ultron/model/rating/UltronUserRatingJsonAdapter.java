/*
 * Converts UltronUserRating to and from a JSON object with a required float "rating" and an
 * optional, nullable string "feed_item". fromJson reads the keys in any order and skips unknown
 * ones. A bitmask records whether feed_item was seen. If it was, fromJson calls the plain
 * constructor; if not, it calls a default-argument constructor that is found by reflection and
 * cached in constructorRef. toJson writes both keys in a fixed order, and any exception thrown
 * inside fromJson leaves through rethrow unchanged.
 */
package com.solrilia.kitchenstories.ultron.model.rating;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Apart from the constructor cached lazily in constructorRef, an instance holds only values
 * resolved once in its constructor, and fromJson keeps all per-read state in locals.
 */
@SuppressWarnings("NullableProblems")
public final class UltronUserRatingJsonAdapter extends JsonAdapter<UltronUserRating> {
    /**
     * selectName maps "rating" to 0, "feed_item" to 1 and any other name to -1, which is what the
     * switch in fromJson branches on.
     */
    private final JsonReader.Options options;

    /**
     * Requested for the primitive float type and used both to read and to write rating.
     */
    private final JsonAdapter<Float> floatAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Filled on the first read that omits feed_item. It is volatile so a reference stored by one
     * thread is visible to others.
     */
    private volatile Constructor<UltronUserRating> constructorRef;

    /**
     * Resolves the options table and both delegate adapters up front, so each fromJson and toJson
     * call reuses them.
     */
    public UltronUserRatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("rating", "feed_item");
        // The Intrinsics checks throw if a call returned null, naming the expression in the
        // message.
        Intrinsics.checkNotNullExpressionValue(of, "of(\"rating\", \"feed_item\")");
        this.options = of;
        Set<Annotation> set = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(Float.TYPE, set, "rating");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Float::class.java, emptySet(),\n      \"rating\")");
        this.floatAdapter = adapter;
        Set<Annotation> setsKt1 = SetsKt.emptySet();
        JsonAdapter adapter1 = moshi.adapter(String.class, setsKt1, "feedItem");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java,\n      emptySet(), \"feedItem\")");
        this.nullableStringAdapter = adapter1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public UltronUserRating fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit n set means constructor parameter n was not read, and -1 starts with every bit
            // set. Only bit 1 (feed_item) is ever cleared here, because rating has no default and
            // is checked on its own.
            int mask0 = -1;
            // rating stays null until its key is read, which is how an absent rating is detected
            // after the loop.
            Float rating = null;
            String feed_item = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Skipping both the name and its whole value, however nested, keeps the
                        // reader aligned on the next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        rating = this.floatAdapter.fromJson(reader);
                        // An explicit JSON null for rating fails as unexpectedNull, an error
                        // distinct from the missingProperty thrown for an absent key.
                        if (rating == null) {
                            JsonDataException jsonDataException = Util.unexpectedNull("rating", "rating",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"rating\", \"rating\",\n            reader)");
                            throw jsonDataException;
                        }
                        break;
                    case 1:
                        // A null value is kept, and any value for this key, null included, clears
                        // bit 1 so the constructor will not replace it with the default: -1 & ~2 =
                        // -3.
                        feed_item = this.nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 1);
                }
            }
            reader.endObject();
            // -3 means feed_item was read, so every argument is known and no reflection is needed.
            // Example: {"rating":4.5,"feed_item":"a"} takes this path, while {"rating":4.5} leaves
            // mask0 at -1 and goes on to the reflective path.
            if (mask0 == -3) {
                if (rating == null) {
                    JsonDataException jsonDataException1 = Util.missingProperty("rating", "rating", reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataException1, "missingProperty(\"rating\", \"rating\", reader)");
                    throw jsonDataException1;
                }
                return new UltronUserRating(rating.floatValue(), feed_item);
            }
            // Reading the volatile field once into a local means the null check and the call use
            // the same reference.
            Constructor<UltronUserRating> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<Float> primitiveType = Float.TYPE;
                // The constructor takes the two properties, an int mask and a marker, and Kotlin
                // fills in defaults for parameters whose mask bits are set.
                localConstructor = UltronUserRating.class.getDeclaredConstructor(primitiveType, String.class,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronUserRating::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,\n          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }
            Object[] args = new Object[4];
            // rating is required on this path too, so its absence is reported before any
            // constructor runs.
            if (rating == null) {
                JsonDataException jsonDataException2 = Util.missingProperty("rating", "rating", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"rating\", \"rating\", reader)");
                throw jsonDataException2;
            }
            args[0] = rating.floatValue();
            args[1] = feed_item;
            // On this path mask0 is -1, so bit 1 is set and feed_item takes its default.
            args[2] = mask0;
            args[3] = null;
            Object object = localConstructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInstance(\n          rating ?: throw Util.missingProperty(\"rating\", \"rating\", reader),\n          feedItem,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (UltronUserRating)object;
        } catch (Throwable throwable) {
            // Any exception, including checked reflection exceptions, is rethrown as is rather
            // than wrapped, so fromJson needs no throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronUserRating value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here, so nullable values must be handled by a nullSafe wrapper
        // before they reach this adapter.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("rating");
        // The float from getRating is boxed for the float adapter.
        this.floatAdapter.toJson(writer, value_.getRating());
        writer.name("feed_item");
        // The name has already been written, and a null feed item is handed to the nullable
        // adapter as is.
        this.nullableStringAdapter.toJson(writer, value_.getFeedItem());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 = 21 characters of "GeneratedJsonAdapter(" + 16 of "UltronUserRating" + 1 for ')', so
        // the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(38);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter(").append("UltronUserRating");
        String result = builder.append(')').toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the caught Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
