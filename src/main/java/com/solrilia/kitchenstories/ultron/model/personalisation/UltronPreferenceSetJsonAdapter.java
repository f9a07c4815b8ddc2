/*
 * Converts between JSON such as {"option":"x","values":["a","b"]} and UltronPreferenceSet using
 * Moshi. The constructor prepares the key table plus a String adapter and a List<String> adapter.
 * fromJson fills two locals from whichever keys appear, in any order, and builds the object only
 * once both are present and non-null. toJson writes option, then values, through the same two
 * adapters.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronPreferenceSetJsonAdapter extends JsonAdapter<UltronPreferenceSet> {
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<String>> listOfStringAdapter;

  public UltronPreferenceSetJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Set<Annotation> emptySet = SetsKt.emptySet();
    // Position 0 is "option" and 1 is "values"; the branches in fromJson depend on this order.
    Options of = Options.of("option", "values");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"option\", \"values\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "option");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"option\")");
    this.stringAdapter = adapter;
    // Types.newParameterizedType builds the List<String> type at runtime, so Moshi returns an
    // adapter that reads and writes a JSON array of strings.
    JsonAdapter<List<String>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "values");
    Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"values\")");
    this.listOfStringAdapter = listAdapter;
  }

  @Override
  public UltronPreferenceSet fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    String option = null;
    List<String> values = null;

    while (jsonReader.hasNext()) {
      int i = jsonReader.selectName(this.options);
      if (i != -1) {
        if (i != 0) {
          if (i == 1) {
            // An empty array yields an empty list and passes; only a null result fails the check
            // below.
            values = this.listOfStringAdapter.fromJson(jsonReader);
            if (values == null) {
              JsonDataException nullValues = Util.unexpectedNull("values",
                  "values", jsonReader);
              Intrinsics.checkNotNullExpressionValue(nullValues, "unexpectedNull(\"values\",\n            \"values\", reader)");
              throw nullValues;
            }
          }
        } else {
          option = this.stringAdapter.fromJson(jsonReader);
          if (option == null) {
            JsonDataException nullOption = Util.unexpectedNull("option",
                "option", jsonReader);
            Intrinsics.checkNotNullExpressionValue(nullOption, "unexpectedNull(\"option\",\n            \"option\", reader)");
            throw nullOption;
          }
        }
      } else {
        // Unlisted keys are skipped name and value together, so the reader stays positioned at the
        // next key.
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // Runs after the object is closed; with both keys missing, the option error is the one thrown.
    if (option == null) {
      JsonDataException missingOption = Util.missingProperty("option", "option", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingOption, "missingProperty(\"option\", \"option\", reader)");
      throw missingOption;
    }
    if (values != null) {
      return new UltronPreferenceSet(option, values);
    }

    JsonDataException missingValues = Util.missingProperty("values", "values", jsonReader);
    Intrinsics.checkNotNullExpressionValue(missingValues, "missingProperty(\"values\", \"values\", reader)");
    throw missingValues;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, UltronPreferenceSet ultronPreferenceSet) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // Throws NullPointerException for null input instead of writing JSON null.
    Objects.requireNonNull(ultronPreferenceSet, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("option");
    this.stringAdapter.toJson(jsonWriter, ultronPreferenceSet.getOption());
    jsonWriter.name("values");
    this.listOfStringAdapter.toJson(jsonWriter, ultronPreferenceSet.getValues());
    jsonWriter.endObject();
  }

  @Override public String toString() {
        // 41 = 21-character prefix + 19-character class name + 1 for ')'.
        StringBuilder stringBuilder = new StringBuilder(41);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("UltronPreferenceSet");
        stringBuilder.append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }
}
