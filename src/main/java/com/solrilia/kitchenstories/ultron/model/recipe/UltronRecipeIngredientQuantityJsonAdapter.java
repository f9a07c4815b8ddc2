/*
 * Converts UltronRecipeIngredientQuantity to and from a JSON object with a nullable Double
 * "amount" and a nullable UltronRecipeIngredientUnit "unit", neither of them required. fromJson
 * clears a mask bit for each key it sees, even when the value is null. It calls the plain
 * constructor when both keys appeared, and otherwise the reflective default-argument constructor
 * cached in constructorRef. toJson writes both keys, and exceptions leave fromJson through rethrow
 * unchanged.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonAdapter;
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
 * resolved in its constructor.
 */
@SuppressWarnings("NullableProblems")
public final class UltronRecipeIngredientQuantityJsonAdapter extends JsonAdapter<UltronRecipeIngredientQuantity> {
    /**
     * selectName maps "amount" to 0, "unit" to 1 and any other name to -1.
     */
    private final JsonReader.Options options;

    /**
     * Requested for the boxed Double class rather than the primitive type, which matches the
     * Double parameter passed to the constructor.
     */
    private final JsonAdapter<Double> nullableDoubleAdapter;

    private final JsonAdapter<UltronRecipeIngredientUnit> nullableUltronRecipeIngredientUnitAdapter;

    /**
     * Filled on the first read that omits either key. It is volatile so a reference stored by one
     * thread is visible to others.
     */
    private volatile Constructor<UltronRecipeIngredientQuantity> constructorRef;

    public UltronRecipeIngredientQuantityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("amount", "unit");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"amount\", \"unit\")");
        this.options = of;
        Set<Annotation> emptySet = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(Double.class, emptySet, "amount");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"amount\")");
        this.nullableDoubleAdapter = adapter;
        Set<Annotation> setsKt1 = SetsKt.emptySet();
        JsonAdapter adapter1 = moshi.adapter(UltronRecipeIngredientUnit.class, setsKt1,
                "unit");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(UltronRecipeIngredientUnit::class.java, emptySet(), \"unit\")");
        this.nullableUltronRecipeIngredientUnitAdapter = adapter1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public UltronRecipeIngredientQuantity fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 tracks amount and bit 1 tracks unit. A set bit means that key was not read.
            int mask0 = -1;
            Double amount = null;
            UltronRecipeIngredientUnit unit = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Skipping the name and its whole value keeps the reader aligned on the
                        // next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // There is no null check. A null amount clears bit 0 and is kept, whereas
                        // an absent amount leaves bit 0 set and takes the default.
                        amount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 0);
                        break;
                    case 1:
                        // Likewise a null unit is kept, but an absent one is defaulted.
                        unit = this.nullableUltronRecipeIngredientUnitAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 1);
                }
            }
            reader.endObject();
            // -(1 << 2) = -4, meaning both bits are clear. Example: {} leaves -1, so both fields
            // default; {"amount":2.5} gives -2, so only unit defaults.
            if (mask0 == (-(1 << 2))) {
                return new UltronRecipeIngredientQuantity(amount, unit);
            }
            Constructor<UltronRecipeIngredientQuantity> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameters are the boxed Double, the unit, the int mask and the marker.
                localConstructor = UltronRecipeIngredientQuantity.class.getDeclaredConstructor(Double.class,
                        UltronRecipeIngredientUnit.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronRecipeIngredientQuantity::class.java.getDeclaredConstructor(Double::class.javaObjectType,\n          UltronRecipeIngredientUnit::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // No property is required here, so no missingProperty check comes before the call, and
            // an empty JSON object still builds an instance.
            Object object = localConstructor.newInstance(amount, unit, mask0, null);
            Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInstance(\n          amount,\n          unit,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (UltronRecipeIngredientQuantity)object;
        } catch (Throwable throwable) {
            // Any exception, checked ones included, is rethrown as is instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronRecipeIngredientQuantity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here, so nullable values must be handled by a nullSafe wrapper
        // first.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("amount");
        // A null amount or unit is handed to its nullable adapter as is.
        this.nullableDoubleAdapter.toJson(writer, value_.getAmount());
        writer.name("unit");
        this.nullableUltronRecipeIngredientUnitAdapter.toJson(writer, value_.getUnit());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 52 = 21 characters of "GeneratedJsonAdapter(" + 30 of "UltronRecipeIngredientQuantity" +
        // 1 for ')'.
        StringBuilder stringBuilder = new StringBuilder(52);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter(").append("UltronRecipeIngredientQuantity");
        String result = builder.append(')').toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the Throwable is thrown unchanged; callers write throw
        // rethrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
