package com.solrilia.kitchenstories.util;

/**
 * Declares no members, so it offers nothing to call.
 */
public class GsonHelper {
}
