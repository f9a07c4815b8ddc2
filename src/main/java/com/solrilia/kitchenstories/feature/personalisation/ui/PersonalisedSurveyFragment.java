/*
 * Shows the personalisation survey as a ViewPager2 of pages and links it to
 * PersonalisedSurveyPresenter, which is obtained through an injection delegate with the fragment
 * itself as its view. The presenter fills the pager through showOptions and advances it through
 * showNextQuestion. The fragment reports each selected page back to the presenter and relabels the
 * skip and back buttons. The page callback is attached only between onResume and onPause, so
 * selections while paused reach neither the presenter nor the labels.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.personalisation.R;
import com.solrilia.kitchenstories.feature.personalisation.databinding.FragmentPersonalisedSurveyBinding;
import com.solrilia.kitchenstories.feature.personalisation.presentation.PersonalisedSurveyPresenter;
import com.solrilia.kitchenstories.feature.personalisation.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.personalisation.presentation.ViewMethods;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PersonalisedSurveyFragment extends BaseFragment implements ViewMethods {
   /**
    * Property handles passed to the two delegates: index 0 describes presenter and index 1
    * describes binding, and getPresenter and getBinding rely on that order.
    */
   static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonalisedSurveyFragment.class), "presenter",
         "getPresenter()Lcom/solrilia/kitchenstories/feature/personalisation/presentation/PresenterMethods;")),
         Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonalisedSurveyFragment.class), "binding",
         "getBinding()Lcom/solrilia/kitchenstories/feature/personalisation/databinding/FragmentPersonalisedSurveyBinding;"))};

   private View targetView;

   /**
    * Holds the presenter; getPresenter reads it and casts the result to PresenterMethods.
    */
   private final PresenterInjectionDelegate presenterDelegate;
   
   private final FragmentTransition transition;

   private final FragmentViewBindingProperty bindingDelegate;
   
   private final ViewPager2.OnPageChangeCallback pageChangeCallback;

   /**
    * Hands the fragment itself, typed as BaseViewMethods, to the presenter delegate as the view.
    */
   final class PresenterProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
      PresenterProvider() {
         // Arity 0 matches Function0, since invoke takes no arguments.
         super(0);
      }

      @Override
      public final BaseViewMethods invoke() {
         return (BaseViewMethods)PersonalisedSurveyFragment.this;
      }
   }

   public PersonalisedSurveyFragment() {
      super(R.layout.fragment_personalised_survey);
      PresenterProvider presenterProvider = new PresenterProvider();
      presenterDelegate = new PresenterInjectionDelegate<>(this, presenterProvider, PersonalisedSurveyPresenter.class, null);
      transition = FragmentTransitionKt.getPrimaryTransition();
      bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, PersonalisedSurveyFragment$binding$2.INSTANCE, null);
      // Only onPageSelected does any work; the scroll-state and scroll-offset callbacks are left
      // empty.
      pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageScrollStateChanged(int state) {}

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

         @Override
         public void onPageSelected(int position) {
            // The new index goes to the presenter first, then the buttons are relabelled. Position
            // 2 switches both buttons to their last-page texts, and any other index restores the
            // normal texts.
            PersonalisedSurveyFragment.presenterOf(PersonalisedSurveyFragment.this).setCurrentPage(position);
            // index 2 is treated as the final page
            PersonalisedSurveyFragment.refreshButtonLabels(PersonalisedSurveyFragment.this, position == 2);
         }
      };
   }

   /**
    * Static bridge that lets the anonymous page callback reach the private getPresenter.
    */
   public static final PresenterMethods presenterOf(PersonalisedSurveyFragment fragment) {
      return fragment.getPresenter();
   }

   /**
    * Static bridge that lets the page callback reach the private setButtonLabels.
    */
   public static final void refreshButtonLabels(PersonalisedSurveyFragment fragment, boolean lastPage) {
      fragment.setButtonLabels(lastPage);
   }

   private final FragmentPersonalisedSurveyBinding getBinding() {
      return (FragmentPersonalisedSurveyBinding)bindingDelegate.getValue(this, delegatedProperties[1]);
   }

   private final PresenterMethods getPresenter() {
      return (PresenterMethods)presenterDelegate.getValue(this, delegatedProperties[0]);
   }

   private final ViewPager2 getViewPager() {
      ViewPager2 pager = getBinding().viewPager2;
      // Fails at once, naming binding.viewPager2, if the binding holds no pager.
      Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager2");
      return pager;
   }
   
   /**
    * Called from onViewCreated, after the view exists, because each listener is set on a view
    * reached through the binding.
    */
   private final void bindClickListeners() {
      // Captured so each lambda passes this fragment to its static handler.
      PersonalisedSurveyFragment fragment = this;
      getBinding().actionButton.setOnClickListener(view -> onFirstButtonClick(fragment, view));
      getBinding().skipButton.setOnClickListener(view -> onSecondButtonClick(fragment, view));
      getBinding().backButton.setOnClickListener(view -> onThirdButtonClick(fragment, view));
   }

   private static final void onFirstButtonClick(PersonalisedSurveyFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getPresenter().onSkipClicked();
   }

   private static final void onSecondButtonClick(PersonalisedSurveyFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getPresenter().onNextClicked();
   }

   private static final void onThirdButtonClick(PersonalisedSurveyFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getPresenter().onFinishClicked();
   }
   
   private final void setButtonLabels(boolean lastPage) {
      // Both buttons switch on the same flag, so they show either both last-page texts or both
      // normal texts.
      getBinding().skipButton.setText(lastPage ? R.string.survey_skip_button_last_page
            : R.string.survey_skip_button);
      getBinding().backButton.setText(lastPage ? R.string.survey_back_button_last_page
            : R.string.survey_back_button);
   }

   @Override
   public void setCurrentPage(int position) {
      SurveyNavigationBar navigationBar = getBinding().surveyNavigation;
      Intrinsics.checkNotNullExpressionValue(navigationBar, "binding.surveyNavigation");
      // animate keeps its default, true
      navigationBar.setStep(position, true);
   }

   @Override
   public FragmentTransition getTransition() {
      return transition;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Listeners are attached after super.onViewCreated, once per created view, so a recreated
      // view gets them again.
      this.bindClickListeners();
   }

   public View getTargetView() {
      return targetView;
   }

   @Override
   public void showNextQuestion() {
      // Smooth-scrolls one page past the current one. ViewPager2 clamps the target to the last
      // item, so on the final page (index 2 of 3) the pager stays where it is. While the callback
      // is registered, a move fires onPageSelected, which updates the presenter and the labels.
      getViewPager().setCurrentItem(getBinding().viewPager2.getCurrentItem() + 1, true);
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pairs with onResume, which registers the same callback instance; both must use that one
      // instance.
      getViewPager().unregisterOnPageChangeCallback(this.pageChangeCallback);
   }

   @Override
   public void showOptions(List<? extends PersonalizationOptions> options) {
      Intrinsics.checkNotNullParameter(options, "options");
      // Each call installs a fresh adapter, rebuilding the pages from the given list plus one
      // trailing recommendations page.
      getViewPager().setAdapter(new PersonalisedSurveyAdapter(this, options));
   }

   @Override
   public void onResume() {
      super.onResume();
      // From here until onPause, every page selection updates the presenter and the button labels.
      getViewPager().registerOnPageChangeCallback(this.pageChangeCallback);
   }

}
