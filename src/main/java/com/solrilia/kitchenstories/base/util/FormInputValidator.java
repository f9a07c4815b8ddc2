package com.solrilia.kitchenstories.base.util;

import android.util.Patterns;

import kotlin.text.StringsKt;

public final class FormInputValidator implements FormInputValidatorApi {
	
	public FormInputValidator() {}
	
	@Override
	public boolean isValidWebsite(final String website) {
		// matches() requires the whole string to fit the pattern, not just a substring.
		return Patterns.WEB_URL.matcher(StringsKt.trim(website).toString()).matches();
	}
	
	@Override
	public boolean isValidEmail(final String email) {
		return Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim(email).toString()).matches();
	}
}
