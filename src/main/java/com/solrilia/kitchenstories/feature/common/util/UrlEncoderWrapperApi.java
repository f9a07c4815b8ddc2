/*
 * One-method contract that turns a string into its URL-encoded form.
 */
package com.solrilia.kitchenstories.feature.common.util;

public abstract interface UrlEncoderWrapperApi
{
  public abstract String encode(String string);
}
