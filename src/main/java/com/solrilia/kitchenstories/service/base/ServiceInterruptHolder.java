package com.solrilia.kitchenstories.service.base;

/**
 * Tells a running content update that it is to stop (a language change interrupts it); reset when the update ends.
 */
public class ServiceInterruptHolder {
    private volatile boolean mInterrupted;

    public void interrrupt() {
        mInterrupted = true;
    }

    public boolean isInterrupted() {
        return mInterrupted;
    }

    public void reset() {
        mInterrupted = false;
    }
}
