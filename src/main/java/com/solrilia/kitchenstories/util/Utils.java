/*
 * Static helpers: rewriting a .jpg image URL into a sized variant, showing a long toast from a
 * string resource, reading a video's duration, and reporting a build-flavour check.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public class Utils {

    /**
     * Length of ".jpg"; getSmartUrl assumes the url ends with a four-character extension and
     * throws if the url is shorter than four characters.
     */
    public static final int JPG_EXTENSION_LENGTH = 4;

    private Utils() {
    }

    @NonNull
    public static String getSmartUrl(@NonNull String url, String version) {
        String imageUrl = url.substring(0, url.length() - JPG_EXTENSION_LENGTH);

        int pos = imageUrl.lastIndexOf('/');
        // Without a slash after index 0, the original url is returned unchanged.
        if (pos > 0 && pos <= imageUrl.length()) {
            // percent-encode literal % characters in the url
            imageUrl = imageUrl.replaceAll("%", "%25");

            String baseUrl = imageUrl;
            String fileName = imageUrl.substring(imageUrl.lastIndexOf('/'), imageUrl.length());
            if (!FieldHelper.isEmpty(fileName)) {
                url = String.format(Locale.ENGLISH, "%s%s-%s-%s-%s.jpg",
                        baseUrl, fileName, version, "landscape", 200);
            }
        }

        return url;
    }

    public static void showToast(Context context, @StringRes int messageId) {
        Toast.makeText(context, context.getText(messageId), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns milliseconds from METADATA_KEY_DURATION, or 0 on any exception, including null
     * metadata, which makes Long.parseLong throw.
     */
    public static long getDuration(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(time);
        } catch (final Exception e) {
            Timber.i(e, "Error retrieving duration");
            return 0;
        } finally {
            // Release runs on both return paths; the null check covers a failed constructor.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (final Exception e) {
                    Timber.i(e, "Error releasing retriever");
                }
            }
        }
    }

    public static boolean isFlavourFire(){
        // the build flavour of this binary is "play"
        return "play".equals("fire");
    }
}
