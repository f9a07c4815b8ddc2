/*
 * Converts HomeAppliancesData to and from a JSON object whose one known key, homeappliances, holds
 * a list of appliances. The list adapter is built once from Moshi for List<HomeAppliance>, so each
 * element is read and written by the adapter Moshi supplies for HomeAppliance. Reading skips every
 * other key and throws if the list is null or absent; writing emits only that key.
 */
package com.solrilia.kitchenstories.homeconnect.model.appliances;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class HomeAppliancesDataJsonAdapter extends JsonAdapter<HomeAppliancesData> {
    private final JsonReader.Options options;

    private final JsonAdapter<List<HomeAppliance>> listAdapter;

    public HomeAppliancesDataJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("homeappliances");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"homeappliances\")");
        this.options = options;
        // The parameterized List<HomeAppliance> type carries the element type, so Moshi can choose
        // the element adapter; a raw List.class would not.
        Type listType = Types.newParameterizedType(List.class, HomeAppliance.class);
        Set annotations = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(listType, annotations, "homeappliances");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, HomeAppliance::class.java),\n      emptySet(), \"homeappliances\")");
        this.listAdapter = adapter;
    }

    @Override
    public HomeAppliancesData fromJson(JsonReader reader) throws IOException {
        List<HomeAppliance> homeappliances = null;

        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // Any other key is skipped along with its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    homeappliances = this.listAdapter.fromJson(reader);
                    // "homeappliances": null fails here, while an empty array passes and yields an
                    // empty list.
                    if(homeappliances == null) {
                        JsonDataException exception = Util.unexpectedNull("homeappliances", "homeappliances", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"homeappliances\", \"homeappliances\", reader)");
                        throw exception;
                    }
                    break;
            }
        }
        reader.endObject();

        // An object without the key, such as {}, throws here after the object has been closed.
        if(homeappliances == null) {
            throw Util.missingProperty("homeappliances", "homeappliances", reader);
        }

        return new HomeAppliancesData(homeappliances);
    }

    @Override
    public void toJson(JsonWriter writer, HomeAppliancesData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException with this message; wrap the adapter with
        // nullSafe() to write null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("homeappliances");
        this.listAdapter.toJson(writer, value_.getHomeappliances());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 is only the initial buffer capacity; the result is
        // "GeneratedJsonAdapter(HomeAppliancesData)".
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter(");
        builder.append("HomeAppliancesData");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
