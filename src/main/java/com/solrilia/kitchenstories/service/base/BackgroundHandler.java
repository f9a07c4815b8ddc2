package com.solrilia.kitchenstories.service.base;

public interface BackgroundHandler {
   /**
    * Hands a command together with the service that should run it.
    */
   void sendMessage(Command task, CustomService serviceImpl);
}
