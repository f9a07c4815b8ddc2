/*
 * Timer picker presenter contract, through which the view reports the chosen hours and minutes.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface TimerPickerPresenterMethods extends BasePresenterMethods {
   void onTimeSelected(int hours, int minutes);
}
