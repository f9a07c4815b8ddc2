/*
 * Declares an empty interface with no members or implementations here.
 */
package com.solrilia.kitchenstories.repo.search.di

interface AlgoliaModule
