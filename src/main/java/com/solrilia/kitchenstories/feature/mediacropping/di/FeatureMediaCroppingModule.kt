/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package com.solrilia.kitchenstories.feature.mediacropping.di

abstract class FeatureMediaCroppingModule
