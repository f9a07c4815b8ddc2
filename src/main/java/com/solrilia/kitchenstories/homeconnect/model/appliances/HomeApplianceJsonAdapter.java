/*
 * Converts HomeAppliance to and from JSON with Moshi. The constructor resolves one key table and
 * three delegate adapters, for strings, booleans and the appliance type enum, which fromJson and
 * toJson both reuse. Reading streams the object's keys, stores each known value in a local, skips
 * unknown keys and throws when a known key holds null; once the object closes, any key still
 * missing also throws. Writing emits all seven keys in a fixed order.
 */
package com.solrilia.kitchenstories.homeconnect.model.appliances;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class HomeApplianceJsonAdapter extends JsonAdapter<HomeAppliance> {
    /**
     * Key order fixes the indices selectName returns, 0 for haId through 6 for connected; the
     * switch in fromJson depends on this order, so adding or reordering keys means updating both.
     */
    private final JsonReader.Options options;

    /**
     * Shared by all five string fields: haId, name, brand, vib and enumber.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<HomeApplianceType> homeApplianceTypeAdapter;

    public HomeApplianceJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("haId", "name", "type", "brand", "vib", "enumber", "connected");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"haId\", \"name\", \"type\", \"brand\",\n      \"vib\", \"enumber\", \"connected\")");
        this.options = options;
        Set annotations = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(String.class, annotations, "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
        annotations = SetsKt.emptySet();
        // Requested for the primitive boolean type; values still come back boxed as Boolean.
        adapter = moshi.adapter(boolean.class, annotations, "connected");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"connected\")");
        this.booleanAdapter = adapter;
        annotations = SetsKt.emptySet();
        adapter = moshi.adapter(HomeApplianceType.class, annotations, "type");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(HomeApplianceType::class.java, emptySet(), \"type\")");
        this.homeApplianceTypeAdapter = adapter;
    }

    @Override
    public HomeAppliance fromJson(JsonReader reader) throws IOException {
        String id;
        // Kept boxed so an absent connected key, which leaves it null, can be told apart from
        // false.
        Boolean connected;
        Intrinsics.checkNotNullParameter(reader, "reader");
        id = null;
        String name = null;
        HomeApplianceType type = null;
        String brand = null;
        String vib = null;
        String enumber = null;
        connected = null;

        reader.beginObject();
        // Each pass consumes one key and its value; if a key appears twice, the later value
        // overwrites the earlier one.
        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown key: both name and value are skipped, so extra fields in the response
                // are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails at once with a
                    // JsonDataException naming both the property id and the JSON key haId.
                    if (id == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "haId", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"haId\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    type = this.homeApplianceTypeAdapter.fromJson(reader);
                    if (type == null) {
                        JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\",\n            \"type\", reader)");
                        throw exception;
                    }
                    break;
                case 3:
                    brand = this.stringAdapter.fromJson(reader);
                    if (brand == null) {
                        JsonDataException exception = Util.unexpectedNull("brand", "brand", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"brand\", \"brand\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 4:
                    vib = this.stringAdapter.fromJson(reader);
                    if (vib == null) {
                        JsonDataException exception = Util.unexpectedNull("vib", "vib", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"vib\", \"vib\", reader)");
                        throw exception;
                    }
                    break;
                case 5:
                    enumber = this.stringAdapter.fromJson(reader);
                    if (enumber == null) {
                        JsonDataException exception = Util.unexpectedNull("enumber", "enumber", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"enumber\",\n            \"enumber\", reader)");
                        throw exception;
                    }
                    break;
                case 6:
                    Boolean temp = this.booleanAdapter.fromJson(reader);
                    if (temp == null) {
                        JsonDataException exception = Util.unexpectedNull("connected", "connected", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"connected\",\n            \"connected\", reader)");
                        throw exception;
                    }
                    connected = temp;
            }
        }
        reader.endObject();

        // Checks run in constructor order, so only the first missing key is reported. Example:
        // {"haId":"a","name":"b"} passes the id and name checks and throws for type.
        if(id == null) {
            throw Util.missingProperty("id", "haId", reader);
        }

        if(name == null) {
            throw Util.missingProperty("name", "name", reader);
        }

        if(type == null) {
            throw Util.missingProperty("type", "type", reader);
        }

        if(brand == null) {
            throw Util.missingProperty("brand", "brand", reader);
        }

        if(vib == null) {
            throw Util.missingProperty("vib", "vib", reader);
        }

        if(enumber == null) {
            throw Util.missingProperty("enumber", "enumber", reader);
        }

        if(connected == null) {
            throw Util.missingProperty("connected", "connected", reader);
        }

        // connected is unboxed here; the check above guarantees it is non-null.
        return new HomeAppliance(id, name, type, brand, vib, enumber, connected);
    }

    @Override
    public void toJson(JsonWriter writer, HomeAppliance value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException with this message; wrapping the adapter with
        // nullSafe() is needed to write null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Writes id under the JSON key haId, mirroring the read side, so the output reads back
        // through fromJson.
        writer.name("haId");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("type");
        this.homeApplianceTypeAdapter.toJson(writer, value_.getType());
        writer.name("brand");
        this.stringAdapter.toJson(writer, value_.getBrand());
        writer.name("vib");
        this.stringAdapter.toJson(writer, value_.getVib());
        writer.name("enumber");
        this.stringAdapter.toJson(writer, value_.getEnumber());
        writer.name("connected");
        // isConnected() is autoboxed for the Boolean adapter.
        this.booleanAdapter.toJson(writer, value_.isConnected());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 is only the initial buffer capacity; the result is
        // "GeneratedJsonAdapter(HomeAppliance)".
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(");
        builder.append("HomeAppliance");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
