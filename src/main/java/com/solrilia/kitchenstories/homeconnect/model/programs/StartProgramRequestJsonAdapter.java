/*
 * Converts StartProgramRequest to and from a JSON object with the members key and options using
 * Moshi. The options list is handled by an adapter for List<StartProgramOption>, which uses
 * Moshi's adapter for StartProgramOption on each element. Reading accepts any member order and
 * ignores unknown members. Both key and options are required and non-null, and an empty array is
 * accepted as an empty list.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StartProgramRequestJsonAdapter extends JsonAdapter<StartProgramRequest> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> keyAdapter;

  private final JsonAdapter<List<StartProgramOption>> optionsAdapter;

  public StartProgramRequestJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The position of each name matches the switch cases: key 0, options 1.
    JsonReader.Options options = JsonReader.Options.of("key", "options");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"key\", \"options\")");
    this.options = options;
    JsonAdapter<String> keyAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "key");
    Intrinsics.checkNotNullExpressionValue(keyAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"key\")");
    this.keyAdapter = keyAdapter;
    // Types.newParameterizedType builds the List<StartProgramOption> type at runtime, since a
    // class literal cannot carry the element type.
    JsonAdapter<List<StartProgramOption>> optionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, StartProgramOption.class), SetsKt.emptySet(), "options");
    Intrinsics.checkNotNullExpressionValue(optionsAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, StartProgramOption::class.java),\n      emptySet(), \"options\")");
    this.optionsAdapter = optionsAdapter;
  }

  public StartProgramRequest fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    String key = null;
    List<StartProgramOption> options = null;
    while(jsonReader.hasNext()) {
      switch (jsonReader.selectName(this.options)) {
        case -1:
          jsonReader.skipName();
          jsonReader.skipValue();
          // An unmatched name is still pending after selectName, so it is consumed before its
          // value is skipped.
          break;
        case 0:
          key = this.keyAdapter.fromJson(jsonReader);
          if (key == null) {
            JsonDataException exception = Util.unexpectedNull("key", "key", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"key\", \"key\", reader)");
            throw exception;
          }
          break;
        case 1:
          // Each element is read through the element adapter, so a bad option inside the array
          // throws from there before this null check runs.
          options = this.optionsAdapter.fromJson(jsonReader);
          if (options == null) {
            // options_ is the property name shown in the error and options the JSON name.
            JsonDataException exception = Util.unexpectedNull("options_", "options", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"options_\", \"options\", reader)");
            throw exception;
          }
      }
    }

    jsonReader.endObject();
    // Missing members are checked after endObject; key is reported first when both are absent.
    if (key == null) {
      JsonDataException exception = Util.missingProperty("key", "key", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"key\", \"key\", reader)");
      throw exception;
    } else if (options == null) {
      JsonDataException exception = Util.missingProperty("options_", "options", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"options_\", \"options\", reader)");
      throw exception;
    } else {
      return new StartProgramRequest(key, options);
    }
  }

  public void toJson(JsonWriter jsonWriter, StartProgramRequest startProgramRequest) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    Objects.requireNonNull(startProgramRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("key");
    this.keyAdapter.toJson(jsonWriter, startProgramRequest.getKey());
    jsonWriter.name("options");
    // Writes the options as a JSON array in list order.
    this.optionsAdapter.toJson(jsonWriter, startProgramRequest.getOptions());
    jsonWriter.endObject();
  }

  public String toString() {
    String result = "GeneratedJsonAdapter(" + "StartProgramRequest" + ')';
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}
