package com.solrilia.kitchenstories.imageloading

import unnamed.ff
import unnamed.lf
import unnamed.of

class CoilSmartImageMapper : ff<SmartImageUrl, String> {

    override fun b(data: SmartImageUrl, size: of): String {
        // Only an lf size with a non-empty url is rounded. Otherwise the url is returned
        // unchanged.
        return if (size is lf && data.url.isNotEmpty()) {
            val roundedSize = ImageSizeRoundingUtil.roundSize(size)
            data.urlForSize(roundedSize.a(), roundedSize.b())
        } else {
            data.url
        }
    }
}
