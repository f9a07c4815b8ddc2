/*
 * Tags a Video's tags list can contain, with unknown listed first.
 */
package com.solrilia.kitchenstories.ultron.model.video

enum class VideoTag {
  unknown, baking, homemade, cutting, noCategory, basics
}
