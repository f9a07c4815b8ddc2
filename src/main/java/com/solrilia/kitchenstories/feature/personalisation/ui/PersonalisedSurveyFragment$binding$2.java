/*
 * Wraps FragmentPersonalisedSurveyBinding.bind as a one-argument function, so the survey
 * fragment's view-binding delegate can build the binding from a root view.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui;

import android.view.View;

import com.solrilia.kitchenstories.feature.personalisation.databinding.FragmentPersonalisedSurveyBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PersonalisedSurveyFragment$binding$2 implements Function1<View, FragmentPersonalisedSurveyBinding> {
   /**
    * Holds no state, so this one shared instance serves every fragment.
    */
   public static final PersonalisedSurveyFragment$binding$2 INSTANCE = new PersonalisedSurveyFragment$binding$2();


   @Override
   public final FragmentPersonalisedSurveyBinding invoke(View p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return FragmentPersonalisedSurveyBinding.bind(p0);
   }

}
