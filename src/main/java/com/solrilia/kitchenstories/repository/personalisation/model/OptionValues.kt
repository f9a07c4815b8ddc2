package com.solrilia.kitchenstories.repository.personalisation.model

/**
 * Abstract rather than sealed, as its Java subclasses need; key is private and unreadable by them.
 */
abstract class OptionValues(private val key: String)
