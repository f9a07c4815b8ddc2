/*
 * Delivers the loaded essential articles. The nested failure event passes the technical_not_set
 * resource and the caller's error code to ErrorEvent.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;

import java.util.List;

public class EssentialsLoadedEvent {

    public final List<Article> essentials;

    public EssentialsLoadedEvent(List<Article> essentials) {
        this.essentials = essentials;
    }

    public static class FailedEssentialsLoadedEvent extends ErrorEvent {
        public FailedEssentialsLoadedEvent(int errorCode) {
            super(R.string.technical_not_set, errorCode);
        }
    }
}
