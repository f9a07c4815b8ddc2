package com.solrilia.kitchenstories.ads

/**
 * Both key and value are plain strings, and each subclass passes them in through the constructor.
 * Abstract rather than sealed: javac lets no Java subclass extend a Kotlin sealed class.
 */
abstract class AdTargetingParameter(val key: String,
                                  val value: String)
