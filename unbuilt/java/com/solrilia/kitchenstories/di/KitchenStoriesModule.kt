/*
 * Dagger module that contributes nothing itself, so all its bindings come from the seven included
 * modules.
 */
package com.solrilia.kitchenstories.di

import dagger.Module

@Module(
    includes = [ApiClientModule::class,
        ManagersModule::class,
        AlarmsModule::class,
        TimerModule::class,
        AdModule::class,
        DatabaseModule::class,
        AppModule::class]
)
abstract class KitchenStoriesModule
