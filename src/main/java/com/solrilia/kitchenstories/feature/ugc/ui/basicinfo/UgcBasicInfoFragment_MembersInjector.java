/*
 * Declares an empty final class; it holds no state and no behavior.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.basicinfo;

public final class UgcBasicInfoFragment_MembersInjector {
}
