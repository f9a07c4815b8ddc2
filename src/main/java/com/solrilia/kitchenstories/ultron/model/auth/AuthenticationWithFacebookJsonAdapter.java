/*
 * Converts AuthenticationWithFacebook to and from a JSON object with the string keys
 * facebook_token and installation_id. The constructor prepares a name table and one string
 * adapter, and both directions share them. fromJson scans the object once, skips unknown keys and
 * keeps the last value of a repeated key. It fails on a JSON null or a missing key. toJson always
 * writes both keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationWithFacebookJsonAdapter extends JsonAdapter<AuthenticationWithFacebook> {
	/**
	 * Positions in this table drive the branches in fromJson: index 0 is facebook_token and index
	 * 1 is installation_id.
	 */
	private final JsonReader.Options options;

	private final JsonAdapter<String> stringAdapter;

	public AuthenticationWithFacebookJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");

		JsonReader.Options of = JsonReader.Options.of("facebook_token", "installation_id");
		Intrinsics.checkNotNullExpressionValue(of, "of(\"facebook_token\",\n      \"installation_id\")");
		this.options = of;
		// One String adapter with no qualifier annotations serves both fields.
		JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "facebookToken");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"facebookToken\")");
		this.stringAdapter = adapter;
	}

	@Override
	public AuthenticationWithFacebook fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		String facebookToken = null;
        String installationId = null;
		while (reader.hasNext()) {
			// selectName returns the matching table index, or -1 for a name not in the table; that
			// name is then skipped with its value, so extra keys are tolerated.
			int selectName = reader.selectName(this.options);
			if (selectName == -1) {
				reader.skipName();
				reader.skipValue();
			} else if (selectName != 0) {
				if (selectName == 1) {
					installationId = this.stringAdapter.fromJson(reader);
					// A JSON null for a key that is present fails here at once, apart from the
					// missing-key error raised after the loop.
					if (installationId == null) {
						JsonDataException unexpectedNull = Util.unexpectedNull("installationId", "installation_id", reader);
						Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"installationId\", \"installation_id\", reader)");

						throw unexpectedNull;
					}
				}
			} else {
				String fromJson = this.stringAdapter.fromJson(reader);
				if (fromJson == null) {
					JsonDataException unexpectedNull = Util.unexpectedNull("facebookToken", "facebook_token", reader);
					Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"facebookToken\", \"facebook_token\", reader)");

					throw unexpectedNull;
				}
				// A repeated key overwrites the earlier value, so the last occurrence wins.
				facebookToken = fromJson;
			}
		}
		// Consumes the closing brace, so the reader ends up positioned after this object.
		reader.endObject();

		// Required keys are checked in order, facebook_token first, so an empty object {} reports
		// facebook_token missing even though installation_id is also absent.
		if (facebookToken == null) {
			JsonDataException missingProperty = Util.missingProperty("facebookToken", "facebook_token", reader);
			Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"facebookToken\",\n            \"facebook_token\", reader)");

			throw missingProperty;
		}
		if (installationId != null) {
			return new AuthenticationWithFacebook(facebookToken, installationId);
		}
		JsonDataException missingProperty2 = Util.missingProperty("installationId", "installation_id", reader);
		Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"installationId\",\n            \"installation_id\", reader)");

		throw missingProperty2;
	}

	@Override
	public void toJson(JsonWriter writer, AuthenticationWithFacebook authenticationWithFacebook) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");

		// A null value is refused with a NullPointerException before anything is written, so no
		// half-open object is left in the writer.
		Objects.requireNonNull(authenticationWithFacebook, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.beginObject();
		writer.name("facebook_token");
		// The model guarantees non-null fields, so the string adapter never writes a JSON null
		// here.
		this.stringAdapter.toJson(writer, authenticationWithFacebook.getFacebookToken());
		writer.name("installation_id");
		this.stringAdapter.toJson(writer, authenticationWithFacebook.getInstallationId());
		writer.endObject();
	}

	@Override
	public String toString() {
		// Capacity 48 is the exact length of the result: 21 characters of prefix, 26 of class name
		// and 1 closing parenthesis.
		StringBuilder sb = new StringBuilder(48);
		String sb2 = sb.append("GeneratedJsonAdapter(").append("AuthenticationWithFacebook").append(')').toString();
		Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");

		return sb2;
	}
}
