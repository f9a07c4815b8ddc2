/*
 * Empty class that declares no members or behavior.
 */
package com.solrilia.kitchenstories.util;

public final class CrashlyticsBreadCrumbLoggerKt {
}
