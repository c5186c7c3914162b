/*
 * Gives the app two executors, built once as a Dagger singleton: one background thread that runs
 * disk tasks one at a time in order, and an executor that posts tasks to the main looper.
 */
package com.melnonex.home;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Global executors: one background thread for disk work, and the main thread for posting results.
 */
@Singleton
public class AppExecutors {

    private final Executor diskIO;

    private final Executor mainThread;

    @Inject
    public AppExecutors() {
        this.diskIO = Executors.newSingleThreadExecutor();
        this.mainThread = new MainThreadExecutor();
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting queues the task for a later turn of the loop, even when called on the main
            // thread, so it never runs inline.
            mainThreadHandler.post(command);
        }
    }
}
