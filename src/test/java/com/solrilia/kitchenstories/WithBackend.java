package com.solrilia.kitchenstories;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.backend.BackendServer;

/**
 * A test class's backend stand-in, as StartApp starts it: its URLs are given to the app before the class's own
 * {@code @BeforeClass} methods (which add its data) and before Robolectric creates the Application; it shuts down
 * after the class's {@code @AfterClass} methods. A subclass names its own class methods otherwise.
 */
public abstract class WithBackend {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
        backend = StartApp.backend;
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }
}
