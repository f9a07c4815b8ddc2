/*
 * Reads and writes a HomeConnectApiRequest as a JSON object with one "data" member, whose contents
 * go through an adapter Moshi resolves for the concrete type argument. The constructor must
 * receive exactly that one argument. fromJson then requires "data" to be present and non-null,
 * while toJson writes whatever the request holds under "data".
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

public final class HomeConnectApiRequestJsonAdapter<T> extends JsonAdapter<HomeConnectApiRequest<T>> {
   private final JsonReader.Options options;
   private final JsonAdapter<T> dataAdapter;

   public HomeConnectApiRequestJsonAdapter(Moshi moshi, Type[] types) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Intrinsics.checkNotNullParameter(types, "types");
      // Moshi passes the type arguments of the requested parameterized type, so a request of
      // payload type Foo arrives as [Foo]; an empty array, for example, fails with a message
      // ending "but received 0".
      if (types.length != 1) {
         String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
               + types.length;
         Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
         throw new IllegalArgumentException(message.toString());
      }
      JsonReader.Options options = JsonReader.Options.of("data");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
      this.options = options;
      // The payload adapter is chosen from types[0] once, so each instance of this adapter serves
      // exactly one payload type.
      JsonAdapter adapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(types[0], emptySet(), \"data\")");
      this.dataAdapter = adapter;
   }

   @Override
   public HomeConnectApiRequest<T> fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Null until a data member is read; a later duplicate replaces an earlier one.
      Object data = null;
      reader.beginObject();

      while(true) {
         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               data = this.dataAdapter.fromJson(reader);
               // The error messages name the property "data_" and the JSON member "data"; a JSON
               // null payload throws here rather than reaching the constructor.
               if (data == null) {
                  JsonDataException nullData = Util.unexpectedNull("data_", "data", reader);
                  Intrinsics.checkNotNullExpressionValue(nullData, "unexpectedNull(\"data_\",\n            \"data\", reader)");
                  throw nullData;
               }
            }
         }

         reader.endObject();
         // Reached only after the whole object is consumed, so for {"other":1} the unknown member
         // is skipped and this throws for the missing data.
         if (data == null) {
            JsonDataException missingData = Util.missingProperty("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(missingData, "missingProperty(\"data_\", \"data\", reader)");
            throw missingData;
         } else {
            // The raw constructor call is how the Object-typed payload becomes a
            // HomeConnectApiRequest<T>.
            return new HomeConnectApiRequest(data);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, HomeConnectApiRequest<T> value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("data");
      this.dataAdapter.toJson(writer, value_.getData());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 43 matches the result exactly: 21 prefix characters, 21 for the type name and one
      // parenthesis.
      String result = new StringBuilder(43).append("GeneratedJsonAdapter(").append("HomeConnectApiRequest").append(')')
            .toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
