package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared thread pools and a main thread executor.
 */
public final class ThreadPools {

    public static final ThreadPools INSTANCE = new ThreadPools();

    /**
     * The main thread looper based executor.
     */
    public final Executor mainExecutor = new MainThreadExecutor();

    /**
     * Get the main thread executor.
     */
    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        public void execute(Runnable runnable) {
            // Always posts, so the task runs later on the main thread and never inline, even when
            // execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Must stay above the pool sizes: those are not compile-time constants, so they are set in
     * text order and would see 0 otherwise. With 4 cores, core size is 5 and max size is 9.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Gets a new thread pool whose threads, core threads included, time out after about a second.
     */
    public static ExecutorService createExecutor() {
        // With an unbounded queue the pool stays at CORE_POOL_SIZE threads and further tasks wait
        // in the queue, so MAX_POOL_SIZE is never reached.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Idle core threads also end after KEEP_ALIVE_SECONDS, so an unused pool keeps no threads
        // alive.
        setAllowCoreTimeout(executor, true);
        return executor;
    }

    /**
     * Gets a new thread pool whose threads, core threads included, time out after about a second.
     */
    public static ExecutorService createExecutorWithFactory(ThreadFactory factory) {
        // Same sizing and timeout as createExecutor; only the thread factory differs.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        setAllowCoreTimeout(executor, true);
        return executor;
    }

    /** Core pool size is one more than the number of CPU cores. */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    /** Max pool size is twice the number of CPU cores plus one. */
    public static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;

    /** The keep alive time for background threads. */
    public static final long KEEP_ALIVE_SECONDS = 1;

    // Add a helper method in order to suppress lint warnings.
    @SuppressLint("NewApi")
    public static void setAllowCoreTimeout(ThreadPoolExecutor executor, boolean value) {
        executor.allowCoreThreadTimeOut(value);
    }
}
