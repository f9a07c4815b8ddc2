/*
 * Moshi adapter that turns a JSON object into an AccessTokenResponse and back. fromJson walks the
 * object's keys once, keeping each known value in a local, and builds the result only after the
 * object is closed and all three values are present. toJson always writes the three keys in a
 * fixed order. The option table and the two delegate adapters are built once in the constructor
 * and reused by every call.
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

public final class AccessTokenResponseJsonAdapter extends JsonAdapter<AccessTokenResponse> {
  /**
   * Indexes used in fromJson come from this list: 0 access_token, 1 expires_in, 2 refresh_token;
   * reordering it changes which branch each key takes.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Integer> intAdapter;

  public AccessTokenResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("access_token", "expires_in",
        "refresh_token");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"access_token\", \"expires_in\",\n      \"refresh_token\")");
    this.options = of;
    // One String adapter is shared by both token fields; the last argument only names the field in
    // Moshi's error messages.
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "accessToken");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"accessToken\")");
    this.stringAdapter = adapter;
    // Integer.TYPE asks Moshi for its primitive int adapter, so expires_in must be a JSON number
    // that fits an int.
    JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "expiresIn");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Int::class.java, emptySet(), \"expiresIn\")");
    this.intAdapter = adapter2;
  }

  /**
   * Key order in the JSON does not matter, since each value is kept in a local until the object
   * ends. If a key appears twice, its later value replaces the earlier one.
   */
  public AccessTokenResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // A local that is still null after the loop means its key never appeared; an explicit JSON
    // null is rejected earlier, inside the loop.
    String refreshToken = null;
    Integer expiresIn = null;
    String accessToken = null;
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the list.
      int selectName = reader.selectName(this.options);
      if (selectName != -1) {
        if (selectName != 0) {
          if (selectName != 1) {
            // Index 2 is checked explicitly; 0 and 1 are handled by the outer branches below.
            if (selectName == 2 && (refreshToken = this.stringAdapter.fromJson(reader)) == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("refreshToken", "refresh_token", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"refreshToken\", \"refresh_token\", reader)");
              throw unexpectedNull;
            }
          } else if ((expiresIn = this.intAdapter.fromJson(reader)) == null) {
            JsonDataException unexpectedNull2 = Util.unexpectedNull("expiresIn", "expires_in", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"expiresIn\",\n            \"expires_in\", reader)");
            throw unexpectedNull2;
          }
        } else if ((accessToken = this.stringAdapter.fromJson(reader)) == null) {
          JsonDataException unexpectedNull3 = Util.unexpectedNull("accessToken", "access_token", reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"accessToken\", \"access_token\", reader)");
          throw unexpectedNull3;
        }
      } else {
        // Unknown keys are skipped with their values, so extra fields from the server do not fail
        // the parse.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // The checks run in field order, so if several keys are missing the error names access_token
    // first.
    if (accessToken == null) {
      JsonDataException missingProperty = Util.missingProperty("accessToken", "access_token", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"accessToken\", \"access_token\",\n            reader)");
      throw missingProperty;
    } else if (expiresIn == null) {
      JsonDataException missingProperty2 = Util.missingProperty("expiresIn", "expires_in", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"expiresIn\", \"expires_in\", reader)");
      throw missingProperty2;
    } else {
      // Unboxing is safe here because the branch above has already ruled out a null expiresIn.
      int intValue = expiresIn.intValue();
      if (refreshToken != null) {
        return new AccessTokenResponse(accessToken, intValue, refreshToken);
      }
      JsonDataException missingProperty3 = Util.missingProperty("refreshToken", "refresh_token", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"refreshToken\", \"refresh_token\",\n            reader)");
      throw missingProperty3;
    }
  }

  public void toJson(JsonWriter writer, AccessTokenResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // The value must not be null; a nullable value needs the adapter wrapped with nullSafe()
    // first.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("access_token");
    this.stringAdapter.toJson(writer, value_.accessToken());
    writer.name("expires_in");
    // The int is boxed because the delegate adapter is typed JsonAdapter<Integer>.
    this.intAdapter.toJson(writer, Integer.valueOf(value_.expiresIn()));
    writer.name("refresh_token");
    this.stringAdapter.toJson(writer, value_.refreshToken());
    writer.endObject();
  }

  public String toString() {
    // 41 is the exact length of the result: 21 characters for the prefix, 19 for the class name
    // and 1 for the closing parenthesis.
    StringBuilder sb = new StringBuilder(41);
    sb.append("GeneratedJsonAdapter(");
    sb.append("AccessTokenResponse");
    sb.append(')');
    String sb2 = sb.toString();
    Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
    return sb2;
  }
}
