/*
 * Converts between a JSON object with string fields "uuid" and "value" and an
 * UltronPersonalizationOptionValues instance, using Moshi. The constructor prepares the key table
 * and one String adapter, which fromJson and toJson both use for each field. fromJson reads keys
 * in any order and skips unknown ones. It keeps the last value of a repeated key and fails on a
 * null or missing field; toJson writes the two fields back in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronPersonalizationOptionValuesJsonAdapter extends JsonAdapter<UltronPersonalizationOptionValues> {
  /**
   * Index 0 is "uuid" and index 1 is "value"; fromJson branches on these positions, so reordering
   * the names passed to Options.of changes which field each key fills.
   */
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  public UltronPersonalizationOptionValuesJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Set<Annotation> emptySet = SetsKt.emptySet();
    Options of = Options.of("uuid", "value");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"uuid\", \"value\")");
    this.options = of;
    // A single String adapter is looked up once and reused for both fields, when reading and when
    // writing.
    JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "uuid");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"uuid\")");
    this.stringAdapter = adapter;
  }

  @Override
  public UltronPersonalizationOptionValues fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    String uuid = null;
    String valueStr = null;

    while (jsonReader.hasNext()) {
      // selectName returns the matched position in options, or -1 for a name not listed there; the
      // else branch then skips that name with its value, so extra keys don't break parsing.
      int i = jsonReader.selectName(this.options);
      if (i != -1) {
        if (i != 0) {
          if (i == 1) {
            valueStr = stringAdapter.fromJson(jsonReader);
            // An explicit JSON null is rejected at once rather than treated as absent; for example
            // {"uuid":"a","value":null} throws here before the loop ends.
            if (valueStr == null) {
              JsonDataException nullValue = Util.unexpectedNull("value__", "value", jsonReader);
              Intrinsics.checkNotNullExpressionValue(nullValue, "unexpectedNull(\"value__\",\n            \"value\", reader)");
              throw nullValue;
            }
          }
        } else {
          uuid = stringAdapter.fromJson(jsonReader);
          if (uuid == null) {
            JsonDataException nullUuid = Util.unexpectedNull("uuid",
                "uuid", jsonReader);
            Intrinsics.checkNotNullExpressionValue(nullUuid, "unexpectedNull(\"uuid\", \"uuid\",\n            reader)");
            throw nullUuid;
          }
        }
      } else {
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
    // Presence checks run only after the whole object is consumed, and uuid is checked first, so
    // an object lacking both fields reports uuid.
    jsonReader.endObject();
    if (uuid == null) {
      JsonDataException missingUuid = Util.missingProperty("uuid", "uuid", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingUuid, "missingProperty(\"uuid\", \"uuid\", reader)");
      throw missingUuid;
    }
    if (valueStr != null) {
      return new UltronPersonalizationOptionValues(uuid, valueStr);
    }
    JsonDataException missingValue = Util.missingProperty("value__", "value", jsonReader);
    Intrinsics.checkNotNullExpressionValue(missingValue, "missingProperty(\"value__\", \"value\", reader)");
    throw missingValue;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, UltronPersonalizationOptionValues ultronPersonalizationOptionValues) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // Throws NullPointerException for a null object rather than writing JSON null; the message
    // points callers to the nullSafe wrapper.
    Objects.requireNonNull(ultronPersonalizationOptionValues, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("uuid");
    stringAdapter.toJson(jsonWriter, ultronPersonalizationOptionValues.getUuid());
    jsonWriter.name("value");
    stringAdapter.toJson(jsonWriter, ultronPersonalizationOptionValues.getValue());
    jsonWriter.endObject();
  }

  @Override public String toString() {
        // Capacity 55 is exactly the result length: 21 characters of prefix, 33 of class name and
        // 1 closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(55);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("UltronPersonalizationOptionValues");
        stringBuilder.append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
  }
}
