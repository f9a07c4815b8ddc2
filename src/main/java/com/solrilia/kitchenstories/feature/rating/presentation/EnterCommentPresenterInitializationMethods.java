/*
 * Exposes the image path list for reading and for replacing it as a whole.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import java.util.List;

public interface EnterCommentPresenterInitializationMethods {
   List<String> getImagePaths();

   void setImagePaths(List<String> imagePaths);
}
