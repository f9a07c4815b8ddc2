/*
 * Converts StartProgramOption to and from a JSON object with the members key, value and unit using
 * Moshi, delegating each member to an adapter looked up once in the constructor. fromJson gathers
 * members in any order into nullable locals and skips unknown ones. It throws JsonDataException at
 * once when a member is explicitly null, and after the object ends when one is missing. Only then
 * does it build the option. All three members are required, and toJson writes them in fixed order.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StartProgramOptionJsonAdapter extends JsonAdapter<StartProgramOption> {
  private final JsonReader.Options options;

  private final JsonAdapter<ProgramOptionKey> keyAdapter;

  private final JsonAdapter<Integer> valueAdapter;

  private final JsonAdapter<String> unitAdapter;

  public StartProgramOptionJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The position of each name matches the switch cases: key 0, value 1, unit 2.
    JsonReader.Options options = JsonReader.Options.of("key", "value", "unit");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"key\", \"value\", \"unit\")");
    this.options = options;
    JsonAdapter<ProgramOptionKey> keyAdapter = moshi.adapter(ProgramOptionKey.class, SetsKt.emptySet(), "key");
    Intrinsics.checkNotNullExpressionValue(keyAdapter, "moshi.adapter(ProgramOptionKey::class.java, emptySet(), \"key\")");
    this.keyAdapter = keyAdapter;
    // Integer.TYPE asks Moshi for the adapter of the primitive int.
    JsonAdapter<Integer> valueAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "value");
    Intrinsics.checkNotNullExpressionValue(valueAdapter, "moshi.adapter(Int::class.java, emptySet(), \"value\")");
    this.valueAdapter = valueAdapter;
    JsonAdapter<String> unitAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "unit");
    Intrinsics.checkNotNullExpressionValue(unitAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"unit\")");
    this.unitAdapter = unitAdapter;
  }

  public StartProgramOption fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    ProgramOptionKey key = null;
    // Boxed so that null can mean the member has not been seen yet; it is unboxed only after the
    // presence check.
    Integer value = null;
    String unit = null;
    while(jsonReader.hasNext()) {
      switch (jsonReader.selectName(this.options)) {
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
          // selectName leaves an unmatched name pending, so skipName must consume it before
          // skipValue drops its value.
          break;
        case 0:
          key = this.keyAdapter.fromJson(jsonReader);
          if (key == null) {
            JsonDataException exception = Util.unexpectedNull("key", "key", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"key\",\n            \"key\", reader)");
            throw exception;
          }
          break;
        case 1:
          value = this.valueAdapter.fromJson(jsonReader);
          if (value == null) {
            // value__ is the property name reported in the error and value is the JSON name; both
            // appear in the message.
            JsonDataException exception = Util.unexpectedNull("value__", "value", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"value__\", \"value\",\n            reader)");
            throw exception;
          }
          break;
        case 2:
          unit = this.unitAdapter.fromJson(jsonReader);
          if (unit == null) {
            JsonDataException exception = Util.unexpectedNull("unit", "unit", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"unit\", \"unit\",\n            reader)");
            throw exception;
          }
      }
    }

    jsonReader.endObject();
    // Presence is checked in the order key, value, unit, so only the first missing member is
    // reported. A later duplicate of any member overwrites the earlier read.
    if (key == null) {
      JsonDataException exception = Util.missingProperty("key", "key", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"key\", \"key\", reader)");
      throw exception;
    } else if (value == null) {
      JsonDataException exception = Util.missingProperty("value__", "value", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"value__\", \"value\", reader)");
      throw exception;
    } else {
      // Cannot be null here because the branch above threw; unboxing happens before the unit
      // check.
      int intValue = value.intValue();
      if (unit == null) {
        JsonDataException exception = Util.missingProperty("unit", "unit", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"unit\", \"unit\", reader)");
        throw exception;
      } else {
        return new StartProgramOption(key, intValue, unit);
      }
    }
  }

  public void toJson(JsonWriter jsonWriter, StartProgramOption startProgramOption) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Objects.requireNonNull(startProgramOption, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("key");
    this.keyAdapter.toJson(jsonWriter, startProgramOption.getKey());
    jsonWriter.name("value");
    // getValue returns an int, which is boxed to Integer for the adapter.
    this.valueAdapter.toJson(jsonWriter, startProgramOption.getValue());
    jsonWriter.name("unit");
    this.unitAdapter.toJson(jsonWriter, startProgramOption.getUnit());
    jsonWriter.endObject();
  }

  public String toString() {
    String result = "GeneratedJsonAdapter(" + "StartProgramOption" + ')';
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}
