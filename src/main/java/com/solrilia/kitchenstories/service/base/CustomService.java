package com.solrilia.kitchenstories.service.base;

/**
 * Marker interface for services.
 */
public interface CustomService {

}
