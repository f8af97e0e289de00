/*
 * Supplies the network scheduler from ThreadSchedulers as the default SchedulerProvider.
 */
package schedulers;

import io.reactivex.Scheduler;

import threading.ThreadSchedulers;

public class DefaultSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler getScheduler() {
        return ThreadSchedulers.networkScheduler();
    }
}
