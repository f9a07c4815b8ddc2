/*
 * Reads and writes UltronPollOption as a JSON object with the keys id, text, votes and image. id
 * and text share one String adapter, votes uses the int adapter and image uses an UltronImage
 * adapter. The first three must be present and non-null, while image may be absent or null.
 * fromJson records in a bitmask whether image appeared. If it did, the four-argument constructor
 * is called directly. If it did not, a reflective constructor that also takes the mask is looked
 * up once, cached and called, so image gets the class's default. toJson writes all four keys for
 * every option.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting;

import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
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

public final class UltronPollOptionJsonAdapter extends JsonAdapter<UltronPollOption> {
    /**
     * selectName gives 0 for id, 1 for text, 2 for votes, 3 for image, and -1 for anything else.
     */
    private final JsonReader.Options options;

    /**
     * Shared by id and text.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Integer> intAdapter;

    /**
     * Unlike the other adapters, its result may be null and is stored without a check.
     */
    private final JsonAdapter<UltronImage> nullableUltronImageAdapter;

    /**
     * Filled on the first read without "image"; volatile so threads share the lookup, and a race
     * only repeats it.
     */
    private volatile Constructor<UltronPollOption> constructorRef;

    public UltronPollOptionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("id", "text", "votes", "image");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"id\", \"text\", \"votes\", \"image\")");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;

        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "votes");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Int::class.java, emptySet(), \"votes\")");
        this.intAdapter = adapter2;

        JsonAdapter<UltronImage> adapter3 = moshi.adapter(UltronImage.class, SetsKt.emptySet(), "image");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(UltronImage::class.java, emptySet(), \"image\")");
        this.nullableUltronImageAdapter = adapter3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UltronPollOption");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public UltronPollOption fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        String text = null;
        // Boxed so that null means votes was never read.
        Integer votes = null;
        UltronImage ultronImage = null;
        // each cleared bit marks a property that was present, so its default value is not used
        int mask = -1;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                // Unknown keys are skipped along with their values.
                reader.skipValue();
            } else if (selectName == 0) {
                String fromJson = this.stringAdapter.fromJson(reader);
                if (fromJson == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                    throw unexpectedNull;
                }
                id = fromJson;
            } else if (selectName != 1) {
                if (selectName != 2) {
                    if (selectName == 3) {
                        // JSON null is accepted and kept; only the key's presence matters for the
                        // mask.
                        ultronImage = this.nullableUltronImageAdapter.fromJson(reader);
                        // Clears bit 3, the fourth property's bit: -1 & ~8 gives -9.
                        mask &= -9;
                    }
                } else {
                    Integer fromJson2 = this.intAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("votes", "votes", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"votes\", \"votes\",\n            reader)");
                        throw unexpectedNull2;
                    }
                    votes = fromJson2;
                }
            } else {
                String fromJson3 = this.stringAdapter.fromJson(reader);
                if (fromJson3 == null) {
                    JsonDataException unexpectedNull3 = Util.unexpectedNull("text", "text", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"text\", \"text\",\n            reader)");
                    throw unexpectedNull3;
                }
                text = fromJson3;
            }
        }
        reader.endObject();
        // -9 means image appeared, so the direct constructor is used once id, text and votes are
        // confirmed, in that order.
        if (mask == -9) {
            if (id == null) {
                JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
                throw missingProperty;
            } else if (text == null) {
                JsonDataException missingProperty2 = Util.missingProperty("text", "text", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"text\", \"text\", reader)");
                throw missingProperty2;
            } else if (votes != null) {
                return new UltronPollOption(id, text, votes.intValue(), ultronImage);
            } else {
                JsonDataException missingProperty3 = Util.missingProperty("votes", "votes", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"votes\", \"votes\", reader)");
                throw missingProperty3;
            }
        } else {
            // Reached with the mask still at -1: image never appeared and must take the class
            // default.
            try {
                Constructor<UltronPollOption> constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameter types mirror the four properties, followed by the int mask and the
                    // marker type.
                    constructor = UltronPollOption.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, UltronImage.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "UltronPollOption::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Int::class.javaPrimitiveType, UltronImage::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
                }
                // Six arguments: id, text, votes, image, the mask and a null marker. The same
                // required checks run while the array is filled, so a missing id, text or votes
                // still fails on this path.
                Object[] args = new Object[6];
                if (id != null) {
                    args[0] = id;
                    if (text != null) {
                        args[1] = text;
                        if (votes != null) {
                            args[2] = Integer.valueOf(votes.intValue());
                            // Null here; bit 3 is set in the mask, which tells the constructor to
                            // use its default image instead.
                            args[3] = ultronImage;
                            args[4] = Integer.valueOf(mask);
                            args[5] = null;
                            UltronPollOption newInstance = constructor.newInstance(args);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          id ?: throw Util.missingProperty(\"id\", \"id\", reader),\n          text ?: throw Util.missingProperty(\"text\", \"text\", reader),\n          votes ?: throw Util.missingProperty(\"votes\", \"votes\", reader),\n          image,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                            return newInstance;
                        }
                        JsonDataException missingProperty4 = Util.missingProperty("votes", "votes", reader);
                        Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"votes\", \"votes\", reader)");
                        throw missingProperty4;
                    }
                    JsonDataException missingProperty5 = Util.missingProperty("text", "text", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(\"text\", \"text\", reader)");
                    throw missingProperty5;
                }
                JsonDataException missingProperty6 = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(\"id\", \"id\", reader)");
                throw missingProperty6;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronPollOption value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null options are refused; wrap the adapter with nullSafe() to allow them.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("text");
        this.stringAdapter.toJson(writer, value_.getText());
        writer.name("votes");
        // Boxes the int to match the Integer adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getVotes()));
        writer.name("image");
        // The image key is always emitted; how a null value is written is left to the image
        // adapter.
        this.nullableUltronImageAdapter.toJson(writer, value_.getImage());
        writer.endObject();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
