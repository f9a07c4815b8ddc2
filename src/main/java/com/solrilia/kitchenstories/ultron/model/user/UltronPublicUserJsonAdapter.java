/*
 * Converts UltronPublicUser to and from a JSON object with eight keys, passing each value to an
 * adapter obtained from Moshi in the constructor. Writing emits every key in a fixed order, with
 * the type property stored under "new_type". Reading walks the object once and matches keys by
 * index against the options table. It rejects a null or absent id, new_type or name, and records
 * in a bit mask which of the five optional keys appeared. When all five appeared the public
 * constructor is called directly; otherwise a constructor that also takes the mask is found
 * reflectively and cached in constructorRef for later calls.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronPublicUserJsonAdapter extends JsonAdapter<UltronPublicUser> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<UserType> typeAdapter;

    private final JsonAdapter<UltronImage> nullableUltronImageAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    public UltronPublicUserJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here is the contract with the switch in fromJson: selectName returns 0 for
        // "id" through 7 for "description", and -1 for any other key.
        this.options = JsonReader.Options.of("id", "new_type", "name",
                "banner_image", "image", "website", "occupation", "description");
        // The same plain String adapter serves id and name; their non-null rule comes from the
        // explicit checks in fromJson, not from this adapter.
        this.stringAdapter = moshi.adapter(String.class,
                SetsKt.emptySet(), "id");
        this.typeAdapter = moshi.adapter(UserType.class, SetsKt.emptySet(), "type");
        this.nullableUltronImageAdapter = moshi.adapter(UltronImage.class,
                SetsKt.emptySet(), "bannerImage");
        this.nullableStringAdapter = moshi.adapter(String.class,
                SetsKt.emptySet(), "website");
    }

    @Override
    public void toJson(JsonWriter writer, UltronPublicUser value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value_.getId());
        writer.name("new_type");
        typeAdapter.toJson(writer, value_.getType());
        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());
        writer.name("banner_image");
        // Banner and user images share one adapter, and a null image is handed to it as is, so the
        // writer decides how the null is emitted.
        nullableUltronImageAdapter.toJson(writer, value_.getBannerImage());
        writer.name("image");
        nullableUltronImageAdapter.toJson(writer, value_.getUserImage());
        writer.name("website");
        nullableStringAdapter.toJson(writer, value_.getWebsite());
        writer.name("occupation");
        nullableStringAdapter.toJson(writer, value_.getOccupation());
        writer.name("description");
        nullableStringAdapter.toJson(writer, value_.getDescription());
        writer.endObject();
    }

    /**
     * Holds the reflective constructor used when some optional keys are missing; being volatile, a
     * lookup stored by one thread is visible to others, and a race only repeats the lookup.
     */
    private volatile Constructor<UltronPublicUser> constructorRef;

    @Override
    public UltronPublicUser fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks an optional property that was read from the JSON
            int mask0 = -1;
            String id_ = null;
            UserType type_ = null;
            String name_ = null;
            UltronImage bannerImage_ = null;
            UltronImage userImage_ = null;
            String website_ = null;
            String occupation_ = null;
            String description_ = null;
            while (reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // id
                        id_ = stringAdapter.fromJson(reader);
                        // An explicit JSON null for a required key fails here, naming both the
                        // property and the JSON key.
                        if (id_ == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        continue;
                    case 1:
                        // new_type
                        type_ = typeAdapter.fromJson(reader);
                        if (type_ == null) {
                            throw Util.unexpectedNull("type", "new_type", reader);
                        }
                        continue;
                    case 2:
                        // name
                        name_ = stringAdapter.fromJson(reader);
                        if (name_ == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        continue;
                    case 3:
                        // banner_image
                        bannerImage_ = nullableUltronImageAdapter.fromJson(reader);
                        // Bit 3 (0x8) is cleared even when the value read is null, so an explicit
                        // null is passed on as null instead of being treated as absent.
                        mask0 = (mask0 & 0xFFFFFFF7);
                        continue;
                    case 4:
                        // image
                        userImage_ = nullableUltronImageAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFFEF);
                        continue;
                    case 5:
                        // website
                        website_ = nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFFDF);
                        continue;
                    case 6:
                        // occupation
                        occupation_ = nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFFBF);
                        continue;
                    case 7:
                        // description
                        description_ = nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & 0xFFFFFF7F);
                        continue;
                }
            }
            reader.endObject();
            // 0xFFFFFF07 is -1 with bits 3 to 7 cleared, meaning all five optional keys were
            // present. Example: if website is missing, bit 5 (0x20) stays set, the mask is
            // 0xFFFFFF27, and the else branch runs.
            if (mask0 == 0xFFFFFF07) {
                // Null here can only mean the key never appeared, since an explicit null already
                // threw inside the loop.
                if (id_ == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (type_ == null) {
                    throw Util.missingProperty("type", "new_type", reader);
                }
                if (name_ == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                return new UltronPublicUser(id_, type_, name_, bannerImage_, userImage_, website_, occupation_, description_);
            } else {
                // The volatile field is read once into a local; the looked-up constructor takes
                // the eight properties, an int mask and a marker parameter.
                Constructor<UltronPublicUser> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UltronPublicUser.class.getDeclaredConstructor(String.class, UserType.class, String.class,
                            UltronImage.class, UltronImage.class, String.class, String.class, String.class, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                if (id_ == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (type_ == null) {
                    throw Util.missingProperty("type", "new_type", reader);
                }
                if (name_ == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                // The set bits of the mask tell the constructor which arguments were absent; the
                // trailing null fills the marker parameter.
                return localConstructor.newInstance(id_, type_, name_, bannerImage_, userImage_, website_, occupation_, description_, mask0, null);
            }
        } catch (Throwable thrown) {
            // Every failure, including IOException from the reader and reflective exceptions from
            // getDeclaredConstructor or newInstance, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // 38 is the exact length: 21 characters for "GeneratedJsonAdapter(", 16 for the class name
        // and 1 for the closing parenthesis.
        StringBuilder builderAction = new StringBuilder(38);
        builderAction.append("GeneratedJsonAdapter(").append("UltronPublicUser").append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so callers need no throws clause, and
        // the erased cast does no runtime check; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
