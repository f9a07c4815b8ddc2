/*
 * An empty interface: it declares no methods, constants or nested types, so nothing implements or
 * calls anything through it.
 */
package com.solrilia.kitchenstories.room.di;

public interface RoomDbBinds {

}
