/*
 * Root Dagger graph for the app, scoped @Singleton and built from AppModule and PreferencesModule.
 * The builder must receive the application context before build() returns the component. The
 * component can then fill the fields of the update receiver and the Firebase service, and plus()
 * opens a BaseActivityComponent that shares its singletons.
 */
package com.solrilia.kitchenstories

import android.content.Context

import com.solrilia.kitchenstories.base.di.ApplicationContext
import com.solrilia.kitchenstories.module.BaseActivityComponent
import com.solrilia.kitchenstories.module.BaseActivityModule
import com.solrilia.kitchenstories.service.AppUpdateBroadcastReceiver
import com.solrilia.kitchenstories.service.firebase.KSFirebaseInstanceIdService

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, PreferencesModule::class))
internal interface AppComponent {

    /**
     * Factory for the child component: the child gets the activity module's bindings and can also
     * use every singleton in this graph.
     */
    operator fun plus(module: BaseActivityModule): BaseActivityComponent

    // KitchenStoriesApp (current form) is injected by di/'s graph.

    fun inject(appUpdateReceiver: AppUpdateBroadcastReceiver)

    fun inject(firebaseService: KSFirebaseInstanceIdService)

    @Component.Builder
    interface Builder {
        // Binds the given context into the graph under the ApplicationContext qualifier, and
        // returns the builder so calls can be chained.
        fun application(@BindsInstance @ApplicationContext context: Context): AppComponent.Builder

        fun build(): AppComponent
    }
}
