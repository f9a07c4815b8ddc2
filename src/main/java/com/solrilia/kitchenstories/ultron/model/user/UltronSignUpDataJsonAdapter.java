/*
 * Converts UltronSignUpData to and from a JSON object with username, email, installation_id and
 * password, all handled by one nullable String adapter. Writing always emits the four keys in that
 * order. Reading clears one mask bit per key seen. When all four were seen it calls the public
 * constructor; otherwise it calls a reflectively found constructor that also receives the mask,
 * caching it in constructorRef. No property is required, so even an empty object yields an
 * instance.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronSignUpDataJsonAdapter extends JsonAdapter<UltronSignUpData> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public UltronSignUpDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option indexes 0 to 3 match the switch cases and mask bits 0 to 3; any other key gives
        // -1.
        this.options = JsonReader.Options.of("username", "email", "installation_id",
                "password");
        this.nullableStringAdapter = moshi.adapter(String.class,
                SetsKt.emptySet(), "username");
    }

    @Override
    public void toJson(JsonWriter writer, UltronSignUpData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("username");
        nullableStringAdapter.toJson(writer, value_.getUsername());
        writer.name("email");
        nullableStringAdapter.toJson(writer, value_.getEmail());
        writer.name("installation_id");
        nullableStringAdapter.toJson(writer, value_.getInstallation_id());
        writer.name("password");
        nullableStringAdapter.toJson(writer, value_.getPassword());
        writer.endObject();
    }

    /**
     * Filled on the first object that lacks some key; volatile so other threads see the stored
     * lookup.
     */
    private volatile Constructor<UltronSignUpData> constructorRef;

    @Override
    public UltronSignUpData fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was read from the JSON
            int mask0 = -1;
            String username_ = null;
            String email_ = null;
            String installationId_ = null;
            String password_ = null;
            while (reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // username
                        username_ = nullableStringAdapter.fromJson(reader);
                        // Bit 0 is cleared even for an explicit null, so null is passed on as
                        // given rather than treated as missing.
                        mask0 = (mask0 & 0xFFFFFFFE);
                        continue;
                    case 1:
                        // email
                        email_ = nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFFFD);
                        continue;
                    case 2:
                        // installation_id
                        installationId_ = nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFFFB);
                        continue;
                    case 3:
                        // password
                        password_ = nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFFF7);
                        continue;
                }
            }
            reader.endObject();
            // 0xFFFFFFF0 means bits 0 to 3 were all cleared. Example: input with only email and
            // password leaves bits 0 and 2 set, giving 0xFFFFFFF5, so the reflective branch runs.
            if (mask0 == 0xFFFFFFF0) {
                return new UltronSignUpData(username_, email_, installationId_, password_);
            } else {
                Constructor<UltronSignUpData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UltronSignUpData.class.getDeclaredConstructor(String.class,
                            String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // Set mask bits mark the arguments the constructor must treat as absent; the final
                // null fills the marker parameter.
                return localConstructor.newInstance(username_, email_, installationId_, password_, mask0, null);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection and from the reader pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // 38 = 21 characters of prefix + 16 for the class name + 1 for the parenthesis.
        StringBuilder builderAction = new StringBuilder(38);
        builderAction.append("GeneratedJsonAdapter(").append("UltronSignUpData").append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
