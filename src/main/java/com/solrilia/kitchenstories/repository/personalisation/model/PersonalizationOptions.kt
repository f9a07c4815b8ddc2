package com.solrilia.kitchenstories.repository.personalisation.model

import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationOptionType
import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationValueType

/**
 * Abstract rather than sealed: its subclasses are Java classes, which javac does not let extend a
 * Kotlin sealed class. They override every property.
 */
abstract class PersonalizationOptions(open val key: String,
                                    open val title: String,
                                    open val optionType: PersonalizationOptionType,
                                    open val valueType: PersonalizationValueType,
                                    open val values: List<@JvmWildcard OptionValues>)
