/*
 * Declares an abstract class with no members, so nothing here is bound or overridden.
 */
package com.solrilia.kitchenstories.feature.likes.di

abstract class FeatureLikesModule
