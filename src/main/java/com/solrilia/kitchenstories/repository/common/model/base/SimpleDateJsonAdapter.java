/*
 * Reads and writes SimpleDate as a JSON object with the integer fields year, month and dayOfMonth,
 * using one int adapter from Moshi. The constructor fixes the name options, and their indices
 * drive the switch in fromJson, so the option order and the case numbers must agree. Reading fails
 * with a JsonDataException naming the field when a field is null or absent. Writing always emits
 * all three fields.
 */
package com.solrilia.kitchenstories.repository.common.model.base;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class SimpleDateJsonAdapter extends JsonAdapter<SimpleDate> {

    /**
     * Index 0 is year, 1 is month and 2 is dayOfMonth, matching the switch cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    @Override
    public SimpleDate fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Boxed so that null means the field has not been seen yet; the checks after the loop rely
        // on this.
        Integer year = null;
        Integer month = null;
        Integer dayOfMonth = null;
        reader.beginObject();

        JsonDataException exception;
        // Unknown names are skipped together with their values. A repeated known name overwrites
        // the earlier value, so the last one wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName returns -1 for a name that is not in the options.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    year = this.intAdapter.fromJson(reader);
                    // An explicit JSON null for a field is rejected at once, naming that field,
                    // instead of being treated as missing.
                    if (year == null) {
                        exception = Util.unexpectedNull("year", "year", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"year\", \"year\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    month = this.intAdapter.fromJson(reader);
                    if (month == null) {
                        exception = Util.unexpectedNull("month", "month",
                                reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"month\", \"month\",\n            reader)");
                        throw exception;
                    }
                    break;
                // This is the last case, so no break is needed before the switch ends.
                case 2:
                    dayOfMonth = this.intAdapter.fromJson(reader);
                    if (dayOfMonth == null) {
                        exception = Util.unexpectedNull("dayOfMonth", "dayOfMonth", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"dayOfMonth\",\n            \"dayOfMonth\", reader)");
                        throw exception;
                    }
            }
        }

        // Missing fields are reported only after the whole object is consumed. They are checked in
        // year, month, dayOfMonth order, so an object lacking both month and dayOfMonth reports
        // month.
        reader.endObject();
        if (year == null) {
            JsonDataException missingYear = Util.missingProperty("year", "year", reader);
            Intrinsics.checkNotNullExpressionValue(missingYear, "missingProperty(\"year\", \"year\", reader)");
            throw missingYear;
        } else {
            int yearValue = year.intValue();
            if (month == null) {
                JsonDataException missingMonth = Util.missingProperty("month", "month", reader);
                Intrinsics.checkNotNullExpressionValue(missingMonth, "missingProperty(\"month\", \"month\", reader)");
                throw missingMonth;
            } else {
                int monthValue = month.intValue();
                if (dayOfMonth == null) {
                    JsonDataException missingDayOfMonth = Util.missingProperty("dayOfMonth", "dayOfMonth", reader);
                    Intrinsics.checkNotNullExpressionValue(missingDayOfMonth, "missingProperty(\"dayOfMonth\", \"dayOfMonth\", reader)");
                    throw missingDayOfMonth;
                } else {
                    return new SimpleDate(yearValue, monthValue, dayOfMonth.intValue());
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, SimpleDate value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null SimpleDate is refused here; nullable values need the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Example: year 1, month 2, dayOfMonth 3 is written as
            // {"year":1,"month":2,"dayOfMonth":3}.
            writer.beginObject();
            writer.name("year");
            this.intAdapter.toJson(writer, value_.getYear());
            writer.name("month");
            this.intAdapter.toJson(writer, value_.getMonth());
            writer.name("dayOfMonth");
            this.intAdapter.toJson(writer, value_.getDayOfMonth());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Returns a fixed label naming SimpleDate; it reflects no instance state.
        StringBuilder builder = new StringBuilder(32);
        builder.append("GeneratedJsonAdapter(");
        builder.append("SimpleDate");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    public SimpleDateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
            // The order of these names sets the indices that selectName returns, so it must match
            // the cases in fromJson.
            JsonReader.Options options = JsonReader.Options.of("year", "month", "dayOfMonth");
            Intrinsics.checkNotNullExpressionValue(options, "of(\"year\", \"month\", \"dayOfMonth\")");
            this.options = options;
            // One adapter for the primitive int type serves all three fields; the year argument
            // only names the field in Moshi's error messages.
            JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "year");
            Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"year\")");
            this.intAdapter = intAdapter;

    }
}
