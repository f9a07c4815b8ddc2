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
        handlerOf(task).sendMessage(messageOf(task));
    }

    @Override
    public synchronized void sendMessageDelayed(Command task, int delayMillis, CustomService serviceImpl) {
        handlerOf(task).sendMessageDelayed(messageOf(task), delayMillis);
    }

    @Override
    public synchronized void sendMessageAtFrontOfQueue(Command task, CustomService serviceImpl) {
        handlerOf(task).sendMessageAtFrontOfQueue(messageOf(task));
    }

    @Override
    public synchronized void removeMessages(int commandId) {
        for (int i = 0; i < mHandlers.size(); i++) {
            mHandlers.valueAt(i).removeMessages(commandId);
        }
    }

    private Handler handlerOf(Command task) {
        Handler handler = mHandlers.get(task.mQueue);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("commands-" + task.mQueue);
            thread.start();
            handler = new Handler(thread.getLooper());
            mHandlers.put(task.mQueue, handler);
        }
        return handler;
    }

    /** The command as a message named by its id, so that removeMessages finds it. */
    private static android.os.Message messageOf(Command task) {
        android.os.Message message = android.os.Message.obtain(null, task::doInBackground);
        message.what = task.mId;
        return message;
    }
}
