package com.solrilia.kitchenstories.ads

/**
 * Both key and value are plain strings, and each subclass passes them in through the constructor.
 */
sealed class AdTargetingParameter(val key: String,
                                  val value: String)
