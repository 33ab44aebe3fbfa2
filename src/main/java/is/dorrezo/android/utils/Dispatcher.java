package is.dorrezo.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 <p><b>Runs tasks on the UI thread or the background.</b></p>

 */
public final class Dispatcher
{
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread calls.
     */
    private static final Handler mHandler;

    private static final ScheduledThreadPoolExecutor mThreadPool;

    static
    {
        mHandler = new Handler(Looper.getMainLooper());
        // Ten core threads are shared by every caller for the life of the process; nothing here
        // shuts them down.
        mThreadPool = new ScheduledThreadPoolExecutor(10);
    } // init

    private Dispatcher()
    {
        // do not allow instantiation
    } // ()

    /**
     * Runs the given task on the main thread.
     *
     * @param  task The task to run.
     */
    public static void runOnMainThread(final Runnable task)
    {
        runDelayedOnMainThread(task, 0);
    } // runOnMainThread()

    /**
     * Runs the given task on the main thread after the given delay.
     *
     * @param  task  The task to run.
     * @param  delay The delay in milliseconds.
     */
    public static void runDelayedOnMainThread(final Runnable task,
                                              final long     delay)
    {
        // The delay here is in milliseconds, but runDelayedOnBackground takes seconds.
        mHandler.postDelayed(task, delay);
    } // runDelayedOnMainThread()

    /**
     * Runs the given task in the background.
     *
     * @param  task The task to run.
     */
    public static void runOnBackground(final Runnable task)
    {
        runDelayedOnBackground(task, 0);
    } // runOnBackground()

    /**
     * Runs the given task in the background after the given delay.
     *
     * @param  task  The task to run.
     * @param  delay The delay in seconds.
     */
    public static void runDelayedOnBackground(final Runnable task,
                                              final long     delay)
    {
        // An exception thrown by the task is kept in the returned future, which is discarded, so
        // it goes unreported.
        mThreadPool.schedule(task, delay, TimeUnit.SECONDS);
    } // runDelayedOnBackground()

} // Dispatcher
