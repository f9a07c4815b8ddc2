/*
 * Timer picker view contract that adds nothing beyond BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.timer;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface TimerPickerViewMethods extends BaseViewMethods {
}
