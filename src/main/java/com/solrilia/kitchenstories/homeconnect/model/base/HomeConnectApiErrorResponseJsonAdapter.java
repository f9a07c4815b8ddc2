/*
 * Reads and writes the error-response wrapper as a JSON object whose single "error" member holds a
 * nested error object. Parsing of that nested object is delegated to the adapter Moshi supplies
 * for HomeConnectApiError, fetched once in the constructor. This class only checks that the member
 * is present and non-null before wrapping it.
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

public final class HomeConnectApiErrorResponseJsonAdapter extends JsonAdapter<HomeConnectApiErrorResponse> {
   private final JsonReader.Options options;
   private final JsonAdapter<HomeConnectApiError> errorAdapter;

   public HomeConnectApiErrorResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // "error" is the only matched name, so selectName yields 0 for it and -1 for anything else.
      JsonReader.Options options = JsonReader.Options.of("error");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"error\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(HomeConnectApiError.class, SetsKt.emptySet(), "error");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(HomeConnectApiError::class.java, emptySet(), \"error\")");
      this.errorAdapter = adapter;
   }

   @Override
   public HomeConnectApiErrorResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Stays null until an "error" member is read, letting the final check detect its absence.
      HomeConnectApiError error = null;
      reader.beginObject();

      while(true) {
         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // Any exception from the delegated adapter propagates unchanged; a repeated "error"
               // member replaces the one read before it.
               error = this.errorAdapter.fromJson(reader);
               if (error == null) {
                  JsonDataException nullError = Util.unexpectedNull("error", "error", reader);
                  Intrinsics.checkNotNullExpressionValue(nullError, "unexpectedNull(\"error\", \"error\", reader)");
                  throw nullError;
               }
            }
         }

         reader.endObject();
         // An object with no "error" member, such as {}, throws here instead of yielding a
         // response without an error.
         if (error == null) {
            JsonDataException missingError = Util.missingProperty("error", "error", reader);
            Intrinsics.checkNotNullExpressionValue(missingError, "missingProperty(\"error\", \"error\", reader)");
            throw missingError;
         } else {
            return new HomeConnectApiErrorResponse(error);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, HomeConnectApiErrorResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null input is refused with a NullPointerException; a non-null response is written as
      // {"error": ...}.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("error");
      this.errorAdapter.toJson(writer, value_.getError());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 49 is the exact result length: 21 prefix characters, 27 for the type name and the
      // closing parenthesis.
      String result = new StringBuilder(49).append("GeneratedJsonAdapter(").append("HomeConnectApiErrorResponse")
            .append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
