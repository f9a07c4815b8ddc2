/*
 * Reads and writes UltronContentText as a JSON object with a single required string key, text.
 * Other keys are skipped, and a null or absent text raises a JsonDataException instead of
 * producing an object.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronContentTextJsonAdapter extends JsonAdapter<UltronContentText> {
  /**
   * Holds only text, at index 0, so selectName returns -1 for any other key.
   */
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  public UltronContentTextJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Options of = Options.of("text");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"text\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "text");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"text\")");
    this.stringAdapter = adapter;
  }

  @Override
  public String toString() {
    // 39 matches the exact length: the 21-character prefix, 17 for the class name and the closing
    // parenthesis.
    StringBuilder stringBuilder = new StringBuilder(39);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("UltronContentText");
    stringBuilder.append(')');
    String sb = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public UltronContentText fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String text = null;
    while (reader.hasNext()) {
      int selectName = reader.selectName(options);
      // Unrecognised keys are consumed, name and value alike, so the reader stays positioned on
      // the next key.
      if (selectName == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (selectName == 0) {
        text = stringAdapter.fromJson(reader);
        // A literal null is rejected here. When text repeats, the last value is kept, but a null
        // in any occurrence fails.
        if (text == null) {
          JsonDataException unexpectedNull = Util.unexpectedNull("text", "text",
              reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"text\", \"text\",\n            reader)");
          throw unexpectedNull;
        }
      }
    }
    reader.endObject();
    // Reaching here with text still null means the key never appeared, which is reported as a
    // missing property rather than as a null.
    if (text != null) {
      return new UltronContentText(text);
    }
    JsonDataException missingProperty = Util.missingProperty("text", "text", reader);
    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"text\", \"text\", reader)");
    throw missingProperty;
  }

  @Override
  public void toJson(JsonWriter writer, UltronContentText value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Exactly one key is written, so unknown keys dropped on reading are not reproduced.
    writer.name("text");
    stringAdapter.toJson(writer, value_.getText());
    writer.endObject();
  }
}
