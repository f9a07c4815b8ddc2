/*
 * The two option kinds, inclusive or exclusive, read from option_type.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

public enum PersonalizationOptionType {
    inclusive,
    exclusive
}
