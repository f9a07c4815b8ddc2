/*
 * Enumerates two kinds of push setting: comments and content.
 */
package com.solrilia.kitchenstories.feature.settings.model;

public enum PushSettingsType {
    TYPE_COMMENTS,
    TYPE_CONTENT,

}
