/*
 * Declares a Dagger-Android injector type for ArticleDetailFragment, and a factory type that
 * creates such an injector for a given fragment instance.
 */
package com.solrilia.kitchenstories.feature.detail.di;

import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureDetailModule_ContributeArticleDetail {
   /**
    * The private constructor keeps this holder class from being instantiated.
    */
   private FeatureDetailModule_ContributeArticleDetail() {
   }

   public interface ArticleDetailFragmentSubcomponent extends AndroidInjector<ArticleDetailFragment> {
      interface Factory extends AndroidInjector.Factory<ArticleDetailFragment> {
      }
   }
}
