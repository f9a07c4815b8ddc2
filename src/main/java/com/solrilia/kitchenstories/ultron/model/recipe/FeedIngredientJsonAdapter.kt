/*
 * Converts FeedIngredient to and from JSON with Moshi. fromJson accepts fields in any order,
 * storing each optional one with a flag marking it as seen. After the object closes, it requires
 * name, builds a default instance and overlays only the fields that appeared. toJson writes all
 * five keys in a fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedIngredientJsonAdapter(moshi: Moshi) : JsonAdapter<FeedIngredient>() {
    /**
     * The order of these names fixes the indices selectName returns, so the when branches 0 to 4
     * in fromJson must follow it.
     */
    private val options = JsonReader.Options.of("name", "unit", "amount", "us_unit", "us_amount")

    /**
     * nonNull makes this adapter throw when the JSON value for name is null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java).nonNull()
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java
    ).nullSafe()
    private val nullableDoubleAdapter = moshi.adapter<Double>(Double::class.java).nullSafe()

    override fun toString() = "GeneratedJsonAdapter(FeedIngredient)"

    override fun fromJson(reader: JsonReader): FeedIngredient {
        var name: String? = null

        var unit: String? = null
        // Each Set flag separates a key sent with an explicit null from an absent key, which keeps
        // the constructor default.
        var unitSet = false

        var amount: Double? = null
        var amountSet = false

        var usUnit: String? = null
        var usUnitSet = false

        var usAmount: Double? = null
        var usAmountSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataException("Non-null value 'name' was null at " + reader.path)
                    }
                }
                1 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    unitSet = true
                }
                2 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    amountSet = true
                }
                3 -> {
                    usUnit = nullableStringAdapter.fromJson(reader)
                    usUnitSet = true
                }
                4 -> {
                    usAmount = nullableDoubleAdapter.fromJson(reader)
                    usAmountSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for names not listed in options, so
                    // {"name":"salt","brand":"x"} still decodes and the brand key is skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body without name, such as {"unit":"g"}, fails here with the reader path in the
        // message.
        if (name == null) {
            throw JsonDataException("Required property 'name' missing at " + reader.path)
        }
        val result = FeedIngredient(name = name)
        // For {"name":"egg","amount":2}, amount becomes 2.0 while unit, usUnit and usAmount keep
        // their null defaults.
        return result.copy(
            unit = if (unitSet) unit else result.unit,
            amount = if (amountSet) amount else result.amount,
            usUnit = if (usUnitSet) usUnit else result.usUnit,
            usAmount = if (usAmountSet) usAmount else result.usAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedIngredient?) {
        // This adapter rejects null itself, so callers that must write null wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional fields go through the nullSafe adapters, so the writer's serializeNulls
        // setting decides whether their keys appear.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("us_unit")
        nullableStringAdapter.toJson(writer, value.usUnit)
        writer.name("us_amount")
        nullableDoubleAdapter.toJson(writer, value.usAmount)
        writer.endObject()
    }
}
