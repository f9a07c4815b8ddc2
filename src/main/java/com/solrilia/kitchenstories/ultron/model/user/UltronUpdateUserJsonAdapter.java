/*
 * Reads and writes UltronUpdateUser as a JSON object with six optional keys, all strings except
 * gender, which goes through the GenderOption adapter. The constructor resolves one delegate
 * adapter per value type and the key table that fromJson matches names against. fromJson tracks in
 * mask0 which keys were seen. When all six keys arrive it calls the public constructor; otherwise
 * it calls, by reflection, the Kotlin defaults constructor, which fills in the absent arguments.
 * toJson always emits all six names in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronUpdateUserJsonAdapter extends JsonAdapter<UltronUpdateUser> {
    /**
     * Key table in the order fromJson's switch cases use: selectName returns 0 for "username"
     * through 5 for "gender", and -1 for anything else.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<GenderOption> nullableGenderOptionAdapter;

    /**
     * Filled on first use by the defaults path and reused afterwards; volatile so other threads
     * see the stored reference, and a race only looks up the same constructor twice.
     */
    private volatile Constructor<UltronUpdateUser> constructorRef;

    public UltronUpdateUserJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("username", "email", "website",
            "description", "birthday", "gender");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"username\", \"email\", \"website\",\n" +
            "      \"description\", \"birthday\", \"gender\")");
        this.options = of;
        // One nullable String adapter serves all five text keys; JSON null is accepted and stored
        // as null.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "username");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n" +
            "      emptySet(), \"username\")");
        this.nullableStringAdapter = adapter;
        JsonAdapter<GenderOption> adapter2 = moshi.adapter(GenderOption.class, SetsKt.emptySet(),
            "gender");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(GenderOption::class.java, emptySet(), \"gender\")");
        this.nullableGenderOptionAdapter = adapter2;
    }

    @Override
    public UltronUpdateUser fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set; reading key n clears bit n, so a set bit marks an
            // argument the defaults constructor must supply itself.
            int mask0 = -1;
            String username = null;
            String email = null;
            String website = null;
            String description = null;
            String birthday = null;
            GenderOption gender = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their whole value, nested or not, so extra
                    // server fields never fail the parse.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A null read here is kept as null and still clears the bit, so an
                        // explicit null differs from an absent key.
                        username = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~1;
                        break;
                    case 1:
                        email = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~2;
                        break;
                    case 2:
                        website = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~4;
                        break;
                    case 3:
                        description = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~8;
                        break;
                    case 4:
                        birthday = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~16;
                        break;
                    case 5:
                        gender = this.nullableGenderOptionAdapter.fromJson(reader);
                        mask0 &= ~32;
                        break;
                }
            }
            reader.endObject();
            // -64 is -1 with the low six bits cleared, meaning all six keys were present; e.g.
            // {"email":"a"} leaves mask0 = -1 & ~2 = -3 and takes the reflective path.
            if (mask0 == -64) {
                return new UltronUpdateUser(username, email, website, description, birthday, gender);
            }

            Constructor<UltronUpdateUser> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The extra int receives mask0 and the marker type closes the parameter list; this
                // signature must match the six fields in order or the lookup throws
                // NoSuchMethodException.
                localConstructor = UltronUpdateUser.class.getDeclaredConstructor(String.class,
                    String.class, String.class, String.class, String.class, GenderOption.class,
                    int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronUpdateUser::class.java.getDeclaredConstructor(String::class.java,\n" +
                    "          String::class.java, String::class.java, String::class.java, String::class.java,\n" +
                    "          GenderOption::class.java, Int::class.javaPrimitiveType,\n" +
                    "          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // The trailing null fills the marker parameter; absent fields are passed as null but
            // their set mask bits make the constructor substitute its defaults.
            return localConstructor.newInstance(
                username, email, website, description, birthday, gender, mask0, null);
        } catch (Throwable thrown) {
            // Reflection failures, including InvocationTargetException wrapping a constructor
            // error, leave unchanged despite fromJson declaring no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final UltronUpdateUser value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null objects are rejected rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("username");
        // Null values go through the adapter's null handling, so whether the key appears depends
        // on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.getUsername());
        writer.name("email");
        this.nullableStringAdapter.toJson(writer, value_.getEmail());
        writer.name("website");
        this.nullableStringAdapter.toJson(writer, value_.getWebsite());
        writer.name("description");
        this.nullableStringAdapter.toJson(writer, value_.getDescription());
        writer.name("birthday");
        this.nullableStringAdapter.toJson(writer, value_.getBirthday());
        writer.name("gender");
        this.nullableGenderOptionAdapter.toJson(writer, value_.getGender());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 is 21 characters for "GeneratedJsonAdapter(" plus 16 for the class name plus 1 for
        // ')', so the builder never grows.
        StringBuilder builderAction = new StringBuilder(38);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("UltronUpdateUser");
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
