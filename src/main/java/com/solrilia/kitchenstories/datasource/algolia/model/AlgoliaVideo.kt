/*
 * Holds one video record in private mutable fields with value semantics: equality compares all
 * eight fields, the hash code combines the same fields, and toString prints each of them.
 */
package com.solrilia.kitchenstories.datasource.algolia.model

class AlgoliaVideo {
    private var id: String? = null
    private var videoUrl: String? = null
    private var previewImage: AlgoliaImage? = null
    private var videoTitle: String? = null
    private var duration: Int = 0
    private var viewCount: Int = 0
    private var width: Int = 0
    private var height: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class is final, so only another AlgoliaVideo can be equal, and previewImage is
        // compared through AlgoliaImage's own equals.
        return when (other) {
            is AlgoliaVideo -> id == other.id
                    && videoUrl == other.videoUrl
                    && previewImage == other.previewImage
                    && videoTitle == other.videoTitle
                    && duration == other.duration
                    && viewCount == other.viewCount
                    && width == other.width
                    && height == other.height

            else -> false
        }
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order equals checks them, with null counted as 0, so
        // equal objects get equal hashes; Int overflow simply wraps.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (previewImage?.hashCode() ?: 0)
        result = 31 * result + (videoTitle?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + viewCount
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    /**
     * previewImage appears through its own toString.
     */
    override fun toString(): String {
        return "AlgoliaVideo(" +
                "id=$id" +
                ", videoUrl=$videoUrl" +
                ", previewImage=$previewImage" +
                ", videoTitle=$videoTitle" +
                ", duration=$duration" +
                ", viewCount=$viewCount" +
                ", width=$width" +
                ", height=$height" +
                ")"
    }
}
