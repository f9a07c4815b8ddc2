/*
 * Carries a fragment tag string; FragmentTags is a source-only annotation without members.
 */
package com.solrilia.kitchenstories.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageFragmentEvent {

    public final String tag;

    public MessageFragmentEvent(String mTag) {
        this.tag = mTag;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FragmentTags {

    }
}
