package com.solrilia.kitchenstories.feature.howto.presentation;

public final class HowToListItemLoading extends HowToListItem {
    /**
     * One shared marker row that wraps no video, hence the null.
     */
    public static final HowToListItemLoading INSTANCE = new HowToListItemLoading();

    private HowToListItemLoading() {
        super(null);
    }
}
