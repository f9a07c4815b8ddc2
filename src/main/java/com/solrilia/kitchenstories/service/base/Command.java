package com.solrilia.kitchenstories.service.base;

/**
 * A piece of a service's work that the BackgroundHandler runs off the main thread: its id (an
 * R.id.cmd_ constant) and the queue it runs on. Commands of one queue run one after the other on
 * that queue's own thread; the timer's commands use a queue of their own, so a slow request does
 * not hold the timer up.
 */
public abstract class Command {
    public final int mId;
    public final int mQueue;

    public Command(int id) {
        this(id, 1);
    }

    public Command(int id, int queue) {
        mId = id;
        mQueue = queue;
    }

    public abstract void doInBackground();
}
