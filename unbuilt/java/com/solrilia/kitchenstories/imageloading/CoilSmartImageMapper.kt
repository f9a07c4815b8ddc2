/*
 * Coil mapper from SmartImageUrl to a URL string: for a pixel target size and a non-empty URL it
 * requests a size-rounded variant, otherwise it keeps the plain URL.
 */
package com.solrilia.kitchenstories.imageloading

import coil.map.Mapper
import coil.size.PixelSize
import coil.size.Size

class CoilSmartImageMapper : Mapper<SmartImageUrl, String> {

    override fun map(data: SmartImageUrl, size: Size): String {
        return if (size is PixelSize && data.url.isNotEmpty()) {
            val roundedSize = ImageSizeRoundingUtil.roundSize(size)
            data.urlForSize(roundedSize.a(), roundedSize.b())
        } else {
            data.url
        }
    }
}
