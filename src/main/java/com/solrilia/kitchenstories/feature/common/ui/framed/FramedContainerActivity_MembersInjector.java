/*
 * An empty final class: no fields, constructors or methods declared.
 */
package com.solrilia.kitchenstories.feature.common.ui.framed;

public final class FramedContainerActivity_MembersInjector {
}
