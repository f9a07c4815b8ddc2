/*
 * Immutable pair of quote text and author whose equality and hash depend on both strings,
 * serialized by the Moshi codegen adapter.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final  class UltronContentQuote {
    /**
     * Both arguments must be non-null; a null fails here with an exception naming the parameter.
     */
    public UltronContentQuote(String text, String author) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(author, "author");
        this.text = text;
        this.author = author;
    }

    public final String getText() {
        return text;
    }

    private final String text;

    public final String getAuthor() {
        return author;
    }

    private final String author;


    public String toString() {
        return "UltronContentQuote(text=" + this.text + ", author=" + this.author + ")";
    }

    /**
     * Starting from 0, the result is 31 * text.hashCode() + author.hashCode(), so objects that are
     * equal by equals get the same value.
     */
    public int hashCode() {
        int result = 0;
        result = (result * 31) + text.hashCode();
        result = (result * 31) + author.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UltronContentQuote)) return false;
        UltronContentQuote o = (UltronContentQuote) other;
        if (!Intrinsics.areEqual(this.text, o.text)) return false;
        if (!Intrinsics.areEqual(this.author, o.author)) return false;
        return true;
    }
}
