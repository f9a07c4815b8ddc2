package com.solrilia.kitchenstories.base.event

/**
 * Event to force the user to be logged out.
 */
class ForceLogoutEvent
