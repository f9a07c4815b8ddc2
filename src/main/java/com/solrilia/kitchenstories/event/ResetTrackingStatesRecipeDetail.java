/*
 * Empty marker type with no fields or methods, so its instances carry no data.
 */
package com.solrilia.kitchenstories.event;

public class ResetTrackingStatesRecipeDetail {
}
