/*
 * Declares an empty event class with no fields or behavior of its own.
 */
package com.solrilia.kitchenstories.mvp.setting;

public class NotificationChangeEvent { }
