package com.solrilia.kitchenstories.service.base;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class ServiceInterruptHolder {

}
