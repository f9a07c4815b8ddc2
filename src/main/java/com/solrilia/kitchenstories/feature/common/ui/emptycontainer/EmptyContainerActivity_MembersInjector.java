/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.ui.emptycontainer;

public final class EmptyContainerActivity_MembersInjector {
}
