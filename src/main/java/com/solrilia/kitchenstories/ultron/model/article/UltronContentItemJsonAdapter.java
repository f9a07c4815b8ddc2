/*
 * Converts content-item JSON objects to and from UltronContentItem with Moshi, using one delegate
 * adapter per field that is obtained from the Moshi instance at construction. Reading matches keys
 * against a fixed option list and skips unknown keys. It requires a non-null type and records in a
 * bit mask which of the six optional fields appeared. When all six appear, the public constructor
 * is called; otherwise a reflectively found constructor that takes the mask is used, and it is
 * cached for later reads. Writing emits all seven keys in a fixed order.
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
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronContentItemJsonAdapter extends JsonAdapter<UltronContentItem> {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, from 0 for type to 6
   * for recipes, so reordering the names means renumbering the switch.
   */
  private final Options options;

  private final JsonAdapter<UltronContentType> ultronContentTypeAdapter;

  private final JsonAdapter<UltronContentHeadline> nullableUltronContentHeadlineAdapter;

  private final JsonAdapter<UltronContentText> nullableUltronContentTextAdapter;

  private final JsonAdapter<UltronContentQuote> nullableUltronContentQuoteAdapter;

  private final JsonAdapter<UltronContentVideo> nullableUltronContentVideoAdapter;

  private final JsonAdapter<UltronContentImageCollection>
      nullableUltronContentImageCollectionAdapter;

  private final JsonAdapter<UltronContentRecipes> nullableUltronContentRecipesAdapter;

  /**
   * Constructor that takes the presence mask, looked up lazily by fromJson. It is volatile so a
   * lookup done on one thread is seen by others; two threads racing both find the same
   * constructor, so either write is fine.
   */
  private volatile Constructor<UltronContentItem> constructorRef;

  /**
   * Every delegate adapter is resolved once here. The third argument is the property name rather
   * than the JSON key, so the image collection adapter gets imageCollection while the wire key
   * stays image_collection.
   */
  public UltronContentItemJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Options of = Options.of("type", "headline", "text",
        "quote", "video", "image_collection", "recipes");
    Intrinsics.checkNotNullExpressionValue(of,
        "of(\"type\", \"headline\", \"text\",\n      \"quote\", \"video\", \"image_collection\", \"recipes\")");
    this.options = of;
    JsonAdapter<UltronContentType> adapter = moshi.adapter(UltronContentType.class, SetsKt.emptySet(), "type");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(UltronContentType::class.java, emptySet(), \"type\")");
    this.ultronContentTypeAdapter = adapter;
    JsonAdapter<UltronContentHeadline> adapter2 = moshi.adapter(UltronContentHeadline.class, SetsKt.emptySet(), "headline");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(UltronContentHeadline::class.java, emptySet(), \"headline\")");
    this.nullableUltronContentHeadlineAdapter = adapter2;
    JsonAdapter<UltronContentText> adapter3 = moshi.adapter(UltronContentText.class, SetsKt.emptySet(), "text");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(UltronContentText::class.java, emptySet(), \"text\")");
    this.nullableUltronContentTextAdapter = adapter3;
    JsonAdapter<UltronContentQuote> adapter4 = moshi.adapter(UltronContentQuote.class, SetsKt.emptySet(), "quote");
    Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(UltronContentQuote::class.java, emptySet(), \"quote\")");
    this.nullableUltronContentQuoteAdapter = adapter4;
    JsonAdapter<UltronContentVideo> adapter5 = moshi.adapter(UltronContentVideo.class, SetsKt.emptySet(), "video");
    Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(UltronContentVideo::class.java, emptySet(), \"video\")");
    this.nullableUltronContentVideoAdapter = adapter5;
    JsonAdapter<UltronContentImageCollection> adapter6 = moshi.adapter(UltronContentImageCollection.class, SetsKt.emptySet(), "imageCollection");
    Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(UltronContentImageCollection::class.java, emptySet(), \"imageCollection\")");
    this.nullableUltronContentImageCollectionAdapter = adapter6;
    JsonAdapter<UltronContentRecipes> adapter7 = moshi.adapter(UltronContentRecipes.class, SetsKt.emptySet(), "recipes");
    Intrinsics.checkNotNullExpressionValue(adapter7, "moshi.adapter(UltronContentRecipes::class.java, emptySet(), \"recipes\")");
    this.nullableUltronContentRecipesAdapter = adapter7;
  }

  @Override
  public String toString() {
    // Capacity 39 is the exact result length: 21 characters of prefix, 17 of the class name and
    // the closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(39);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("UltronContentItem");
    stringBuilder.append(')');
    String sb = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public UltronContentItem fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Presence mask, starting with every bit set. Reading an optional field clears its bit:
      // headline clears bit 1 (-3 is ~2), text bit 2, quote bit 3, video bit 4, image_collection
      // bit 5 and recipes bit 6. Bit 0, for type, is never cleared.
      int i = -1;
      UltronContentType ultronContentType = null;
      UltronContentHeadline ultronContentHeadline = null;
      UltronContentText ultronContentText = null;
      UltronContentQuote ultronContentQuote = null;
      UltronContentVideo ultronContentVideo = null;
      UltronContentImageCollection ultronContentImageCollection = null;
      UltronContentRecipes ultronContentRecipes = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // Keys outside the option list are dropped together with their whole value, nested or
            // not.
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            ultronContentType = ultronContentTypeAdapter.fromJson(reader);
            // type is required, so an explicit JSON null fails at once, before the rest of the
            // object is read.
            if (ultronContentType == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"type\",\n            \"type\", reader)");
              throw unexpectedNull;
            }
            continue;
          case 1:
            ultronContentHeadline = nullableUltronContentHeadlineAdapter.fromJson(reader);
            // The bit is cleared even when the value read is null, so an explicit null counts as
            // present and reaches the constructor as null instead of being left to a default.
            i &= -3;
            continue;
          case 2:
            ultronContentText = nullableUltronContentTextAdapter.fromJson(reader);
            i &= -5;
            // break leaves only the switch, so the loop goes on exactly as with the continue used
            // by the earlier cases.
            break;
          case 3:
            ultronContentQuote = nullableUltronContentQuoteAdapter.fromJson(reader);
            i &= -9;
            break;
          case 4:
            ultronContentVideo = nullableUltronContentVideoAdapter.fromJson(reader);
            i &= -17;
            break;
          case 5:
            ultronContentImageCollection = nullableUltronContentImageCollectionAdapter.fromJson(reader);
            i &= -33;
            break;
          case 6:
            ultronContentRecipes = nullableUltronContentRecipesAdapter.fromJson(reader);
            i &= -65;
            break;
          default:
            continue;
        }
      }
      reader.endObject();
      // -127 is -1 with bits 1 to 6 cleared, meaning all six optional keys were seen. For example,
      // an object with only type and text gives -1 & -5 = -5, which falls through to the
      // reflective path below. The type check is still needed because the mask says nothing about
      // type.
      if (i == -127) {
        if (ultronContentType == null) {
          JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"type\", \"type\", reader)");
          throw missingProperty;
        }
        return new UltronContentItem(ultronContentType, ultronContentHeadline,
            ultronContentText, ultronContentQuote, ultronContentVideo,
            ultronContentImageCollection, ultronContentRecipes);
      }
      // Missing optional fields need the constructor that takes the mask; bits still set tell it
      // which parameters to fill from their declared defaults. The lookup runs once and is then
      // cached in constructorRef.
      Constructor<UltronContentItem> constructor = constructorRef;
      if (constructor == null) {
        constructor = UltronContentItem.class.getDeclaredConstructor(UltronContentType.class,
            UltronContentHeadline.class, UltronContentText.class,
            UltronContentQuote.class, UltronContentVideo.class,
            UltronContentImageCollection.class, UltronContentRecipes.class,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "UltronContentItem::class.java.getDeclaredConstructor(UltronContentType::class.java,\n          UltronContentHeadline::class.java, UltronContentText::class.java,\n          UltronContentQuote::class.java, UltronContentVideo::class.java,\n          UltronContentImageCollection::class.java, UltronContentRecipes::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // Nine slots hold the seven field values, the mask and a null for the marker parameter.
      Object[] args = new Object[9];
      // For an empty object, the constructor lookup has already happened before this missing-type
      // error is raised.
      if (ultronContentType == null) {
        JsonDataException missingProperty2 = Util.missingProperty("type", "type", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"type\", \"type\", reader)");
        throw missingProperty2;
      } else {
        args[0] = ultronContentType;
        args[1] = ultronContentHeadline;
        args[2] = ultronContentText;
        args[3] = ultronContentQuote;
        args[4] = ultronContentVideo;
        args[5] = ultronContentImageCollection;
        args[6] = ultronContentRecipes;
        args[7] = Integer.valueOf(i);
        args[8] = null;
        UltronContentItem newInstance = constructor.newInstance(args);
        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          type ?: throw Util.missingProperty(\"type\", \"type\", reader),\n          headline,\n          text,\n          quote,\n          video,\n          imageCollection,\n          recipes,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return newInstance;
      }
    } catch (Throwable thrown) {
      // Reflective failures from the lookup or from newInstance, along with IOException and
      // JsonDataException from reading, leave here unchanged, even though fromJson declares no
      // checked exception.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UltronContentItem value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Keys are written in the same order as the option list. Every key is emitted even when its
    // value is null, and how that null is written is left to the field's adapter.
    writer.beginObject();
    writer.name("type");
    ultronContentTypeAdapter.toJson(writer, value_.getType());
    writer.name("headline");
    nullableUltronContentHeadlineAdapter.toJson(writer, value_.getHeadline());
    writer.name("text");
    nullableUltronContentTextAdapter.toJson(writer, value_.getText());
    writer.name("quote");
    nullableUltronContentQuoteAdapter.toJson(writer, value_.getQuote());
    writer.name("video");
    nullableUltronContentVideoAdapter.toJson(writer, value_.getVideo());
    writer.name("image_collection");
    nullableUltronContentImageCollectionAdapter.toJson(writer, value_.getImageCollection());
    writer.name("recipes");
    nullableUltronContentRecipesAdapter.toJson(writer, value_.getRecipes());
    writer.endObject();
  }

  // Rethrows any throwable, including checked reflection exceptions, unwrapped.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
