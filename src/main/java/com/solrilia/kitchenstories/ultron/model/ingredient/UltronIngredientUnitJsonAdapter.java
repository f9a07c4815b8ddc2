/*
 * Converts UltronIngredientUnit objects to and from JSON objects with the keys id, name, type,
 * ingredient_pluralizable and featured_order. Each value is handed to an adapter that Moshi
 * supplies for its type. The constructor resolves those delegate adapters once, and fromJson and
 * toJson reuse them for every object. fromJson collects fields in any order, rejects explicit JSON
 * nulls as soon as they are read, and checks for absent required keys after the object closes. It
 * then builds the result through the plain constructor, or, when featured_order was absent,
 * through Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructorRef.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient;

import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronIngredientUnitJsonAdapter extends JsonAdapter<UltronIngredientUnit> {
    /**
     * Key table for selectName. The index a key matches (id 0 through featured_order 4) is the
     * case number in fromJson's switch, so the order of names passed to Options.of must stay in
     * step with those cases.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<RemotePluralizableName> remotePluralizableNameAdapter;

    private final JsonAdapter<UltronIngredientUnitType> ultronIngredientUnitTypeAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<Integer> intAdapter;

    /**
     * Reflective constructor resolved lazily and shared by all fromJson calls on this adapter;
     * volatile so a reference stored by one thread is seen by others. It stays null until the
     * first object without featured_order is read.
     */
    private volatile Constructor<UltronIngredientUnit> constructorRef;

    /**
     * Asks Moshi for one delegate adapter per distinct field type; the last argument of each
     * adapter call is the property name Moshi may use in error messages. Throws if moshi is null.
     */
    public UltronIngredientUnitJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        JsonReader.Options selectOptions = JsonReader.Options.of("id", "name", "type", "ingredient_pluralizable", "featured_order");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"id\", \"name\", \"type\",\n      \"ingredient_pluralizable\", \"featured_order\")");
        this.options = selectOptions;
        
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
        
        JsonAdapter adapter2 = moshi.adapter(RemotePluralizableName.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(RemotePluralizableName::class.java, emptySet(), \"name\")");
        this.remotePluralizableNameAdapter = adapter2;
        
        JsonAdapter adapter3 = moshi.adapter(UltronIngredientUnitType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(UltronIngredientUnitType::class.java, emptySet(), \"type\")");
        this.ultronIngredientUnitTypeAdapter = adapter3;
        
        // Boolean.TYPE and Integer.TYPE request the primitive boolean and int adapters, matching
        // the constructor's primitive parameters.
        JsonAdapter adapter4 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isIngredientPluralizable");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isIngredientPluralizable\")");
        this.booleanAdapter = adapter4;
        
        JsonAdapter adapter5 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "featuredOrder");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(Int::class.java, emptySet(),\n      \"featuredOrder\")");
        this.intAdapter = adapter5;
        
    }

    /**
     * Returns "GeneratedJsonAdapter(UltronIngredientUnit)". The capacity 42 is its exact length:
     * 21 characters for the prefix with its parenthesis, 20 for the class name and 1 for the
     * closing parenthesis.
     */
    @Override
    public String toString() {
        String s = new StringBuilder(42).append("GeneratedJsonAdapter(").append("UltronIngredientUnit").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
        return s;
    }

    /**
     * Reads one JSON object into an UltronIngredientUnit; id, name, type and
     * ingredient_pluralizable are required and featured_order is optional. A key given twice keeps
     * its later value. Any exception is rethrown unchanged through sneakyThrow, which is why the
     * method declares none. This includes checked IOException from the reader and reflection
     * exceptions from the fallback path.
     */
    @Override
    public UltronIngredientUnit fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            
            // Placeholder only: if featured_order is absent, this 0 is passed to the synthetic
            // constructor, which substitutes the parameter's declared default because its mask bit
            // is still set.
            Integer featuredOrder = 0;
            reader.beginObject();
            
            UltronIngredientUnitType type = null;
            Boolean isIngredientPluralizable = null;
            String id = null;
            RemotePluralizableName name = null;
            // one bit per constructor parameter; a cleared bit means the value was read
            int mask = -1;
            // Fields may arrive in any order; each branch only records its value, and the
            // required-field checks wait until the whole object is read.
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // selectName returns -1 for a key not in options. Such keys are skipped together
                // with their whole values, nested objects included, so unknown fields do not fail
                // parsing.
                if (selectName != -1) {
                    switch (selectName) {
                        case 0:
                            id = this.stringAdapter.fromJson(reader);
                            // An explicit JSON null for a required field fails here with
                            // unexpectedNull, which names both the property and the JSON key,
                            // instead of being treated as absent.
                            if (id == null) {
                                JsonDataException e = Util.unexpectedNull("id", "id", reader);
                                Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"id\", \"id\", reader)");
                                throw e;
                            }
                            break;
                        case 1:
                            name = this.remotePluralizableNameAdapter.fromJson(reader);
                            if (name == null) {
                                JsonDataException e = Util.unexpectedNull("name", "name", reader);
                                Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"name\", \"name\", reader)");
                                throw e;
                            }
                            break;
                        case 2:
                            type = this.ultronIngredientUnitTypeAdapter.fromJson(reader);
                            if (type == null) {
                                JsonDataException e = Util.unexpectedNull("type", "type", reader);
                                Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"type\", \"type\", reader)");
                                throw e;
                            }
                            break;
                        case 3:
                            isIngredientPluralizable = this.booleanAdapter.fromJson(reader);
                            if (isIngredientPluralizable == null) {
                                JsonDataException e = Util.unexpectedNull("isIngredientPluralizable", "ingredient_pluralizable", reader);
                                Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"isIngredientPluralizable\", \"ingredient_pluralizable\", reader)");
                                throw e;
                            }
                            break;
                        case 4:
                            featuredOrder = this.intAdapter.fromJson(reader);
                            if (featuredOrder == null) {
                                JsonDataException e = Util.unexpectedNull("featuredOrder", "featured_order", reader);
                                Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"featuredOrder\",\n              \"featured_order\", reader)");
                                throw e;
                            }
                            
                            // Clears bit 4 (value 16), the featuredOrder parameter's position: -1
                            // & -17 = -17, all ones in binary except that bit. No other case
                            // touches mask.
                            mask &= -17;
                            break;
                        default:
                            break;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // featuredOrder was read, so no default value is needed
            if (mask == -17) {
                // Missing required fields are reported in constructor order, so with both id and
                // name absent the error names id.
                if (id == null) {
                    JsonDataException e = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"id\", \"id\", reader)");
                    throw e;
                } else if (name == null) {
                    JsonDataException e = Util.missingProperty("name", "name", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"name\", \"name\", reader)");
                    throw e;
                } else if (type == null) {
                    JsonDataException e = Util.missingProperty("type", "type", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"type\", \"type\", reader)");
                    throw e;
                } else if (isIngredientPluralizable == null) {
                    JsonDataException e = Util.missingProperty("isIngredientPluralizable", "ingredient_pluralizable", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"isIngredientPluralizable\", \"ingredient_pluralizable\",\n              reader)");
                    throw e;
                } else {
                    // Plain constructor call with every argument known; unboxes the Boolean and
                    // Integer into the primitive parameters.
                    return new UltronIngredientUnit(id, name, type, isIngredientPluralizable.booleanValue(), featuredOrder.intValue());
                }
            } else {
                // use the synthetic Kotlin constructor that fills in defaults for the masked parameters
                Constructor<UltronIngredientUnit> constructor = this.constructorRef;
                // Parameter list of the Kotlin synthetic constructor: the five properties, then an
                // int default mask, then the DefaultConstructorMarker type. getDeclaredConstructor
                // throws if no constructor has exactly these types, and that exception leaves
                // through sneakyThrow.
                if (constructor == null) {
                    Class<?>[] parameterTypes = new Class[7];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = RemotePluralizableName.class;
                    parameterTypes[2] = UltronIngredientUnitType.class;
                    parameterTypes[3] = Boolean.TYPE;
                    parameterTypes[4] = Integer.TYPE;
                    parameterTypes[5] = Integer.TYPE;
                    parameterTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    Constructor<UltronIngredientUnit> resolved = UltronIngredientUnit.class.getDeclaredConstructor(parameterTypes);
                    // Stored so later calls skip the reflective lookup.
                    this.constructorRef = resolved;
                    Intrinsics.checkNotNullExpressionValue(resolved, "UltronIngredientUnit::class.java.getDeclaredConstructor(String::class.java,\n          RemotePluralizableName::class.java, UltronIngredientUnitType::class.java,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
                    constructor = resolved;
                }
                // The argument array mirrors parameterTypes index by index. Absent required fields
                // still throw missingProperty before the reflective call.
                Object[] args = new Object[7];
                if (id == null) {
                    JsonDataException e = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"id\", \"id\", reader)");
                    throw e;
                }
                args[0] = id;
                if (name == null) {
                    JsonDataException e = Util.missingProperty("name", "name", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"name\", \"name\", reader)");
                    throw e;
                }
                args[1] = name;
                if (type == null) {
                    JsonDataException e = Util.missingProperty("type", "type", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"type\", \"type\", reader)");
                    throw e;
                }
                args[2] = type;
                if (isIngredientPluralizable == null) {
                    JsonDataException e = Util.missingProperty("isIngredientPluralizable", "ingredient_pluralizable", reader);
                    Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"isIngredientPluralizable\",\n              \"ingredient_pluralizable\", reader)");
                    throw e;
                }
                args[3] = Boolean.valueOf(isIngredientPluralizable.booleanValue());
                args[4] = featuredOrder;
                // Here mask is -1, all bits set, which tells the synthetic constructor to use the
                // default for featuredOrder, so the 0 in args[4] is ignored. For example, an
                // object with only id, name, type and ingredient_pluralizable lands here.
                args[5] = Integer.valueOf(mask);
                // The marker argument is always null; its type only distinguishes this
                // constructor's signature.
                args[6] = null;
                // newInstance wraps an exception thrown inside the constructor in
                // InvocationTargetException, which then propagates through sneakyThrow.
                UltronIngredientUnit unit = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(unit, "localConstructor.newInstance(\n          id ?: throw Util.missingProperty(\"id\", \"id\", reader),\n          name ?: throw Util.missingProperty(\"name\", \"name\", reader),\n          type ?: throw Util.missingProperty(\"type\", \"type\", reader),\n          isIngredientPluralizable ?: throw Util.missingProperty(\"isIngredientPluralizable\",\n              \"ingredient_pluralizable\", reader),\n          featuredOrder,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes value_ as one JSON object with all five keys in a fixed order, using the same
     * delegate adapters as fromJson. A null value_ throws NullPointerException instead of
     * producing a JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, UltronIngredientUnit value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        
        writer.beginObject();
        
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        
        writer.name("name");
        this.remotePluralizableNameAdapter.toJson(writer, value_.getName());
        
        writer.name("type");
        this.ultronIngredientUnitTypeAdapter.toJson(writer, value_.getType());
        
        writer.name("ingredient_pluralizable");
        this.booleanAdapter.toJson(writer, value_.isIngredientPluralizable());
        
        writer.name("featured_order");
        this.intAdapter.toJson(writer, value_.getFeaturedOrder());
        
        writer.endObject();
    }

    // rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never actually returns.
        throw (T) thrown;
    }
}
