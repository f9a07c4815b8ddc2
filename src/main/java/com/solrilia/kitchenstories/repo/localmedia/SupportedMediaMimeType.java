/*
 * Lists the two media kinds the repository handles, each pairing a wildcard MIME type with the
 * file extension used for new files.
 */
package com.solrilia.kitchenstories.repo.localmedia;

public enum SupportedMediaMimeType {
  IMAGE("image/*", ".jpg"),
  VIDEO("video/*", ".mp4");

  private final String mimeType;

  private final String fileExtension;

  private SupportedMediaMimeType(String mimeType, String fileExtension) {
    this.mimeType = mimeType;
    this.fileExtension = fileExtension;
  }

  public final String getFileExtension() {
    return this.fileExtension;
  }

  public final String getMimeType() {
    return this.mimeType;
  }
}
