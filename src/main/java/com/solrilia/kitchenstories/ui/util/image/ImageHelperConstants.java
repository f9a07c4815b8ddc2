/*
 * Declares the source-retained annotation that marks int parameters holding image-type codes.
 */
package com.solrilia.kitchenstories.ui.util.image;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ImageHelperConstants
{

	@Retention(RetentionPolicy.SOURCE)
	@interface ImageType
	{
	}

}
