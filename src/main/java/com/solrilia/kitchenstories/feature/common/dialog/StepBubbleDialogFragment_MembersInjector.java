/*
 * Declares an empty final class; its body holds no members.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

public final class StepBubbleDialogFragment_MembersInjector {
}
