/*
 * Declares an empty final members-injector class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.profile.ui.imagecropper;

public final class ImageCropperActivity_MembersInjector
{}
