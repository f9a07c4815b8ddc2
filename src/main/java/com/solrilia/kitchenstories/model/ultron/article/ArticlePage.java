/*
 * Holds one page of articles in its public data list.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import java.util.List;

public class ArticlePage {
    public List<Article> data;
}
