/*
 * Reads and writes UltronContentQuote as a JSON object with two required string keys, text and
 * author, and one shared String adapter serves both. Reading skips unknown keys and fails if
 * either key is null or absent; writing emits text, then author.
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

public final class UltronContentQuoteJsonAdapter extends JsonAdapter<UltronContentQuote> {
  /**
   * Index 0 is text and index 1 is author, matching the branches in fromJson.
   */
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  public UltronContentQuoteJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Options of = Options.of("text", "author");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"text\", \"author\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "text");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"text\")");
    this.stringAdapter = adapter;
  }

  @Override
  public String toString() {
    // 40 is the exact length: 21 prefix characters, 18 for the class name and the closing
    // parenthesis.
    StringBuilder stringBuilder = new StringBuilder(40);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("UltronContentQuote");
    stringBuilder.append(')');
    String sb = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public UltronContentQuote fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String text = null;
    String author = null;
    while (reader.hasNext()) {
      int selectName = reader.selectName(options);
      // Unknown keys are skipped with their value, and a repeated known key overwrites the earlier
      // value.
      if (selectName == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (selectName != 0) {
        if (selectName == 1) {
          author = stringAdapter.fromJson(reader);
          // An explicit null fails immediately, separately from the missing-key check after the
          // loop.
          if (author == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("author", "author", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"author\",\n            \"author\", reader)");
            throw unexpectedNull;
          }
        }
      } else {
        text = stringAdapter.fromJson(reader);
        if (text == null) {
          JsonDataException unexpectedNull2 = Util.unexpectedNull("text", "text",
              reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"text\", \"text\",\n            reader)");
          throw unexpectedNull2;
        }
      }
    }
    reader.endObject();
    // text is checked before author, so an object lacking both reports text as the missing
    // property.
    if (text == null) {
      JsonDataException missingProperty = Util.missingProperty("text", "text", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"text\", \"text\", reader)");
      throw missingProperty;
    } else if (author != null) {
      return new UltronContentQuote(text, author);
    } else {
      JsonDataException missingProperty2 = Util.missingProperty("author", "author", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"author\", \"author\", reader)");
      throw missingProperty2;
    }
  }

  @Override
  public void toJson(JsonWriter writer, UltronContentQuote value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("text");
    // The quote's constructor rejects null for both fields, so the string adapter receives no null
    // here.
    stringAdapter.toJson(writer, value_.getText());
    writer.name("author");
    stringAdapter.toJson(writer, value_.getAuthor());
    writer.endObject();
  }
}
