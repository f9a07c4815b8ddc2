/*
 * Immutable request body holding one boolean newsletter flag, with equals, hashCode and toString
 * based on that flag; the annotation asks Moshi to use a generated adapter for it.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UltronUpdateNewsletterOptIn {
    private final boolean newsletter;

    public UltronUpdateNewsletterOptIn(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public final boolean getNewsletter() {
        return this.newsletter;
    }

    public String toString() {
        return "UltronUpdateNewsletterOptIn(newsletter=" +
                newsletter +
                ")";
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0, which agrees with equals comparing only this flag.
        return newsletter ? 1 : 0;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UltronUpdateNewsletterOptIn)) return false;
        UltronUpdateNewsletterOptIn other = (UltronUpdateNewsletterOptIn)object;
        if (newsletter != other.newsletter) return false;
        return true;
    }
}
