/*
 * Receives a StandardDialog's answers by request tag; handling negative answers is optional.
 */
package com.solrilia.kitchenstories.feature.common.dialog

interface StandardDialogCallbacks {
    fun onPositive(requestTag: String?)
    fun onNegative(requestTag: String?) {}
}
