package com.solrilia.kitchenstories.service.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

/**
 * Runs the services' commands on background threads with a looper (one per queue number), in the
 * order they were sent.
 */
public class BackgroundHandlerImpl implements BackgroundHandler {
    private final SparseArray<Handler> mHandlers = new SparseArray<>();

    @Override
    public synchronized void sendMessage(Command task, CustomService serviceImpl) {
        Handler handler = mHandlers.get(task.mQueue);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("commands-" + task.mQueue);
            thread.start();
            handler = new Handler(thread.getLooper());
            mHandlers.put(task.mQueue, handler);
        }
        handler.post(task::doInBackground);
    }
}
