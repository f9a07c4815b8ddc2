/*
 * Maps a six-property JSON object, made of five strings and one double, to and from
 * UltronUpdateRecipeIngredient, where every property may be null or absent. fromJson records in a
 * bit mask which properties appeared, whatever their value. When all six appear, it uses the
 * public constructor. Otherwise it reflects once for a constructor that also takes the mask and a
 * marker argument, caches it, and passes the mask so that absent properties can be told apart from
 * explicit nulls. toJson writes all six names in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronUpdateRecipeIngredientJsonAdapter extends JsonAdapter<UltronUpdateRecipeIngredient> {
  /**
   * The position of each name here is the case index in fromJson, so reordering it requires
   * changing the switch too.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Uses the boxed Double type so that a JSON null can be read and written as null.
   */
  private final JsonAdapter<Double> nullableDoubleAdapter;

  /**
   * Filled lazily on the first partial decode; volatile so the stored constructor is visible to
   * other threads.
   */
  private volatile Constructor<UltronUpdateRecipeIngredient> constructorRef;

  public UltronUpdateRecipeIngredientJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("name", "ingredient_id", "amount",
        "unit_id", "additional_information_id", "characteristic_id");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"name\", \"ingredient_id\", \"amount\",\n      \"unit_id\", \"additional_information_id\", \"characteristic_id\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "name");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"name\")");
    this.nullableStringAdapter = adapter;
    JsonAdapter<Double> adapter2 = moshi.adapter(Double.class, SetsKt.emptySet(),
        "amount");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"amount\")");
    this.nullableDoubleAdapter = adapter2;
  }

  @Override
  public UltronUpdateRecipeIngredient fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      // The six properties clear bits 0 to 5 in turn (-2, -3, -5, -9, -17, -33).
      int local_mask = -1;
      String local_name = null;
      String local_ingredientId = null;
      Double local_amount = null;
      String local_unitId = null;
      String local_additionalInformationId = null;
      String local_characteristicId = null;

      reader.beginObject();

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {

          case 0:
            // A JSON null is accepted and still clears the bit, so {"name":null} differs from
            // leaving name out.
            local_name = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -2;
            break;

          case 1:
            local_ingredientId = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -3;
            break;

          case 2:
            local_amount = nullableDoubleAdapter.fromJson(reader);
            local_mask = local_mask & -5;
            break;

          case 3:
            local_unitId = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -9;
            break;

          case 4:
            local_additionalInformationId = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -17;
            break;

          case 5:
            local_characteristicId = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -33;
            break;

          // Unknown names are skipped along with their whole value.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }

      reader.endObject();
      // -64 is -1 with bits 0 to 5 cleared, which happens only when all six names appeared. For
      // example, {"name":"x","amount":2.5} leaves mask -1 & -2 & -5 = -6, so bits 1, 3, 4 and 5
      // still mark the other four as absent.
      if (local_mask == -64) {
        return new UltronUpdateRecipeIngredient(local_name, local_ingredientId, local_amount, local_unitId, local_additionalInformationId, local_characteristicId);
      }
      // A race between threads only repeats the lookup, and each thread stores an equivalent
      // constructor.
      Constructor<UltronUpdateRecipeIngredient> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        Class<UltronUpdateRecipeIngredient> type = UltronUpdateRecipeIngredient.class;

        // The parameters are the six property types in declaration order, then a primitive int for
        // the mask, then the marker type from Moshi's Util.
        localConstructor = type.getDeclaredConstructor(String.class, String.class,
            Double.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronUpdateRecipeIngredient::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,\n          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // Absent properties are passed as null. The mask tells the constructor which of those nulls
      // stand for missing keys.
      UltronUpdateRecipeIngredient instance = localConstructor.newInstance(local_name, local_ingredientId, local_amount, local_unitId, local_additionalInformationId, local_characteristicId, local_mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          name,\n          ingredientId,\n          amount,\n          unitId,\n          additionalInformationId,\n          characteristicId,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UltronUpdateRecipeIngredient value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null values must go through nullSafe() instead of reaching this method.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    // Every property is written in each call, including those whose value is null.
    writer.beginObject();

    writer.name("name");
    nullableStringAdapter.toJson(writer, value_.getName());

    writer.name("ingredient_id");
    nullableStringAdapter.toJson(writer, value_.getIngredientId());

    writer.name("amount");
    nullableDoubleAdapter.toJson(writer, value_.getAmount());

    writer.name("unit_id");
    nullableStringAdapter.toJson(writer, value_.getUnitId());

    writer.name("additional_information_id");
    nullableStringAdapter.toJson(writer, value_.getAdditionalInformationId());

    writer.name("characteristic_id");
    nullableStringAdapter.toJson(writer, value_.getCharacteristicId());

    writer.endObject();
  }

  @Override
  public String toString() {
    // 21 prefix characters, 28 for the type name and one parenthesis give the exact length of 50.
    int capacity = 50;
    StringBuilder stringBuilder = new StringBuilder(capacity);
    stringBuilder.append("GeneratedJsonAdapter(");
    String builderAction = "UltronUpdateRecipeIngredient";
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
