package com.solrilia.kitchenstories.ui.util;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older screens' image URLs: with the backend's sizes and scales known (as the content update sets them), a
 * catalog image URL becomes the image server's sized variant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ImageLoaderWrapperTest {
    @After
    public void forgetBackendSizes() {
        ImageLoaderWrapper.setBackendBucketsAvailable("[]");
        ImageLoaderWrapper.setBackendSizesAvailable("[]");
    }

    @Test
    public void aPercentSignInTheFolderKeepsTheFileNameWhole() {
        ImageLoaderWrapper.setBackendBucketsAvailable("[100]");
        ImageLoaderWrapper.setBackendSizesAvailable("[{\"medium\": {\"width\": 100, \"height\": 100}}]");

        assertEquals("https://img.example/a%2520b/plum-cake/plum-cake-medium-quad-100.jpg",
                ImageLoaderWrapper.getSmartImageServerString("https://img.example/a%20b/plum-cake.jpg", "medium", "quad"));
    }
}
