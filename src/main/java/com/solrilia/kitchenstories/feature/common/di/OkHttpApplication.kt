/*
 * Marker interface with no members, so it declares no behavior of its own.
 */
package com.solrilia.kitchenstories.feature.common.di

interface OkHttpApplication
