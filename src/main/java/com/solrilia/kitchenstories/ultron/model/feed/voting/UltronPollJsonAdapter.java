/*
 * Reads and writes UltronPoll as a JSON object with the keys id, content_id, question, options and
 * total_votes. The constructor asks Moshi for one String adapter shared by the three text fields,
 * a List adapter for the options and an int adapter for the vote total. fromJson makes a single
 * pass over the object, matching keys through the preselected Options table, skipping anything
 * unknown and failing as soon as a known key carries null. After the object closes, it checks the
 * five values in key order and raises a missing-property error for the first one that is absent,
 * so every key is required. toJson writes all five keys in that same order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronPollJsonAdapter extends JsonAdapter<UltronPoll> {
    /**
     * Entry order fixes what selectName returns: 0 id, 1 content_id, 2 question, 3 options, 4
     * total_votes.
     */
    private final JsonReader.Options options;

    /**
     * One adapter serves id, content_id and question.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<List<UltronPollOption>> listOfUltronPollOptionAdapter;

    private final JsonAdapter<Integer> intAdapter;

    public UltronPollJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("id", "content_id", "question",
            "options", "total_votes");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"id\", \"content_id\", \"question\",\n      \"options\", \"total_votes\")");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;

        // newParameterizedType describes List<UltronPollOption>, so Moshi finds the element
        // adapter used for each option.
        JsonAdapter<List<UltronPollOption>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, UltronPollOption.class), SetsKt.emptySet(), "options");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Types.newParameterizedType(List::class.java, UltronPollOption::class.java),\n      emptySet(), \"options\")");
        this.listOfUltronPollOptionAdapter = adapter2;

        // Integer.TYPE asks Moshi for the primitive int adapter.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "totalVotes");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class.java, emptySet(),\n      \"totalVotes\")");
        this.intAdapter = adapter3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UltronPoll");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public UltronPoll fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read; the checks after the loop rely on this to
        // detect missing keys.
        List<UltronPollOption> pollOptions = null;
        String id = null;
        String contentId = null;
        String question = null;
        Integer totalVotes = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // Unknown keys are skipped together with their values, so extra fields in the payload
            // are tolerated.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                String fromJson = this.stringAdapter.fromJson(reader);
                // A known key holding JSON null fails immediately instead of being treated as
                // missing.
                if (fromJson == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                    throw unexpectedNull;
                }
                id = fromJson;
            } else if (selectName != 1) {
                if (selectName != 2) {
                    if (selectName != 3) {
                        if (selectName == 4) {
                            Integer fromJson2 = this.intAdapter.fromJson(reader);
                            if (fromJson2 == null) {
                                JsonDataException unexpectedNull2 = Util.unexpectedNull("totalVotes", "total_votes", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"totalVotes\",\n            \"total_votes\", reader)");
                                throw unexpectedNull2;
                            }
                            totalVotes = fromJson2;
                        }
                    } else {
                        pollOptions = this.listOfUltronPollOptionAdapter.fromJson(reader);
                        if (pollOptions == null) {
                            // Errors for this field label the property "options_" and the JSON key
                            // "options".
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("options_", "options", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"options_\", \"options\", reader)");
                            throw unexpectedNull3;
                        }
                    }
                } else {
                    question = this.stringAdapter.fromJson(reader);
                    if (question == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("question", "question", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"question\",\n            \"question\", reader)");
                        throw unexpectedNull4;
                    }
                }
            } else {
                // Reads content_id under the same null rule as id.
                String fromJson3 = this.stringAdapter.fromJson(reader);
                if (fromJson3 == null) {
                    JsonDataException unexpectedNull5 = Util.unexpectedNull("contentId", "content_id", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(\"contentId\",\n            \"content_id\", reader)");
                    throw unexpectedNull5;
                }
                contentId = fromJson3;
            }
        }
        reader.endObject();
        // Checks run in key order, so when both id and question are absent, only id is reported.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
            throw missingProperty;
        } else if (contentId == null) {
            JsonDataException missingProperty2 = Util.missingProperty("contentId", "content_id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"contentId\", \"content_id\", reader)");
            throw missingProperty2;
        } else if (question == null) {
            JsonDataException missingProperty3 = Util.missingProperty("question", "question", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"question\", \"question\", reader)");
            throw missingProperty3;
        } else if (pollOptions == null) {
            JsonDataException missingProperty4 = Util.missingProperty("options_", "options", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"options_\", \"options\", reader)");
            throw missingProperty4;
        } else if (totalVotes != null) {
            return new UltronPoll(id, contentId, question, pollOptions, totalVotes.intValue());
        } else {
            JsonDataException missingProperty5 = Util.missingProperty("totalVotes", "total_votes", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(\"totalVotes\", \"total_votes\", reader)");
            throw missingProperty5;
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronPoll value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null polls are refused; callers that may hold null wrap the adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in the same order as the Options table, and all five are always
        // written.
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("content_id");
        this.stringAdapter.toJson(writer, value_.getContentId());
        writer.name("question");
        this.stringAdapter.toJson(writer, value_.getQuestion());
        writer.name("options");
        this.listOfUltronPollOptionAdapter.toJson(writer, value_.getOptions());
        writer.name("total_votes");
        // The int is boxed to match the adapter's Integer type.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getTotalVotes()));
        writer.endObject();
    }
}
