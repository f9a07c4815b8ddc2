/*
 * Converts a HomeConnectApiResponse to and from a JSON object carrying one "data" member,
 * delegating the payload to a Moshi adapter for the single type argument given at construction.
 * Decoding ignores other members and insists on a non-null payload. Encoding writes an object with
 * just "data".
 */
package com.solrilia.kitchenstories.homeconnect.model.base;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class HomeConnectApiResponseJsonAdapter<T> extends JsonAdapter<HomeConnectApiResponse<T>> {
   private final JsonReader.Options options;
   private final JsonAdapter<T> dataAdapter;

   public HomeConnectApiResponseJsonAdapter(Moshi moshi, Type[] types) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Intrinsics.checkNotNullParameter(types, "types");
      // Exactly one Type is required, matching T; passing two, for instance, throws an
      // IllegalArgumentException whose message ends "received 2".
      if (types.length != 1) {
         String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
               + types.length;
         Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
         throw new IllegalArgumentException(message.toString());
      }
      JsonReader.Options options = JsonReader.Options.of("data");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
      this.options = options;
      // Looked up once per adapter instance from types[0], so a response with a list payload type
      // decodes data with Moshi's adapter for that list type.
      JsonAdapter adapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(types[0], emptySet(), \"data\")");
      this.dataAdapter = adapter;
   }

   @Override
   public HomeConnectApiResponse<T> fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      Object data = null;
      reader.beginObject();

      while(true) {
         while(reader.hasNext()) {
            // Index 0 is the only known name; any other member is skipped along with its whole
            // value, nested objects included.
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               data = this.dataAdapter.fromJson(reader);
               // A JSON null under "data" is rejected immediately, before the rest of the object
               // is read.
               if (data == null) {
                  JsonDataException nullData = Util.unexpectedNull("data_", "data", reader);
                  Intrinsics.checkNotNullExpressionValue(nullData, "unexpectedNull(\"data_\",\n            \"data\", reader)");
                  throw nullData;
               }
            }
         }

         reader.endObject();
         // Checked after endObject so every member, known or not, has been consumed; {} fails here
         // as a missing "data".
         if (data == null) {
            JsonDataException missingData = Util.missingProperty("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(missingData, "missingProperty(\"data_\", \"data\", reader)");
            throw missingData;
         } else {
            return new HomeConnectApiResponse(data);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, HomeConnectApiResponse<T> value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Passing null throws a NullPointerException rather than emitting JSON null.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("data");
      this.dataAdapter.toJson(writer, value_.getData());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 44 is the exact length: 21 prefix characters, 22 for the type name and one
      // closing parenthesis.
      String result = new StringBuilder(44).append("GeneratedJsonAdapter(").append("HomeConnectApiResponse").append(')')
            .toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
