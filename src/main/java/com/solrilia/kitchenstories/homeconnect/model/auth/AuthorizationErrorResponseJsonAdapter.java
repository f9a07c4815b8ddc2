/*
 * Moshi adapter that reads an error object into an AuthorizationErrorResponse and writes it back
 * out. fromJson collects the two known keys in any order, skips every other key, and builds the
 * result only after the object closes with both values present. A single String adapter, created
 * once in the constructor, serves both fields.
 */
package com.solrilia.kitchenstories.homeconnect.model.auth;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationErrorResponseJsonAdapter extends JsonAdapter<AuthorizationErrorResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public AuthorizationErrorResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 is "error" and index 1 is "error_description"; fromJson branches on these positions.
    JsonReader.Options of = JsonReader.Options.of("error", "error_description");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"error\", \"error_description\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "error");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"error\")");
    this.stringAdapter = adapter;
  }

  /**
   * An explicit JSON null for either key throws during the loop, while an absent key throws only
   * after endObject.
   */
  public AuthorizationErrorResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // A repeated key keeps the last value.
    String error = null;
    String description = null;
    while (reader.hasNext()) {
      // This is -1 for any key not in options; that case falls through to the skip branch below.
      int selectName = reader.selectName(this.options);
      if (selectName != -1) {
        if (selectName != 0) {
          if (selectName == 1 && (description = this.stringAdapter.fromJson(reader)) == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("description", "error_description", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"description\", \"error_description\", reader)");
            throw unexpectedNull;
          }
        } else if ((error = this.stringAdapter.fromJson(reader)) == null) {
          JsonDataException unexpectedNull2 = Util.unexpectedNull("error", "error", reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"error\", \"error\",\n            reader)");
          throw unexpectedNull2;
        }
      } else {
        // Both the name and its value must be skipped, or the reader would be left pointing at a
        // value when the next key is expected.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // error is checked first, so an object missing both keys is reported as missing "error".
    if (error == null) {
      JsonDataException missingProperty = Util.missingProperty("error", "error", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"error\", \"error\", reader)");
      throw missingProperty;
    } else if (description != null) {
      return new AuthorizationErrorResponse(error, description);
    } else {
      JsonDataException missingProperty2 = Util.missingProperty("description", "error_description", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"description\", \"error_description\",\n            reader)");
      throw missingProperty2;
    }
  }

  public void toJson(JsonWriter writer, AuthorizationErrorResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // The value must not be null; wrap this adapter with nullSafe() to write null values.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("error");
    this.stringAdapter.toJson(writer, value_.error());
    writer.name("error_description");
    this.stringAdapter.toJson(writer, value_.description());
    writer.endObject();
  }

  public String toString() {
    // 48 is the exact length of the result: 21 for the prefix, 26 for the class name and 1 for the
    // closing parenthesis.
    StringBuilder sb = new StringBuilder(48);
    sb.append("GeneratedJsonAdapter(");
    sb.append("AuthorizationErrorResponse");
    sb.append(')');
    String sb2 = sb.toString();
    Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
    return sb2;
  }
}
