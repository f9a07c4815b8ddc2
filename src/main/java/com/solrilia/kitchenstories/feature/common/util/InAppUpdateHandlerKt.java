/*
 * Holder class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.common.util;

public final class InAppUpdateHandlerKt
{
}
