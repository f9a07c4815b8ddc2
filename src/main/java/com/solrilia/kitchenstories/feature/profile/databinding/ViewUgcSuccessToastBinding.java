/*
 * Empty class: it holds no view fields and offers no bind method.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

public final class ViewUgcSuccessToastBinding {
}
