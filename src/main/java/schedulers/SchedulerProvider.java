/*
 * Abstracts which RxJava Scheduler work runs on, so callers can swap it.
 */
package schedulers;

import io.reactivex.Scheduler;

public interface SchedulerProvider
{
    Scheduler getScheduler();
}
