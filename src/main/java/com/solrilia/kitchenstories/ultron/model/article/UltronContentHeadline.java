package com.solrilia.kitchenstories.ultron.model.article;

/**
 * Headline block of an article: its level and text.
 */
public class UltronContentHeadline {
    private final int level;
    private final String text;

    public UltronContentHeadline(int level, String text) {
        this.level = level;
        this.text = text;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
