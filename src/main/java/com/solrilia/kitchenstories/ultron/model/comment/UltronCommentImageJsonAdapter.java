/*
 * Moshi JSON adapter that turns one JSON object into an UltronCommentImage and back. The
 * constructor resolves one nested adapter per field type, and the String adapter is shared by the
 * comment id and the original location. fromJson scans keys through a fixed options table and
 * hands each value to its nested adapter. It then requires all five values to be present and
 * non-null before calling the constructor. toJson writes the same five keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.comment;

import java.io.IOException;

import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser;
import com.squareup.moshi.JsonDataException;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class UltronCommentImageJsonAdapter extends JsonAdapter<UltronCommentImage> {
    /**
     * Key table in index order: 0 comment, 1 author, 2 created, 3 original_location, 4 image; the
     * branches in fromJson depend on these positions.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<UltronPublicUser> ultronPublicUserAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<UltronImage> ultronImageAdapter;

    public UltronCommentImageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("comment", "author", "created",
      "original_location", "image");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"comment\", \"author\", \"created\",\n      \"original_location\", \"image\")");
        this.options = of;
        // No qualifier annotations are requested; the last argument names the field in Moshi's
        // lookup error messages.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
      "commentId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"commentId\")");
        this.stringAdapter = adapter;
        JsonAdapter<UltronPublicUser> adapter2 = moshi.adapter(UltronPublicUser.class, SetsKt.emptySet(), "author");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(UltronPublicUser::class.java, emptySet(), \"author\")");
        this.ultronPublicUserAdapter = adapter2;
        JsonAdapter<Date> adapter3 = moshi.adapter(Date.class, SetsKt.emptySet(),
      "created");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Date::class.java, emptySet(),\n      \"created\")");
        this.dateAdapter = adapter3;
        JsonAdapter<UltronImage> adapter4 = moshi.adapter(UltronImage.class,
      SetsKt.emptySet(), "image");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(UltronImage::class.java,\n      emptySet(), \"image\")");
        this.ultronImageAdapter = adapter4;
    }

    @Override
    public UltronCommentImage fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All five locals start null. A JSON null for any key throws at once, so a null left after
        // the loop means that key never appeared.
        String commentId = null;
        UltronPublicUser ultronPublicUser = null;
        Date date = null;
        String originalLocation = null;
        UltronImage ultronImage = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; unknown
            // names are skipped along with their values, so extra keys are tolerated.
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            // Index 4 reads the image; no other index can occur because options
                            // holds exactly five names.
                            if (selectName == 4 && (ultronImage = this.ultronImageAdapter.fromJson(reader)) == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("image",
        "image", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"image\",\n            \"image\", reader)");
                                throw unexpectedNull;
                            }
                        }
                        else if ((originalLocation = this.stringAdapter.fromJson(reader)) == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("originalLocation",
        "original_location", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"originalLocation\", \"original_location\", reader)");
                            throw unexpectedNull2;
                        }
                    }
                    else if ((date = this.dateAdapter.fromJson(reader)) == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("created",
        "created", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"created\",\n            \"created\", reader)");
                        throw unexpectedNull3;
                    }
                }
                else if ((ultronPublicUser = this.ultronPublicUserAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull4 = Util.unexpectedNull("author",
        "author", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"author\", \"author\", reader)");
                    throw unexpectedNull4;
                }
            }
            else if ((commentId = this.stringAdapter.fromJson(reader)) == null) {
                // Errors carry both the field name and the JSON key, such as commentId and
                // comment.
                JsonDataException unexpectedNull5 = Util.unexpectedNull("commentId",
        "comment", reader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(\"commentId\",\n            \"comment\", reader)");
                throw unexpectedNull5;
            }
        }
        // Consumes the closing brace. The missing-field checks then run in field order, so an
        // object lacking both comment and image reports comment.
        reader.endObject();
        if (commentId == null) {
            JsonDataException missingProperty = Util.missingProperty("commentId",
      "comment", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"commentId\", \"comment\", reader)");
            throw missingProperty;
        }
        if (ultronPublicUser == null) {
            JsonDataException missingProperty2 = Util.missingProperty("author",
      "author", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"author\", \"author\", reader)");
            throw missingProperty2;
        }
        if (date == null) {
            JsonDataException missingProperty3 = Util.missingProperty("created",
      "created", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"created\", \"created\", reader)");
            throw missingProperty3;
        }
        if (originalLocation == null) {
            JsonDataException missingProperty4 = Util.missingProperty("originalLocation",
      "original_location", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"originalLocation\",\n            \"original_location\", reader)");
            throw missingProperty4;
        }
        // Only here are all five values known to be non-null, so the constructor's own null checks
        // cannot fail.
        if (ultronImage != null) {
            return new UltronCommentImage(commentId, ultronPublicUser, date, originalLocation, ultronImage);
        }
        JsonDataException missingProperty5 = Util.missingProperty("image", "image",
      reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(\"image\", \"image\", reader)");
        throw missingProperty5;
    }

    @Override
    public void toJson(JsonWriter writer, UltronCommentImage ultronCommentImage) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (ultronCommentImage != null) {
            writer.beginObject();
            // Keys are written with the same spelling that fromJson accepts, so fromJson can read
            // the output back.
            writer.name("comment");
            this.stringAdapter.toJson(writer, ultronCommentImage.getCommentId());
            writer.name("author");
            this.ultronPublicUserAdapter.toJson(writer, ultronCommentImage.getAuthor());
            writer.name("created");
            this.dateAdapter.toJson(writer, ultronCommentImage.getCreated());
            writer.name("original_location");
            this.stringAdapter.toJson(writer, ultronCommentImage.getOriginalLocation());
            writer.name("image");
            this.ultronImageAdapter.toJson(writer, ultronCommentImage.getImage());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // Capacity 40 is the exact length: 21 for GeneratedJsonAdapter(, 18 for UltronCommentImage
        // and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UltronCommentImage");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
