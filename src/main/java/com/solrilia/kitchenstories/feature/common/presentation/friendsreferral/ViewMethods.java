/*
 * View contract for the friends referral screen; adds nothing to the base contract.
 */
package com.solrilia.kitchenstories.feature.common.presentation.friendsreferral;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
