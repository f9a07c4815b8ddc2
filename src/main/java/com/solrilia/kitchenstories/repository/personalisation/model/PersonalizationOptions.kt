package com.solrilia.kitchenstories.repository.personalisation.model

import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationOptionType
import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationValueType

/**
 * title and values are open so subtypes may override them; key, optionType and valueType stay
 * fixed.
 */
sealed class PersonalizationOptions(val key: String,
                                    open val title: String,
                                    val optionType: PersonalizationOptionType,
                                    val valueType: PersonalizationValueType,
                                    open val values: List<OptionValues>)
