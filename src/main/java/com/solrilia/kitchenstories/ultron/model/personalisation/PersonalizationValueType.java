/*
 * Whether an option holds single or multi values, read from value_type.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

public enum PersonalizationValueType {
    single,
    multi
}
