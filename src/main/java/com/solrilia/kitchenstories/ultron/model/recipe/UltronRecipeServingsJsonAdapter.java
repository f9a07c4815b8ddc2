/*
 * Maps {"amount": int, "type": RecipeServingsType} to and from UltronRecipeServings, and both
 * properties are required. fromJson reads properties in any order into nullable locals and skips
 * unknown names. After the object closes, it rejects any property that never appeared and only
 * then builds the value. toJson always writes amount and then type.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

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

public final class UltronRecipeServingsJsonAdapter extends JsonAdapter<UltronRecipeServings> {
  private final JsonReader.Options options;

  private final JsonAdapter<Integer> intAdapter;

  /**
   * Decoding and encoding of the type value is handed to whatever adapter Moshi resolves for
   * RecipeServingsType.
   */
  private final JsonAdapter<RecipeServingsType> recipeServingsTypeAdapter;

  public UltronRecipeServingsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("amount", "type");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"amount\", \"type\")");
    this.options = of;
    JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "amount");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"amount\")");
    this.intAdapter = adapter;
    JsonAdapter<RecipeServingsType> adapter2 = moshi.adapter(RecipeServingsType.class, SetsKt.emptySet(), "type");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(RecipeServingsType::class.java, emptySet(), \"type\")");
    this.recipeServingsTypeAdapter = adapter2;
  }

  @Override
  public UltronRecipeServings fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    // Null here means "not seen yet"; the checks after the loop depend on that.
    Integer local_amount = null;
    RecipeServingsType local_type = null;

    reader.beginObject();

    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unrecognised names are skipped together with their values.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          local_amount = intAdapter.fromJson(reader);
          // An explicit null is reported as unexpectedNull, which is a different error from the
          // missingProperty raised when the key is absent.
          if (local_amount == null) {
            JsonDataException exception = Util.unexpectedNull("amount", "amount", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"amount\", \"amount\",\n            reader)");
            throw exception;
          }
          break;
        case 1:
          local_type = recipeServingsTypeAdapter.fromJson(reader);
          if (local_type == null) {
            JsonDataException exception = Util.unexpectedNull("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\",\n            \"type\", reader)");
            throw exception;
          }
          break;
      }
    }

    // endObject must run before the missing-property checks so the reader has consumed the whole
    // object when an error is built.
    reader.endObject();

    Integer amount = local_amount;
    // With {"type": ...} alone, amount stays null and decoding fails here, even though type was
    // valid.
    if (amount == null) {
      JsonDataException exception = Util.missingProperty("amount", "amount", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"amount\", \"amount\", reader)");
      throw exception;
    }

    RecipeServingsType type = local_type;
    if (type == null) {
      JsonDataException exception = Util.missingProperty("type", "type", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
      throw exception;
    }

    // amount is unboxed into the int constructor parameter. The null checks above mean this cannot
    // fail.
    return new UltronRecipeServings(amount, type);
  }

  @Override
  public void toJson(JsonWriter writer, UltronRecipeServings value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused unless the adapter is wrapped with nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();

    writer.name("amount");
    intAdapter.toJson(writer, value_.getAmount());

    writer.name("type");
    recipeServingsTypeAdapter.toJson(writer, value_.getType());

    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity is 21 + 20 + 1 = 42, the exact length of the result.
    int capacity = 42;
    StringBuilder stringBuilder = new StringBuilder(capacity);
    stringBuilder.append("GeneratedJsonAdapter(");
    String builderAction = "UltronRecipeServings";
    stringBuilder.append(builderAction);
    stringBuilder.append(')');
    String string = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }
}
