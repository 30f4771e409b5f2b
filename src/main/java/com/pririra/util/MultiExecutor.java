package com.pririra.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's shared worker pool for network requests; restarted after a shutdown. */
public class MultiExecutor {

    private static final MultiExecutor instance = new MultiExecutor();

    private ExecutorService executor = Executors.newFixedThreadPool(4);

    public static MultiExecutor getInstance() {
        return instance;
    }

    public synchronized ExecutorService getExecutor() {
        return executor;
    }

    public synchronized void start() {
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(4);
        }
    }

    public void restart() {
        start();
    }

    public synchronized void shutdown() {
        executor.shutdown();
    }
}
