/*
 * Services a Video's service property can hold, with unknown listed first.
 */
package com.solrilia.kitchenstories.ultron.model.video

enum class VideoService {
  unknown, vimeo, cn, youtube
}
