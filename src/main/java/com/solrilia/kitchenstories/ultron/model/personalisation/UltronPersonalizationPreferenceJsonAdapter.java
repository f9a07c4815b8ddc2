/*
 * Reads and writes UltronPersonalizationPreference as a JSON object with a string "uuid" and a
 * nested "option" value through Moshi. The constructor builds the key table and two delegate
 * adapters: one for the string, and one obtained from Moshi for UltronPersonalizationOption.
 * Parsing and writing of the nested value are handed to whatever adapter Moshi supplies for that
 * type. fromJson accepts keys in any order, skips unknown ones and fails on a null or absent
 * field; toJson writes uuid, then option.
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

public final class UltronPersonalizationPreferenceJsonAdapter extends JsonAdapter<UltronPersonalizationPreference> {
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Delegate for the nested option; fromJson and toJson pass the reader or writer to it already
   * positioned at that value.
   */
  private final JsonAdapter<UltronPersonalizationOption> ultronPersonalizationOptionAdapter;

  public UltronPersonalizationPreferenceJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Set<Annotation> emptySet = SetsKt.emptySet();
    // Position 0 maps to "uuid" and 1 to "option"; the branches in fromJson rely on this order.
    Options of = Options.of("uuid", "option");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"uuid\", \"option\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "uuid");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"uuid\")");
    this.stringAdapter = adapter;
    JsonAdapter<UltronPersonalizationOption> optionAdapter = moshi.adapter(UltronPersonalizationOption.class, SetsKt.emptySet(), "option");
    Intrinsics.checkNotNullExpressionValue(optionAdapter, "moshi.adapter(UltronPersonalizationOption::class.java, emptySet(), \"option\")");
    this.ultronPersonalizationOptionAdapter = optionAdapter;
  }

  @Override
  public UltronPersonalizationPreference fromJson(JsonReader jsonReader) throws IOException {
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    String uuid = null;
    UltronPersonalizationOption ultronPersonalizationOption = null;

    while (jsonReader.hasNext()) {
      // -1 means the key is not in options; the else branch consumes that name and its whole
      // value, nested content included, so the reader stays aligned with the next key.
      int i = jsonReader.selectName(this.options);
      if (i != -1) {
        if (i != 0) {
          if (i == 1) {
            // A repeated key overwrites the earlier result, so the last occurrence wins.
            ultronPersonalizationOption = ultronPersonalizationOptionAdapter.fromJson(jsonReader);
            // Only a delegate result of null reaches this check; it is reported immediately with
            // the property and JSON name.
            if (ultronPersonalizationOption == null) {
              JsonDataException nullOption = Util.unexpectedNull("option", "option", jsonReader);
              Intrinsics.checkNotNullExpressionValue(nullOption, "unexpectedNull(\"option\", \"option\", reader)");
              throw nullOption;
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
    jsonReader.endObject();
    // Checked after endObject, uuid first: an object with neither key reports a missing uuid, and
    // one with only uuid reports a missing option.
    if (uuid == null) {
      JsonDataException missingUuid = Util.missingProperty("uuid", "uuid", jsonReader);
      Intrinsics.checkNotNullExpressionValue(missingUuid, "missingProperty(\"uuid\", \"uuid\", reader)");
      throw missingUuid;
    }

    if (ultronPersonalizationOption != null) {
      return new UltronPersonalizationPreference(uuid, ultronPersonalizationOption);
    }
    JsonDataException missingOption = Util.missingProperty("option", "option", jsonReader);
    Intrinsics.checkNotNullExpressionValue(missingOption, "missingProperty(\"option\", \"option\", reader)");
    throw missingOption;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, UltronPersonalizationPreference ultronPersonalizationPreference) throws IOException {
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // A null preference throws NullPointerException instead of producing JSON null.
    Objects.requireNonNull(ultronPersonalizationPreference, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    jsonWriter.beginObject();
    jsonWriter.name("uuid");
    stringAdapter.toJson(jsonWriter, ultronPersonalizationPreference.getUuid());
    jsonWriter.name("option");
    ultronPersonalizationOptionAdapter.toJson(jsonWriter, ultronPersonalizationPreference.getOption());
    jsonWriter.endObject();
  }

  @Override public String toString() {
        // 53 = 21 for the prefix + 31 for the class name + 1 for ')', so the builder never has to
        // grow.
        StringBuilder stringBuilder = new StringBuilder(53);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("UltronPersonalizationPreference");
        stringBuilder.append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }
}
