// Stand-in for the Instabug SDK's TaskDebouncer (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// services/FeaturesService.
package com.instabug.library.util;

import android.os.SystemClock;

/**
 * Runs a task unless another ran less than the given time ago; the calls in between are dropped.
 */
public class TaskDebouncer {
    private final long timeoutMillis;
    private long lastRun = -1;

    public TaskDebouncer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void debounce(Runnable task) {
        long now = SystemClock.elapsedRealtime();
        synchronized (this) {
            if (lastRun >= 0 && now - lastRun < timeoutMillis) return;
            lastRun = now;
        }
        task.run();
    }
}
