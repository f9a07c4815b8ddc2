/*
 * Builds ViewModels from a map of providers keyed by class. It tries an exact key match first,
 * then the first entry whose key is a subclass of the requested class, and throws for a class with
 * neither.
 */
package com.solrilia.kitchenstories.feature.common.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class KsViewModelFactory(private val viewModelCreators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
ViewModelProvider.Factory {

 override fun <T: ViewModel> create(modelClass: Class<T>) : T{
  val creator = viewModelCreators[modelClass] ?: viewModelCreators.entries.firstOrNull {
   modelClass.isAssignableFrom(it.key)
  }?.value ?: throw IllegalArgumentException("unknown model class " + modelClass)
  try {

   return creator.get() as T
  } catch (e: Exception) {
   // Any failure inside the provider is rethrown wrapped in a RuntimeException, so callers see one
   // unchecked exception type.
   throw RuntimeException(e)
  }

 }

}
