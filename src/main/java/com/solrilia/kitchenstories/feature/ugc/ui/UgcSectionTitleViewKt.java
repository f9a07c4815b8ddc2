/*
 * Empty holder class: declares no fields or methods, so nothing runs here.
 */
package com.solrilia.kitchenstories.feature.ugc.ui;

public final class UgcSectionTitleViewKt {
}
