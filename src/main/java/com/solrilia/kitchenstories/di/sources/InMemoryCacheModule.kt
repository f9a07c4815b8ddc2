/*
 * Declares an empty interface with no members of its own.
 */
package com.solrilia.kitchenstories.di.sources

interface InMemoryCacheModule
