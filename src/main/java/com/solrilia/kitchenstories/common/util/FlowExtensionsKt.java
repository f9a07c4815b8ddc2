/*
 * A final class with no declared members, so only its implicit constructor exists.
 */
package com.solrilia.kitchenstories.common.util;

public final class FlowExtensionsKt {
}
