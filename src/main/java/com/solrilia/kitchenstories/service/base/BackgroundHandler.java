package com.solrilia.kitchenstories.service.base;

public interface BackgroundHandler {
   /**
    * Hands a command together with the service that should run it.
    */
   void sendMessage(Command task, CustomService serviceImpl);

   void sendMessageDelayed(Command task, int delayMillis, CustomService serviceImpl);

   void sendMessageAtFrontOfQueue(Command task, CustomService serviceImpl);

   /** Drops the commands with this id that have not started yet. */
   void removeMessages(int commandId);
}
