package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work that runs off the main thread: doInBackground on a worker thread, then onPostExecute with
 * its result on the main thread.
 */
public abstract class BackgroundTask<Params, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundTask");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs on the calling thread before the work starts. */
    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Result result = doInBackground(params);
            mainHandler.post(() -> onPostExecute(result));
        });
    }
}
