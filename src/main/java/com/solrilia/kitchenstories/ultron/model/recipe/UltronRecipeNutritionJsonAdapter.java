/*
 * Maps a four-property JSON object of integers to and from UltronRecipeNutrition using one shared
 * int adapter. fromJson matches each property name against a fixed options table and records which
 * properties it saw as cleared bits in a mask. If all four were seen, it calls the public
 * constructor directly. Otherwise it reflects once for a constructor that also takes the mask and
 * a marker argument, and caches that constructor for later calls. toJson always writes all four
 * properties in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronRecipeNutritionJsonAdapter extends JsonAdapter<UltronRecipeNutrition> {
  /**
   * The index of each name in this table is the case number that selectName returns in fromJson,
   * so the order here must match the switch.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Integer> intAdapter;

  /**
   * Filled on the first decode that lacks a property; volatile so other threads see the cached
   * constructor once it is stored.
   */
  private volatile Constructor<UltronRecipeNutrition> constructorRef;

  public UltronRecipeNutritionJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("calories", "fat", "protein",
        "carbohydrate");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"calories\", \"fat\", \"protein\",\n      \"carbohydrate\")");
    this.options = of;
    JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "calories");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"calories\")");
    this.intAdapter = adapter;
  }

  @Override
  public UltronRecipeNutrition fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      // All bits start set and each property clears its own bit: calories bit 0 (-2), fat bit 1
      // (-3), protein bit 2 (-5), carbohydrate bit 3 (-9).
      int local_mask = -1;
      // The zeros are placeholders; they reach the object only on the reflective path, where the
      // mask marks them as absent.
      Integer local_calories = 0;
      Integer local_fat = 0;
      Integer local_protein = 0;
      Integer local_carbohydrate = 0;

      reader.beginObject();

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {

          // A name outside the table is skipped along with its whole value, so extra JSON
          // properties are ignored.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;

          case 0:
            local_calories = this.intAdapter.fromJson(reader);
            // An explicit JSON null is rejected here, but an absent property is not an error in
            // this method.
            if (local_calories == null) {
              JsonDataException exception = Util.unexpectedNull("calories", "calories", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"calories\",\n              \"calories\", reader)");
              throw exception;
            }
            // If a key repeats, the later value wins, and clearing the bit again changes nothing.
            local_mask = local_mask & -2;
            break;

          case 1:
            local_fat = intAdapter.fromJson(reader);
            if (local_fat == null) {
              JsonDataException exception = Util.unexpectedNull("fat", "fat", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"fat\", \"fat\", reader)");
              throw exception;
            }
            local_mask = local_mask & -3;
            break;

          case 2:
            local_protein = intAdapter.fromJson(reader);
            if (local_protein == null) {
              JsonDataException exception = Util.unexpectedNull("protein", "protein", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"protein\", \"protein\",\n              reader)");
              throw exception;
            }
            local_mask = local_mask & -5;
            break;

          case 3:
            local_carbohydrate = intAdapter.fromJson(reader);
            if (local_carbohydrate == null) {
              JsonDataException exception = Util.unexpectedNull("carbohydrate",
                  "carbohydrate", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"carbohydrate\",\n              \"carbohydrate\", reader)");
              throw exception;
            }
            local_mask = local_mask & -9;
            break;

        }
      }

      reader.endObject();
      // -16 means bits 0 to 3 are all clear. For example, {"calories":5,"fat":2} gives -1 & -2 =
      // -2 and then -2 & -3 = -4, so the reflective path runs with bits 2 and 3 still set.
      if (local_mask == -16) {
        return new UltronRecipeNutrition(local_calories, local_fat, local_protein, local_carbohydrate);
      }
      // If two threads race here, each looks up the constructor and stores an equivalent one, so
      // either result works.
      Constructor<UltronRecipeNutrition> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        Class<UltronRecipeNutrition> type = UltronRecipeNutrition.class;

        // The parameters are the four property ints, the mask as a fifth int, and the marker type
        // that Moshi's Util supplies.
        localConstructor = type.getDeclaredConstructor(Integer.TYPE,
            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronRecipeNutrition::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // The mask tells the constructor which arguments were missing from the JSON. The marker slot
      // is passed as null.
      UltronRecipeNutrition instance = localConstructor.newInstance(local_calories, local_fat, local_protein, local_carbohydrate, local_mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          calories,\n          fat,\n          protein,\n          carbohydrate,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UltronRecipeNutrition value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value fails fast. Null-capable writing comes only from wrapping the adapter with
    // nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();

    writer.name("calories");
    this.intAdapter.toJson(writer, value_.getCalories());

    writer.name("fat");
    this.intAdapter.toJson(writer, value_.getFat());

    writer.name("protein");
    this.intAdapter.toJson(writer, value_.getProtein());

    writer.name("carbohydrate");
    this.intAdapter.toJson(writer, value_.getCarbohydrate());

    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity is the exact result length: 21 characters of prefix, 21 of type name, and the
    // closing parenthesis, for 43.
    int capacity = 43;
    StringBuilder stringBuilder = new StringBuilder(capacity);
    stringBuilder.append("GeneratedJsonAdapter(");
    String builderAction = "UltronRecipeNutrition";
    stringBuilder.append(builderAction);
    stringBuilder.append(')');
    String string = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
