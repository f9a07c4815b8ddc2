/*
 * Converts UltronRecipeDuration to and from a JSON object with three int fields: "preparation",
 * "baking" and "resting". Any of them may be absent, and then it takes the class's default. A
 * single int adapter reads and writes all three. fromJson clears one mask bit per field it reads.
 * When all three are present it calls the plain constructor; otherwise it calls the reflective
 * default-argument constructor cached in constructorRef, and exceptions leave through rethrow
 * unchanged.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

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
 * Apart from the constructor cached lazily in constructorRef, an instance holds only the options
 * table and the shared int adapter.
 */
@SuppressWarnings("NullableProblems")
public final class UltronRecipeDurationJsonAdapter extends JsonAdapter<UltronRecipeDuration> {
    /**
     * selectName maps preparation, baking and resting to 0, 1 and 2, and any other name to -1.
     */
    private final JsonReader.Options options;

    /**
     * All three fields share this adapter because they have the same type. It is requested for the
     * primitive int type.
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * Filled on the first read that omits any field. It is volatile so a reference stored by one
     * thread is visible to others.
     */
    private volatile Constructor<UltronRecipeDuration> constructorRef;

    /**
     * Resolves the options table and the int adapter once, so each read and write reuses them.
     */
    public UltronRecipeDurationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("preparation", "baking",
                "resting");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"preparation\", \"baking\",\n      \"resting\")");
        this.options = of;
        Set<Annotation> emptySet = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, emptySet, "preparation");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(),\n      \"preparation\")");
        this.intAdapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public UltronRecipeDuration fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // 0 is only a placeholder. A field that is never read keeps its mask bit set, so the
            // constructor replaces this 0 with the class's default.
            Integer valueOf = 0;
            reader.beginObject();
            Integer preparation = valueOf;
            Integer baking = valueOf;
            Integer resting = valueOf;
            // Bits 0, 1 and 2 track preparation, baking and resting. A set bit means that field
            // was not read.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Skipping both the name and its whole value keeps the reader aligned on
                        // the next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        preparation = this.intAdapter.fromJson(reader);
                        // An explicit null for any of the three fields is an error, not a request
                        // for the default.
                        if (preparation == null) {
                            JsonDataException jsonDataException = Util.unexpectedNull("preparation", "preparation",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"preparation\",\n              \"preparation\", reader)");
                            throw jsonDataException;
                        }
                        // Example: after preparation is read, -1 & ~1 = -2.
                        mask0 = mask0 & ~(1 << 0);
                        break;
                    case 1:
                        baking = this.intAdapter.fromJson(reader);
                        if (baking == null) {
                            JsonDataException jsonDataException1 = Util.unexpectedNull("baking", "baking",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException1, "unexpectedNull(\"baking\", \"baking\",\n              reader)");
                            throw jsonDataException1;
                        }
                        // Example: after preparation and baking, -2 & ~2 = -4.
                        mask0 = mask0 & ~(1 << 1);
                        break;
                    case 2:
                        resting = this.intAdapter.fromJson(reader);
                        if (resting == null) {
                            JsonDataException jsonDataException2 = Util.unexpectedNull("resting", "resting",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException2, "unexpectedNull(\"resting\", \"resting\",\n              reader)");
                            throw jsonDataException2;
                        }
                        mask0 = mask0 & ~(1 << 2);
                }
            }
            reader.endObject();
            // -(1 << 3) = -8, whose three low bits are all clear, which happens only when every
            // field was read. Example: {"preparation":10,"baking":20} gives -4, so the reflective
            // path runs with bit 2 set and resting takes its default.
            if (mask0 == (-(1 << 3))) {
                return new UltronRecipeDuration(preparation.intValue(), baking.intValue(),
                        resting.intValue());
            }
            // Reading the volatile field once into a local means the null check and the call use
            // the same reference.
            Constructor<UltronRecipeDuration> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<Integer> primitiveType = Integer.TYPE;
                // The parameters are the three int properties, then the int mask (the fourth
                // primitiveType), then the marker.
                localConstructor = UltronRecipeDuration.class.getDeclaredConstructor(primitiveType, primitiveType,
                        primitiveType, primitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronRecipeDuration::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // Reflection unboxes the Integers to fit the int parameters, and the placeholder 0 of
            // each unread field is overridden according to mask0.
            Object object = localConstructor.newInstance(preparation, baking, resting,
                    mask0, null);
            Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInstance(\n          preparation,\n          baking,\n          resting,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (UltronRecipeDuration)object;
        } catch (Throwable throwable) {
            // Any exception, checked ones included, is rethrown as is instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronRecipeDuration value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here, so nullable values must be handled by a nullSafe wrapper
        // first.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("preparation");
        // Each int from a getter is boxed for the shared adapter, and all three names are always
        // written in the same order.
        this.intAdapter.toJson(writer, value_.getPreparation());
        writer.name("baking");
        this.intAdapter.toJson(writer, value_.getBaking());
        writer.name("resting");
        this.intAdapter.toJson(writer, value_.getResting());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 42 = 21 characters of "GeneratedJsonAdapter(" + 20 of "UltronRecipeDuration" + 1 for
        // ')'.
        StringBuilder stringBuilder = new StringBuilder(42);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter(").append("UltronRecipeDuration");
        String result = builder.append(')').toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the Throwable is thrown unchanged. The declared return
        // type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
