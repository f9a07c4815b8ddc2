/*
 * Names three detail adapter variants: FULL, CENTER and SIDE. The enum itself carries no data or
 * behaviour.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

public enum DetailAdapterType {
    FULL,
    CENTER,
    SIDE
}
