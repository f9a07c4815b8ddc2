/*
 * Converts UltronFeedModuleAuthorItem to and from a JSON object whose only recognised key is
 * "author", passing the user value to an UltronPublicUser adapter obtained from Moshi. Reading
 * walks the object once, skips unknown keys and clears a bit in a mask when "author" is seen. If
 * the key was seen, the one-argument constructor is called directly. If not, a constructor that
 * also takes the mask is found by reflection, cached in constructorRef and called, so the class
 * supplies the author's default. Writing emits the "author" key for every item.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content;

import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronFeedModuleAuthorItemJsonAdapter extends JsonAdapter<UltronFeedModuleAuthorItem> {
    /**
     * Name table for selectName: "author" maps to 0, and any other key maps to -1.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<UltronPublicUser> nullableUltronPublicUserAdapter;

    /**
     * Filled on the first read that lacks "author"; volatile so other threads see the cached
     * lookup, and a race only repeats the lookup.
     */
    private volatile Constructor<UltronFeedModuleAuthorItem> constructorRef;

    public UltronFeedModuleAuthorItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("author");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"author\")");
        this.options = of;

        // No qualifier annotations apply, hence the empty set; "author" only names the field in
        // Moshi's error messages.
        JsonAdapter<UltronPublicUser> adapter = moshi.adapter(UltronPublicUser.class, SetsKt.emptySet(), "author");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(UltronPublicUser::class.java, emptySet(), \"author\")");
        this.nullableUltronPublicUserAdapter = adapter;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(48);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UltronFeedModuleAuthorItem");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public UltronFeedModuleAuthorItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        UltronPublicUser ultronPublicUser = null;
        // each cleared bit marks a property that was present, so its default value is not used
        int i = -1;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                ultronPublicUser = this.nullableUltronPublicUserAdapter.fromJson(reader);
                // Clears bit 0, so -1 becomes -2; an explicit JSON null still counts as present.
                i &= -2;
            }
        }
        reader.endObject();
        // -2 means the key appeared, so the direct constructor takes the value that was read, null
        // included.
        if (i == -2) {
            return new UltronFeedModuleAuthorItem(ultronPublicUser);
        }
        Constructor<UltronFeedModuleAuthorItem> constructor = this.constructorRef;
        try {
            if (constructor == null) {
                // Parameter types are the author, the int mask and the marker type, matching the
                // arguments passed below.
                constructor = UltronFeedModuleAuthorItem.class.getDeclaredConstructor(UltronPublicUser.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "UltronFeedModuleAuthorItem::class.java.getDeclaredConstructor(UltronPublicUser::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }
            // The mask is -1 at this point, so bit 0 is set and the constructor applies its own
            // author default instead of the null.
            UltronFeedModuleAuthorItem newInstance = constructor.newInstance(ultronPublicUser, Integer.valueOf(i), (Object) null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          author,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Reflection failures leave unwrapped, even though fromJson declares only IOException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronFeedModuleAuthorItem value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("author");
        this.nullableUltronPublicUserAdapter.toJson(writer, value_.getAuthor());
        writer.endObject();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
