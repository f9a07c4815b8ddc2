/*
 * Reads and writes the JSON form of CommentUploadData, mapping "original_comment" to commentText,
 * "feed_item" to feedItemId and "parent" to parentCommentId. fromJson collects the three values
 * and throws a JsonDataException when original_comment is null or absent. It also records in a bit
 * mask which of the other two keys appeared. When both appeared it calls the three-argument
 * constructor directly; otherwise it calls a constructor found by reflection and cached, passing
 * the mask so the constructor knows which values were absent. toJson always writes all three keys
 * in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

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

/**
 * A [JsonAdapter] for [CommentUploadData].
 */
public final class CommentUploadDataJsonAdapter extends JsonAdapter<CommentUploadData> {
    /**
     * Index 0 is original_comment, 1 is feed_item and 2 is parent; these indices are the switch
     * cases in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Used only for original_comment; fromJson turns a null it returns into a JsonDataException.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Filled lazily on the first read that lacks an optional key. It is volatile so other threads
     * see the cached value; threads racing on the first read may each look it up, and the last
     * store wins.
     */
    private volatile Constructor<CommentUploadData> constructorRef;

    /**
     * Used for feed_item and parent, where a null result is kept. The last argument to
     * moshi.adapter is a field name Moshi uses in its error messages.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public CommentUploadDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {"original_comment", "feed_item", "parent"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"original_comment\", \"feed_item\",\n      \"parent\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "commentText");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"commentText\")");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "feedItemId");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java,\n      emptySet(), \"feedItemId\")");
        this.nullableStringAdapter = adapter1;
    }

    @Override
    public CommentUploadData fromJson(JsonReader reader) {
        // Reflection throws checked exceptions such as NoSuchMethodException; catching Throwable
        // and passing it to sneakyThrow rethrows the same object while fromJson declares none.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits are cleared for each optional property that was present.
            int mask = -1;
            String commentText = null;
            String feedItemId = null;
            String parentCommentId = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        commentText = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null fails here at once with unexpectedNull, an error
                        // distinct from the missingProperty raised after the loop when the key
                        // never appears.
                        if (commentText == null) {
                            JsonDataException jsonDataException = Util.unexpectedNull("commentText", "original_comment", reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"commentText\", \"original_comment\", reader)");
                            throw jsonDataException;
                        }
                        break;
                    }
                    case 1: {
                        // An explicit JSON null still counts as present and clears the bit, so
                        // {"feed_item":null} passes null instead of marking the value absent.
                        feedItemId = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    }
                    case 2: {
                        parentCommentId = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    }
                }
            }
            reader.endObject();
            // -1 with bit 1 (value 2) and bit 2 (value 4) cleared is -7, meaning both feed_item
            // and parent were seen. With only feed_item the mask is -1 & ~2 = -3, which takes the
            // reflective path below. Bit 0 is never cleared, because original_comment is tracked
            // by the null check instead.
            if (mask == -7) {
                if (commentText == null) {
                    JsonDataException jsonDataException2 = Util.missingProperty("commentText", "original_comment", reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"commentText\", \"original_comment\",\n              reader)");
                    throw jsonDataException2;
                }
                return new CommentUploadData(commentText, feedItemId, parentCommentId);
            }
            Constructor<CommentUploadData> constructor = this.constructorRef;
            if (constructor == null) {
                // The looked-up signature is three strings, an int for the mask and a marker type;
                // it is looked up once per adapter instance and reused on later reads.
                constructor = CommentUploadData.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "CommentUploadData::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            Object[] args = new Object[5];
            // This check runs after the constructor lookup, so an absent original_comment is still
            // reported as missingProperty on this path.
            if (commentText == null) {
                JsonDataException jsonDataException3 = Util.missingProperty("commentText", "original_comment", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException3, "missingProperty(\"commentText\", \"original_comment\", reader)");
                throw jsonDataException3;
            }
            args[0] = commentText;
            args[1] = feedItemId;
            args[2] = parentCommentId;
            // The mask is boxed into an Integer that reflection unboxes into the int parameter;
            // the trailing marker argument is always null.
            args[3] = mask;
            args[4] = null;
            CommentUploadData commentUploadData = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(commentUploadData, "localConstructor.newInstance(\n          commentText ?: throw Util.missingProperty(\"commentText\", \"original_comment\", reader),\n          feedItemId,\n          parentCommentId,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return commentUploadData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CommentUploadData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("original_comment");
        // A null written for the optional keys below is emitted or dropped together with its name
        // according to the writer's serializeNulls setting.
        this.stringAdapter.toJson(writer, value_.getCommentText());
        writer.name("feed_item");
        this.nullableStringAdapter.toJson(writer, value_.getFeedItemId());
        writer.name("parent");
        this.nullableStringAdapter.toJson(writer, value_.getParentCommentId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 39 = 21 characters of "GeneratedJsonAdapter(" + 17 of the class name + 1 for the
        // parenthesis.
        StringBuilder append = new StringBuilder(39).append("GeneratedJsonAdapter(").append("CommentUploadData");
        append.append(')');
        String result = append.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
