package com.solrilia.kitchenstories.common.event

/**
 * This event exists to publish that the user is to be forced out
 */
class ForceLogoutEvent
