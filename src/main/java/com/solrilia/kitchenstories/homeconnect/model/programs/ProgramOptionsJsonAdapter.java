/*
 * Converts ProgramOptions to and from a JSON object with the members key, name, type, unit and
 * constraints, using Moshi. The constructor looks up two string adapters and one
 * ProgramConstraints adapter once, and fromJson and toJson hand each member to one of them.
 * Reading collects members in any order into locals. It rejects an explicit null for key, type or
 * constraints as soon as it arrives, and rejects their absence only after the object closes. name
 * and unit may be null or absent and then reach the constructor as null.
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

public final class ProgramOptionsJsonAdapter extends JsonAdapter<ProgramOptions> {
  /**
   * The position of each name here is the case number fromJson switches on: key 0, name 1, type 2,
   * unit 3, constraints 4. Reordering this list changes which branch a member lands in.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> keyAdapter;

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<ProgramConstraints> constraintsAdapter;

  public ProgramOptionsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("key", "name", "type", "unit",
        "constraints");
    Intrinsics.checkNotNullExpressionValue(options,
        "of(\"key\", \"name\", \"type\", \"unit\",\n      \"constraints\")");
    this.options = options;
    // Used to read and write both key and type.
    JsonAdapter<String> keyAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "key");
    Intrinsics.checkNotNullExpressionValue(keyAdapter,
        "moshi.adapter(String::class.java, emptySet(),\n      \"key\")");
    this.keyAdapter = keyAdapter;
    // Used to read and write both name and unit; unlike key and type, a null result from it is
    // accepted.
    JsonAdapter<String> nameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
    Intrinsics.checkNotNullExpressionValue(nameAdapter,
        "moshi.adapter(String::class.java,\n      emptySet(), \"name\")");
    this.nameAdapter = nameAdapter;
    JsonAdapter<ProgramConstraints> constraintsAdapter = moshi.adapter(ProgramConstraints.class,
        SetsKt.emptySet(), "constraints");
    Intrinsics.checkNotNullExpressionValue(constraintsAdapter,
        "moshi.adapter(ProgramConstraints::class.java, emptySet(), \"constraints\")");
    this.constraintsAdapter = constraintsAdapter;
  }

  @Override
  public ProgramOptions fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    String key = null;
    String name = null;
    String type = null;
    String unit = null;
    ProgramConstraints constraints = null;
    while(jsonReader.hasNext()) {
      // selectName returns the index of a matched name, or -1 for any other name; a repeated
      // member simply overwrites the earlier local.
      switch (jsonReader.selectName(options)) {
        case -1:
          // On -1 the name has not been consumed, so it is skipped before its value; unknown
          // members are ignored rather than rejected.
          jsonReader.skipName();
          jsonReader.skipValue();
          continue;
        case 0:
          key = keyAdapter.fromJson(jsonReader);
          // An explicit JSON null fails here at once, with the reader's path in the message,
          // instead of at the end of the object.
          if (key == null) {
            JsonDataException exception = Util.unexpectedNull("key", "key", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception,
                "unexpectedNull(\"key\", \"key\", reader)");
            throw exception;
          }
          continue;
        case 1:
          name = nameAdapter.fromJson(jsonReader);
          continue;
        case 2:
          type = keyAdapter.fromJson(jsonReader);
          if (type == null) {
            JsonDataException exception = Util.unexpectedNull("type", "type", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception,
                "unexpectedNull(\"type\", \"type\",\n            reader)");
            throw exception;
          }
          continue;
        case 3:
          unit = nameAdapter.fromJson(jsonReader);
          continue;
        case 4:
          constraints = constraintsAdapter.fromJson(jsonReader);
          if (constraints == null) {
            JsonDataException exception = Util.unexpectedNull("constraints", "constraints",
                jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception,
                "unexpectedNull(\"constraints\", \"constraints\", reader)");
            throw exception;
          }
          continue;
      }
    }
    jsonReader.endObject();
    // Required members are checked only after endObject, in the order key, type, constraints, so
    // an object lacking all three reports key.
    if (key == null) {
      JsonDataException exception = Util.missingProperty("key", "key", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"key\", \"key\", reader)");
      throw exception;
    }
    if (type == null) {
      JsonDataException exception = Util.missingProperty("type", "type", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
      throw exception;
    }
    if (constraints == null) {
      JsonDataException exception = Util.missingProperty("constraints", "constraints", jsonReader);
      Intrinsics.checkNotNullExpressionValue(exception,
          "missingProperty(\"constraints\", \"constraints\",\n            reader)");
      throw exception;
    }
    // name and unit are null here when the JSON omitted them or gave null.
    return new ProgramOptions(key, name, type, unit, constraints);
  }

  @Override
  public void toJson(JsonWriter jsonWriter, ProgramOptions value) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // Writing a null ProgramOptions throws NullPointerException instead of emitting a JSON null.
    Objects.requireNonNull(value,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // All five names are written in fixed order even when name or unit is null; how a null value
    // comes out is left to the string adapter and the writer.
    jsonWriter.beginObject();
    jsonWriter.name("key");
    keyAdapter.toJson(jsonWriter, value.getKey());
    jsonWriter.name("name");
    nameAdapter.toJson(jsonWriter, value.getName());
    jsonWriter.name("type");
    keyAdapter.toJson(jsonWriter, value.getType());
    jsonWriter.name("unit");
    nameAdapter.toJson(jsonWriter, value.getUnit());
    jsonWriter.name("constraints");
    constraintsAdapter.toJson(jsonWriter, value.getConstraints());
    jsonWriter.endObject();
  }

  public String toString() {
    String result = "GeneratedJsonAdapter(" + "ProgramOptions" + ')';
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}
