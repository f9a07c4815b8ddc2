/*
 * Reads and writes UltronUserToken from a JSON object with a required string "user_token" and an
 * optional boolean "is_new". fromJson rejects a null or absent token outright. It uses mask0 only
 * for is_new. When is_new is present it calls the public constructor; when it is absent it calls
 * the Kotlin defaults constructor by reflection so the class picks its own default.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class UltronUserTokenJsonAdapter extends JsonAdapter<UltronUserToken> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Obtained for the primitive boolean type; fromJson still checks for null and reports JSON
     * null as an unexpected-null error.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    private volatile Constructor<UltronUserToken> constructorRef;

    public UltronUserTokenJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("user_token", "is_new");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"user_token\", \"is_new\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "userToken");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n" +
            "      \"userToken\")");
        this.stringAdapter = adapter;
        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isNew");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Boolean::class.java, emptySet(),\n" +
            "      \"isNew\")");
        this.booleanAdapter = adapter2;
    }

    @Override
    public UltronUserToken fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // FALSE is only a placeholder when is_new is absent; the defaults constructor then
            // ignores it because bit 1 of mask0 stays set.
            Boolean isNew = Boolean.FALSE;
            // Only bit 1 is used; user_token is required, so it has no bit and is checked directly
            // instead.
            int mask0 = -1;
            reader.beginObject();
            String userToken = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        userToken = this.stringAdapter.fromJson(reader);
                        if (userToken == null) {
                            // An explicit JSON null for the token fails at once, naming both the
                            // property and the JSON key.
                            throw Util.unexpectedNull("userToken", "user_token", reader);
                        }
                        break;
                    case 1:
                        isNew = this.booleanAdapter.fromJson(reader);
                        if (isNew == null) {
                            throw Util.unexpectedNull("isNew", "is_new", reader);
                        }
                        mask0 &= ~2;
                        break;
                }
            }
            reader.endObject();
            // -3 is -1 with bit 1 cleared, i.e. is_new was read; e.g. {"user_token":"t"} leaves
            // mask0 at -1 and goes to the reflective path.
            if (mask0 == -3) {
                if (userToken == null) {
                    // An absent token fails here, after the whole object is consumed, so the error
                    // reports the reader's position at the end of the object.
                    throw Util.missingProperty("userToken", "user_token", reader);
                }
                return new UltronUserToken(userToken, isNew.booleanValue());
            }

            Constructor<UltronUserToken> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Parameter list must mirror the class's fields plus the mask int and marker type,
                // or the lookup throws NoSuchMethodException.
                localConstructor = UltronUserToken.class.getDeclaredConstructor(String.class, boolean.class,
                    int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronUserToken::class.java.getDeclaredConstructor(String::class.java,\n" +
                    "          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n" +
                    "          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // Checked before reflection as well, so a missing token fails the same way on both
            // paths.
            if (userToken == null) {
                throw Util.missingProperty("userToken", "user_token", reader);
            }
            // Reflection unboxes isNew and mask0 to the primitive parameters; the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(userToken, isNew, mask0, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final UltronUserToken value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null objects are rejected rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("user_token");
        this.stringAdapter.toJson(writer, value_.getUserToken());
        writer.name("is_new");
        this.booleanAdapter.toJson(writer, value_.isNew());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 37 is 21 for "GeneratedJsonAdapter(" plus 15 for "UltronUserToken" plus 1 for ')'.
        StringBuilder builderAction = new StringBuilder(37);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("UltronUserToken");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
