package com.solrilia.kitchenstories.homeconnect.model.appliances;

import com.squareup.moshi.JsonDataException;

import java.util.Objects;
import java.util.Set;

import unnamed.ef1;
import unnamed.fi1;
import unnamed.iy1;
import unnamed.n03;
import unnamed.st3;
import unnamed.vg1;
import unnamed.yi1;

/**
 * Reads and writes a HomeAppliance as a JSON object with seven keys. All seven are required, and
 * none may be null.
 */
public final class HomeApplianceJsonAdapter extends vg1<HomeAppliance> {
    private final fi1.b options;

    private final vg1<String> stringAdapter;

    private final vg1<Boolean> booleanAdapter;

    private final vg1<HomeApplianceType> homeApplianceTypeAdapter;

    public HomeApplianceJsonAdapter(iy1 moshi) {
        // The key order here fixes the case numbers in fromJson: haId is 0 and connected is 6.
        // Keep the two in step.
        fi1.b options = fi1.b.a("haId", "name", "type", "brand", "vib", "enumber", "connected");
        ef1.e(options, "of(\"haId\", \"name\", \"type\", \"brand\",\n      \"vib\", \"enumber\", \"connected\")");
        this.options = options;
        Set annotations = n03.e();
        // One String adapter serves id, name, brand, vib and enumber.
        vg1 adapter = moshi.f(String.class, annotations, "id");
        ef1.e(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
        annotations = n03.e();
        // Stored as a Boolean adapter, so a null result is still possible, and case 6 rejects it.
        adapter = moshi.f(boolean.class, annotations, "connected");
        ef1.e(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"connected\")");
        this.booleanAdapter = adapter;
        annotations = n03.e();
        adapter = moshi.f(HomeApplianceType.class, annotations, "type");
        ef1.e(adapter, "moshi.adapter(HomeApplianceType::class.java, emptySet(), \"type\")");
        this.homeApplianceTypeAdapter = adapter;
    }

    @Override
    public HomeAppliance fromJson(fi1 reader) {
        String id;
        Boolean connected;
        ef1.f(reader, "reader");
        // Every field starts as null, so the checks after the loop can tell a missing key from one
        // that was read.
        id = null;
        String name = null;
        HomeApplianceType type = null;
        String brand = null;
        String vib = null;
        String enumber = null;
        connected = null;

        reader.c();
        while(reader.p()) {
            switch (reader.P0(this.options)) {
                // A key outside options does not fail parsing. Only the listed keys are stored.
                case -1:
                    reader.Y0();
                    reader.a1();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails at once, before any later
                    // keys are read.
                    if (id == null) {
                        JsonDataException exception = st3.u("id", "haId", reader);
                        ef1.e(exception, "unexpectedNull(\"id\", \"haId\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException exception = st3.u("name", "name", reader);
                        ef1.e(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    type = this.homeApplianceTypeAdapter.fromJson(reader);
                    if (type == null) {
                        JsonDataException exception = st3.u("type", "type", reader);
                        ef1.e(exception, "unexpectedNull(\"type\",\n            \"type\", reader)");
                        throw exception;
                    }
                    break;
                case 3:
                    brand = this.stringAdapter.fromJson(reader);
                    if (brand == null) {
                        JsonDataException exception = st3.u("brand", "brand", reader);
                        ef1.e(exception, "unexpectedNull(\"brand\", \"brand\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 4:
                    vib = this.stringAdapter.fromJson(reader);
                    if (vib == null) {
                        JsonDataException exception = st3.u("vib", "vib", reader);
                        ef1.e(exception, "unexpectedNull(\"vib\", \"vib\", reader)");
                        throw exception;
                    }
                    break;
                case 5:
                    enumber = this.stringAdapter.fromJson(reader);
                    if (enumber == null) {
                        JsonDataException exception = st3.u("enumber", "enumber", reader);
                        ef1.e(exception, "unexpectedNull(\"enumber\",\n            \"enumber\", reader)");
                        throw exception;
                    }
                    break;
                // There is no break, but this is the last case, so leaving the switch has the same
                // effect. With no default, other indices are ignored.
                case 6:
                    Boolean temp = this.booleanAdapter.fromJson(reader);
                    if (temp == null) {
                        JsonDataException exception = st3.u("connected", "connected", reader);
                        ef1.e(exception, "unexpectedNull(\"connected\",\n            \"connected\", reader)");
                        throw exception;
                    }
                    connected = temp;
            }
        }
        reader.i();

        // A key that never appeared leaves its field null. These checks run in declaration order,
        // so the first missing field is the one reported.
        if(id == null) {
            throw st3.l("id", "haId", reader);
        }

        if(name == null) {
            throw st3.l("name", "name", reader);
        }

        if(type == null) {
            throw st3.l("type", "type", reader);
        }

        if(brand == null) {
            throw st3.l("brand", "brand", reader);
        }

        if(vib == null) {
            throw st3.l("vib", "vib", reader);
        }

        if(enumber == null) {
            throw st3.l("enumber", "enumber", reader);
        }

        if(connected == null) {
            throw st3.l("connected", "connected", reader);
        }

        // connected is unboxed here. The null check above keeps this from throwing.
        return new HomeAppliance(id, name, type, brand, vib, enumber, connected);
    }

    @Override
    public void toJson(yi1 writer, HomeAppliance value_) {
        ef1.f(writer, "writer");
        // A null value is refused. Nullable callers need the nullSafe wrapper named in the
        // message.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        // Keys are written in the same order and with the same names as options, with id under
        // haId, so the output reads back through fromJson.
        writer.v("haId");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.v("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.v("type");
        this.homeApplianceTypeAdapter.toJson(writer, value_.getType());
        writer.v("brand");
        this.stringAdapter.toJson(writer, value_.getBrand());
        writer.v("vib");
        this.stringAdapter.toJson(writer, value_.getVib());
        writer.v("enumber");
        this.stringAdapter.toJson(writer, value_.getEnumber());
        writer.v("connected");
        this.booleanAdapter.toJson(writer, value_.isConnected());
        writer.n();
    }

    @Override
    public String toString() {
        // A capacity of 35 is the exact final length: 21 for the prefix, 13 for HomeAppliance and
        // 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(");
        builder.append("HomeAppliance");
        builder.append(')');
        String result = builder.toString();
        ef1.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
