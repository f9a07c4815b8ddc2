/*
 * Maps a six-property JSON object, made of five strings and one integer amount, to and from
 * UltronUpdateRecipeUtensil, where every property may be null or absent. fromJson tracks which
 * names it saw as cleared bits in an int mask. A complete object goes straight to the public
 * constructor. A partial one goes through a reflectively found constructor that takes the mask and
 * a marker; that constructor is looked up once and cached in a volatile field. toJson emits all
 * six names in a fixed order.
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

public final class UltronUpdateRecipeUtensilJsonAdapter extends JsonAdapter<UltronUpdateRecipeUtensil> {
  /**
   * Each name's index is its case label in fromJson, so this order and the switch must change
   * together.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * The adapter is for the boxed Integer, so an explicit JSON null is returned as null and not
   * rejected.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  /**
   * Cached after the first decode that lacks a property. volatile makes the stored reference
   * visible across threads.
   */
  private volatile Constructor<UltronUpdateRecipeUtensil> constructorRef;

  public UltronUpdateRecipeUtensilJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("name", "utensil_id", "amount",
        "utensil_size_id", "additional_information_id", "characteristic_id");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"name\", \"utensil_id\", \"amount\",\n      \"utensil_size_id\", \"additional_information_id\", \"characteristic_id\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "name");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"name\")");
    this.nullableStringAdapter = adapter;
    JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.class, SetsKt.emptySet(),
        "amount");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"amount\")");
    this.nullableIntAdapter = adapter2;
  }

  @Override
  public UltronUpdateRecipeUtensil fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      // Bits 0 to 5 are cleared for name, utensil_id, amount, utensil_size_id,
      // additional_information_id and characteristic_id, using -2, -3, -5, -9, -17 and -33.
      int local_mask = -1;
      String local_name = null;
      String local_utensilId = null;
      Integer local_amount = null;
      String local_utensilSizeId = null;
      String local_additionalInformationId = null;
      String local_characteristicId = null;

      reader.beginObject();

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case 0:
            // Reading a null value still clears the bit, so the mask records presence of the key,
            // not a non-null value.
            local_name = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -2;
            break;
          case 1:
            local_utensilId = nullableStringAdapter.fromJson(reader);
            local_mask = local_mask & -3;
            break;
          case 2:
            local_amount = nullableIntAdapter.fromJson(reader);
            local_mask = local_mask & -5;
            break;
          case 3:
            local_utensilSizeId = nullableStringAdapter.fromJson(reader);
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
          // Names not in the options table are skipped with their values, so extra properties do
          // not fail the decode.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }

      reader.endObject();
      // Only when all six bits are clear does the mask equal -64. With
      // {"utensil_id":"u","amount":3}, the mask is -1 & -3 & -5 = -7, so bits 0, 3, 4 and 5 stay
      // set.
      if (local_mask == -64) {
        return new UltronUpdateRecipeUtensil(local_name, local_utensilId, local_amount,
            local_utensilSizeId, local_additionalInformationId, local_characteristicId);
      }

      // Concurrent first calls may each look up the constructor. Each stores an equivalent one, so
      // either works.
      Constructor<UltronUpdateRecipeUtensil> constructor = this.constructorRef;
      if (constructor == null) {
        Class<UltronUpdateRecipeUtensil> type = UltronUpdateRecipeUtensil.class;

        // The parameter list is the six property types, then the mask as a primitive int, then
        // Moshi's marker class.
        constructor = type.getDeclaredConstructor(String.class, String.class,
            Integer.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "UltronUpdateRecipeUtensil::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,\n          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // The marker argument is always null. The mask is what tells the constructor which of the
      // null arguments came from absent keys.
      UltronUpdateRecipeUtensil instance = constructor.newInstance(local_name, local_utensilId, local_amount, local_utensilSizeId, local_additionalInformationId, local_characteristicId, local_mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          name,\n          utensilId,\n          amount,\n          utensilSizeId,\n          additionalInformationId,\n          characteristicId,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UltronUpdateRecipeUtensil value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Writing a null value needs the nullSafe() wrapper, so this call fails fast.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    // All six names are written on every call, with null values handed to the nullable adapters.
    writer.beginObject();

    writer.name("name");
    nullableStringAdapter.toJson(writer, value_.getName());

    writer.name("utensil_id");
    nullableStringAdapter.toJson(writer, value_.getUtensilId());

    writer.name("amount");
    nullableIntAdapter.toJson(writer, value_.getAmount());

    writer.name("utensil_size_id");
    nullableStringAdapter.toJson(writer, value_.getUtensilSizeId());

    writer.name("additional_information_id");
    nullableStringAdapter.toJson(writer, value_.getAdditionalInformationId());

    writer.name("characteristic_id");
    nullableStringAdapter.toJson(writer, value_.getCharacteristicId());

    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity is 21 characters of prefix, 25 for the type name and 1 for the parenthesis,
    // giving 47, the exact length of the result.
    int capacity = 47;
    StringBuilder stringBuilder = new StringBuilder(capacity);
    stringBuilder.append("GeneratedJsonAdapter(");
    String builderAction = "UltronUpdateRecipeUtensil";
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
