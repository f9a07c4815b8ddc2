/*
 * Holds an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.presentation.whatsnew;

public final class WhatsNewContractKt {
}
