/*
 * Converts UltronVideoUserReactions to and from a JSON object whose only known key is view_count.
 * Reading walks the object's names, decodes view_count through a shared int adapter, skips every
 * other key, and records in a bit mask whether the field was seen. When it was seen, the
 * one-argument constructor is used. Otherwise a reflective constructor taking the mask is looked
 * up once, cached and called, so the class supplies its own default. Writing emits view_count from
 * getViewCount.
 */
package com.solrilia.kitchenstories.ultron.model.video;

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

public final class UltronVideoUserReactionsJsonAdapter extends JsonAdapter<UltronVideoUserReactions> {
    /**
     * Name table for selectName, where index 0 stands for view_count.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Cached constructor taking (int viewCount, int mask, marker); it is volatile so a lookup made
     * on one thread is seen by others, and a race only repeats the lookup.
     */
    private volatile Constructor<UltronVideoUserReactions> constructorRef;

    public UltronVideoUserReactionsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("view_count");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"view_count\")");
        this.options = options;
        // Adapter for primitive int with no qualifier annotations; viewCount names the property in
        // its error messages.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "viewCount");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"viewCount\")");
        this.intAdapter = adapter;
    }

    @Override
    public UltronVideoUserReactions fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder only: if view_count never appears, this value is still passed on but is
            // ignored, because bit 0 of the mask stays set.
            Integer viewCount = 0;
            reader.beginObject();
            // bit 0 is cleared once view_count was read; a set bit makes the constructor use its default
            int mask0 = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        continue;
                    }
                    viewCount = intAdapter.fromJson(reader);
                    // A JSON null for view_count is an error, not a fallback to the default.
                    if (viewCount == null) {
                        JsonDataException exception = Util.unexpectedNull("viewCount", "view_count", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"viewCount\",\n              \"view_count\", reader)");
                        throw exception;
                    }
                    mask0 &= ~1;
                    continue;
                }
                // selectName returned -1 without consuming the name, so both the name and its
                // value must be skipped to keep the reader on the next pair.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared, which means view_count was read and the plain
            // constructor is enough; for example, {"view_count":5} leaves the mask at -2 and
            // viewCount at 5.
            if (mask0 == -2) {
                return new UltronVideoUserReactions(viewCount.intValue());
            }
            // Reached only when view_count was absent, so the mask is still -1 and the reflective
            // constructor applies the property's default.
            Constructor<UltronVideoUserReactions> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = UltronVideoUserReactions.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor,
                        "UltronVideoUserReactions::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }
            // The trailing null fills the marker parameter that sets this constructor apart from
            // the public one.
            UltronVideoUserReactions result = localConstructor.newInstance(viewCount, mask0, null);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInstance(\n          viewCount,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return result;
        } catch (Throwable throwable) {
            // Lets reflection and IO failures escape even though fromJson declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronVideoUserReactions value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("view_count");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getViewCount()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // 46 is only an initial capacity; the built string is
        // GeneratedJsonAdapter(UltronVideoUserReactions).
        StringBuilder stringBuilder = new StringBuilder(46);
        stringBuilder.append("GeneratedJsonAdapter(").append("UltronVideoUserReactions")
                .append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
