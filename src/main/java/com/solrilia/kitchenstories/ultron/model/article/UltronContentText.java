/*
 * Holds the text of one article text block, set in the constructor and only read afterwards.
 */
package com.solrilia.kitchenstories.ultron.model.article;

/**
 * Text block of an article.
 */
public class UltronContentText {
    private final String text;

    public UltronContentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
