package com.solrilia.kitchenstories.base.event;

/**
 * A drawer was opened or closed; gravity tells which drawer (Gravity.START or END).
 */
public class DrawerEvent {

    public boolean isOpened;
    public int gravity;

    public DrawerEvent() {
    }

}
