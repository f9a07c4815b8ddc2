/*
 * Dagger module with no bindings, listed among AppComponent's modules.
 */
package com.solrilia.kitchenstories

import dagger.Module

@Module
abstract class PreferencesModule
