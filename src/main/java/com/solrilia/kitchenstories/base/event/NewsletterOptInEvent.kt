/*
 * Event object carrying one flag: whether the newsletter subscription is on.
 */
package com.solrilia.kitchenstories.base.event

class NewsletterOptInEvent(val subscribed: Boolean)
