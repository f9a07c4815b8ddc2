/*
 * Contract for validating website and email text, where each method returns true when the input is
 * valid.
 */
package com.solrilia.kitchenstories.base.util;

public interface FormInputValidatorApi {
	boolean isValidWebsite(final String website);
	boolean isValidEmail(final String email);
}
