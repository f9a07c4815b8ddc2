/*
 * Immutable value that names one video by url, file path and ultron id, each nullable, with the
 * same three-field equals, hashCode and toString as EmbeddedRoomImage. RoomDraftRecipeStep holds
 * one in its video field and includes it in its own equality and hash.
 */
package com.solrilia.kitchenstories.room.entity;

import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedRoomVideo {
    private final String url;
    private final String filePath;
    private final String ultronId;

    public EmbeddedRoomVideo(String url, String filePath, String ultronId) {
        this.url = url;
        this.filePath = filePath;
        this.ultronId = ultronId;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getUltronId() {
        return ultronId;
    }

    public final String getUrl() {
        return url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmbeddedRoomVideo)) {
            // Reached for any object that is not a video, including an EmbeddedRoomImage whose
            // three strings are identical.
            return false;
        } else {
            EmbeddedRoomVideo video = (EmbeddedRoomVideo) other;
            if (!Intrinsics.areEqual(this.url, video.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filePath, video.filePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ultronId, video.ultronId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Multiplier 31, with null as 0; when url and filePath are both null, (0*31 + 0)*31 is 0,
        // so the result is just ultronId.hashCode().
        int result = ((this.url == null ? 0 : this.url.hashCode()) * 31 + (this.filePath == null ? 0 : this.filePath.hashCode())) * 31;
        return result + (this.ultronId == null ? 0 : this.ultronId.hashCode());
    }

    public String toString() {
        return "EmbeddedRoomVideo(url=" + this.url + ", filePath=" + this.filePath + ", ultronId=" + this.ultronId + ")";
    }
}
