/*
 * Empty Dagger module installed in BaseFragmentComponent; it contributes no bindings.
 */
package com.solrilia.kitchenstories.module

import dagger.Module

@Module
class BaseFragmentModule
