/*
 * Reads and writes Poll as a JSON object with the keys id, contentId, question, options and
 * totalVotes. The constructor asks Moshi for one adapter per field type, and toJson and fromJson
 * delegate each value to those adapters. Strings serve the three text fields, a list-of-PollOption
 * adapter serves options, and an int adapter serves totalVotes. fromJson accepts keys in any order
 * and skips unknown ones. It builds the Poll only after the object is closed and every field is
 * known to be present.
 */
package com.solrilia.kitchenstories.repository.common.model.feed;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class PollJsonAdapter extends JsonAdapter<Poll> {
    /**
     * The position order of this key table (0 id, 1 contentId, 2 question, 3 options, 4
     * totalVotes) is what the index branches in fromJson rely on, so reordering it without
     * reordering those branches would put values into the wrong fields.
     */
    private final JsonReader.Options fieldOptions;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<PollOption>> pollOptionsAdapter;
    /**
     * One adapter serves all three string fields.
     */
    private final JsonAdapter<String> stringAdapter;

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // Capacity 26 fits the result exactly: 21 characters for GeneratedJsonAdapter( plus 4 for
        // Poll plus 1 for the closing parenthesis.
        String sbAppend = new StringBuilder(26).append("GeneratedJsonAdapter(").append("Poll").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sbAppend, "StringBuilder(capacity).…builderAction).toString()");
        return sbAppend;
    }

    public PollJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Options.of prepares the five names once, so selectName can match keys without building a
        // new string for each key.
        JsonReader.Options options = JsonReader.Options.of("id", "contentId", "question", "options", "totalVotes");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"contentId\", \"question\",\n      \"options\", \"totalVotes\")");
        this.fieldOptions = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
        // Types.newParameterizedType describes List<PollOption>, so Moshi resolves an element
        // adapter for PollOption rather than treating it as a raw list.
        JsonAdapter<List<PollOption>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, PollOption.class), SetsKt.emptySet(), "options");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Types.newParameterizedType(List::class.java, PollOption::class.java),\n      emptySet(), \"options\")");
        this.pollOptionsAdapter = adapter2;
        // Integer.TYPE requests the primitive int adapter.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "totalVotes");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class.java, emptySet(),\n      \"totalVotes\")");
        this.intAdapter = adapter3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Poll poll) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null poll fails here with a message pointing to nullSafe(), which wraps this adapter
        // so that it writes JSON null instead.
        Objects.requireNonNull(poll, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are always written in the same fixed order, whatever order they were read in.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, poll.getId());
        writer.name("contentId");
        this.stringAdapter.toJson(writer, poll.getContentId());
        writer.name("question");
        this.stringAdapter.toJson(writer, poll.getQuestion());
        writer.name("options");
        this.pollOptionsAdapter.toJson(writer, poll.getOptions());
        writer.name("totalVotes");
        this.intAdapter.toJson(writer, Integer.valueOf(poll.getTotalVotes()));
        writer.endObject();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Poll fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every field starts as null and doubles as a seen flag; totalVotes is boxed for that
        // reason, since a plain int could not tell a missing value from zero.
        Integer totalVotes = null;
        String id = null;
        String contentId = null;
        String question = null;
        List<PollOption> pollOptions = null;
        while (reader.hasNext()) {
            // Returns the key's index in fieldOptions, or -1 when the name is not one of the five.
            int iSelectName = reader.selectName(this.fieldOptions);
            if (iSelectName != -1) {
                if (iSelectName == 0) {
                    String json = this.stringAdapter.fromJson(reader);
                    // A key that is present but holds JSON null fails immediately with
                    // unexpectedNull. An absent key is only reported after the whole object has
                    // been read.
                    if (json == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                    // If a key appears twice, the later value overwrites the earlier one.
                    id = json;
                } else if (iSelectName == 1) {
                    String json2 = this.stringAdapter.fromJson(reader);
                    if (json2 == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull2 = Util.unexpectedNull("contentId", "contentId", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull2, "unexpectedNull(\"contentId\",\n            \"contentId\", reader)");
                        throw jsonDataExceptionUnexpectedNull2;
                    }
                    contentId = json2;
                } else if (iSelectName == 2) {
                    String json3 = this.stringAdapter.fromJson(reader);
                    if (json3 == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull3 = Util.unexpectedNull("question", "question", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull3, "unexpectedNull(\"question\",\n            \"question\", reader)");
                        throw jsonDataExceptionUnexpectedNull3;
                    }
                    question = json3;
                } else if (iSelectName == 3) {
                    // An options list of any length, including an empty one, is accepted; only a
                    // null or absent list is rejected.
                    pollOptions = this.pollOptionsAdapter.fromJson(reader);
                    if (pollOptions == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull4 = Util.unexpectedNull("options_", "options", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull4, "unexpectedNull(\"options_\", \"options\", reader)");
                        throw jsonDataExceptionUnexpectedNull4;
                    }
                } else if (iSelectName != 4) {
                    continue;
                } else {
                    Integer json4 = this.intAdapter.fromJson(reader);
                    if (json4 == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull5 = Util.unexpectedNull("totalVotes", "totalVotes", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull5, "unexpectedNull(\"totalVotes\",\n            \"totalVotes\", reader)");
                        throw jsonDataExceptionUnexpectedNull5;
                    }
                    totalVotes = json4;
                }
            } else {
                // Unknown property: skip its name and value.
                reader.skipName();
                reader.skipValue();
            }
        }
        // The object is closed before the missing-field checks run, so they see the complete
        // object. They report the first absent field in the order id, contentId, question,
        // options, totalVotes.
        reader.endObject();
        if (id == null) {
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(\"id\", \"id\", reader)");
            throw jsonDataExceptionMissingProperty;
        }
        if (contentId == null) {
            JsonDataException jsonDataExceptionMissingProperty2 = Util.missingProperty("contentId", "contentId", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty2, "missingProperty(\"contentId\", \"contentId\", reader)");
            throw jsonDataExceptionMissingProperty2;
        }
        if (question == null) {
            JsonDataException jsonDataExceptionMissingProperty3 = Util.missingProperty("question", "question", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty3, "missingProperty(\"question\", \"question\", reader)");
            throw jsonDataExceptionMissingProperty3;
        }
        if (pollOptions == null) {
            JsonDataException jsonDataExceptionMissingProperty4 = Util.missingProperty("options_", "options", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty4, "missingProperty(\"options_\", \"options\", reader)");
            throw jsonDataExceptionMissingProperty4;
        }
        // Reaching here with totalVotes set means all five fields were found, so the constructor's
        // not-null checks always pass.
        if (totalVotes != null) {
            return new Poll(id, contentId, question, pollOptions, totalVotes.intValue());
        }
        JsonDataException jsonDataExceptionMissingProperty5 = Util.missingProperty("totalVotes", "totalVotes", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty5, "missingProperty(\"totalVotes\", \"totalVotes\", reader)");
        throw jsonDataExceptionMissingProperty5;
    }
}
