// Stand-in for the Instabug SDK's thread schedulers (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// services/.
package threading;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

public final class ThreadSchedulers {
    private static final Scheduler DOWNLOADS = Schedulers.from(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "instabug-downloads");
        thread.setDaemon(true);
        return thread;
    }));

    private ThreadSchedulers() {
    }

    /** Requests run on RxJava's I/O threads. */
    public static Scheduler networkScheduler() {
        return Schedulers.io();
    }

    /** Downloads run one at a time on their own thread. */
    public static Scheduler downloadScheduler() {
        return DOWNLOADS;
    }
}
