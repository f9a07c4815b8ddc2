/*
 * Checked exception with no members, raised by the presenter's crash-app row through sneakyThrow.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation;

public final class DebugUserTriggeredThisException extends Exception {
}
