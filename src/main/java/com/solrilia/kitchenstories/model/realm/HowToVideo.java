/*
 * Stores video entries in Realm and uses the link field as the key that identifies a video.
 * upsertFrom looks for a stored video with the same link and overwrites its fields, or copies the
 * given video into Realm when there is none. clearNonActualVideos deletes each stored video whose
 * link does not appear in a freshly fetched list. Both methods write to Realm, so callers must run
 * them inside a write transaction.
 */
package com.solrilia.kitchenstories.model.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HowToVideo extends RealmObject {
    private String category;
    private String link;
    private String title;
    private String previewImage;

    /**
     * Returns the managed copy that copyToRealm creates; the argument itself stays unmanaged.
     */
    public static HowToVideo from(Realm realm, HowToVideo video) {
        return realm.copyToRealm(video);
    }

    private static void setValues(HowToVideo howToVideo, HowToVideo upsertedVideo) {
        howToVideo.setLink(upsertedVideo.getLink());
        howToVideo.setTitle(upsertedVideo.getTitle());
        howToVideo.setPreviewImage(upsertedVideo.getPreviewImage());
        howToVideo.setCategory(upsertedVideo.getCategory());
    }

    public static HowToVideo upsertFrom(Realm realm, HowToVideo upsertedVideo) {
        // findFirst returns only one match, so if several stored rows share a link, only the first
        // one is updated.
        HowToVideo howToVideo = realm.where(HowToVideo.class).equalTo("link", upsertedVideo.link).findFirst();
        if (howToVideo == null) {
            howToVideo = from(realm, upsertedVideo);
        } else {
            setValues(howToVideo, upsertedVideo);
        }
        return howToVideo;
    }

    public static void clearNonActualVideos(Realm realm, final List<HowToVideo> fetchedVideos) {
        RealmResults<HowToVideo> result = realm.where(HowToVideo.class).findAll();
        // Deletion waits for the second loop because RealmResults is live; removing rows during
        // the first loop would shift the indices in result and skip entries.
        List<HowToVideo> videosToDelete = new ArrayList<>();
        for (int a = 0; a < result.size(); a++) {
            HowToVideo howToVideo = result.get(a);
            boolean videoWasFetched = false;
            for (int b = 0; b < fetchedVideos.size(); b++) {
                HowToVideo fetchedVideo = fetchedVideos.get(b);
                // Every fetched video's link must be non-null, since equals is called on it. For
                // example, stored links A, B and C with fetched link B delete A and C, and an
                // empty fetched list deletes every stored video.
                if (fetchedVideo.link.equals(howToVideo.getLink())) {
                    videoWasFetched = true;
                    break;
                }
            }
            if (!videoWasFetched) {
                videosToDelete.add(howToVideo);
                Timber.i("Update process removes HowToVideo with link: %s", howToVideo.getLink());
            }
        }
        for (int a = 0; a < videosToDelete.size(); a++) {
            videosToDelete.get(a).removeFromRealm();
        }
    }

    // getters / setters
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }
}
