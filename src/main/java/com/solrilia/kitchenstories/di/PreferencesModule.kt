/*
 * Empty Dagger module that declares no bindings and includes no modules.
 */
package com.solrilia.kitchenstories.di

import dagger.Module

@Module
abstract class PreferencesModule
