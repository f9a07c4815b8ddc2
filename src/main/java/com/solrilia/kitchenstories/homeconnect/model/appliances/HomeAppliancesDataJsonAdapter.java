package com.solrilia.kitchenstories.homeconnect.model.appliances;

import com.squareup.moshi.JsonDataException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.ef1;
import unnamed.fi1;
import unnamed.iy1;
import unnamed.n03;
import unnamed.sl3;
import unnamed.st3;
import unnamed.vg1;
import unnamed.yi1;

/**
 * Reads and writes the wrapper object holding the homeappliances list. That key is required.
 */
public final class HomeAppliancesDataJsonAdapter extends vg1<HomeAppliancesData> {
    private final fi1.b options;

    private final vg1<List<HomeAppliance>> listAdapter;

    public HomeAppliancesDataJsonAdapter(iy1 moshi) {
        fi1.b options = fi1.b.a("homeappliances");
        ef1.e(options, "of(\"homeappliances\")");
        this.options = options;
        // Requested for a List of HomeAppliance rather than a raw List, so the elements keep their
        // type.
        Type listType = sl3.j(List.class, HomeAppliance.class);
        Set annotations = n03.e();
        vg1 adapter = moshi.f(listType, annotations, "homeappliances");
        ef1.e(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, HomeAppliance::class.java),\n      emptySet(), \"homeappliances\")");
        this.listAdapter = adapter;
    }

    @Override
    public HomeAppliancesData fromJson(fi1 reader) {
        List<HomeAppliance> homeappliances = null;

        ef1.f(reader, "reader");

        reader.c();
        while(reader.p()) {
            int index = reader.P0(this.options);
            switch (index) {
                case -1:
                    reader.Y0();
                    reader.a1();
                    break;
                case 0:
                    // An empty array is accepted. Only a JSON null or a missing key fails.
                    homeappliances = this.listAdapter.fromJson(reader);
                    if(homeappliances == null) {
                        JsonDataException exception = st3.u("homeappliances", "homeappliances", reader);
                        ef1.e(exception, "unexpectedNull(\"homeappliances\", \"homeappliances\", reader)");
                        throw exception;
                    }
                    break;
            }
        }
        reader.i();

        // Reached when the key never appeared in the object.
        if(homeappliances == null) {
            throw st3.l("homeappliances", "homeappliances", reader);
        }

        return new HomeAppliancesData(homeappliances);
    }

    @Override
    public void toJson(yi1 writer, HomeAppliancesData value_) {
        ef1.f(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.v("homeappliances");
        this.listAdapter.toJson(writer, value_.getHomeappliances());
        writer.n();
    }

    @Override
    public String toString() {
        // A capacity of 40 is the exact final length: 21 for the prefix, 18 for HomeAppliancesData
        // and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter(");
        builder.append("HomeAppliancesData");
        builder.append(')');
        String result = builder.toString();
        ef1.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
