/*
 * Reads and writes a HomeConnectApiError as a JSON object with "key" and "description" string
 * members, sharing one Moshi string adapter for both. Reading walks the object's members, keeps
 * the two known ones and skips the rest. It builds the error only once both are present and
 * non-null, while writing always emits both members, key first.
 */
package com.solrilia.kitchenstories.homeconnect.model.base;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class HomeConnectApiErrorJsonAdapter extends JsonAdapter<HomeConnectApiError> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public HomeConnectApiErrorJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of names fixes the indices that selectName returns: "key" is 0 and "description"
      // is 1, matching the cases in fromJson.
      JsonReader.Options options = JsonReader.Options.of("key", "description");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"key\", \"description\")");
      this.options = options;
      // One string adapter serves both fields; it is resolved once here and reused on every read
      // and write.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "key");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"key\")");
      this.stringAdapter = adapter;
   }

   @Override
   public HomeConnectApiError fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Both start null so the checks after endObject can tell a member that never appeared from
      // one that was read.
      String key = null;
      String description = null;
      reader.beginObject();

      while(true) {
         while(reader.hasNext()) {
            // Unknown names map to -1 and are skipped, name and value alike; if a known name
            // repeats, the later value overwrites the earlier one.
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               key = this.stringAdapter.fromJson(reader);
               // An explicit JSON null fails at once with a JsonDataException rather than being
               // treated as missing.
               if (key == null) {
                  JsonDataException nullKey = Util.unexpectedNull("key", "key", reader);
                  Intrinsics.checkNotNullExpressionValue(nullKey, "unexpectedNull(\"key\", \"key\", reader)");
                  throw nullKey;
               }
               break;
            case 1:
               description = this.stringAdapter.fromJson(reader);
               if (description == null) {
                  JsonDataException nullDescription = Util.unexpectedNull("description", "description", reader);
                  Intrinsics.checkNotNullExpressionValue(nullDescription, "unexpectedNull(\"description\", \"description\", reader)");
                  throw nullDescription;
               }
            }
         }

         reader.endObject();
         // The outer loop body runs once: after endObject it either throws for the first absent
         // member, checking key before description, or returns the error. For {"key":"k"} this
         // reports description as missing.
         if (key == null) {
            JsonDataException missingKey = Util.missingProperty("key", "key", reader);
            Intrinsics.checkNotNullExpressionValue(missingKey, "missingProperty(\"key\", \"key\", reader)");
            throw missingKey;
         } else if (description == null) {
            JsonDataException missingDescription = Util.missingProperty("description", "description", reader);
            Intrinsics.checkNotNullExpressionValue(missingDescription, "missingProperty(\"description\", \"description\",\n            reader)");
            throw missingDescription;
         } else {
            return new HomeConnectApiError(key, description);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, HomeConnectApiError value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value fails with a NullPointerException carrying this message instead of being
      // written as JSON null.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("key");
      this.stringAdapter.toJson(writer, value_.getKey());
      writer.name("description");
      this.stringAdapter.toJson(writer, value_.getDescription());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 41 equals the exact length of the text built: 21 characters of prefix, 19 of type
      // name and one closing parenthesis.
      String result = new StringBuilder(41).append("GeneratedJsonAdapter(").append("HomeConnectApiError").append(')')
            .toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
