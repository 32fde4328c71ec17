package ir.lanbeza.melkade.client.android.app.functions;

import android.os.AsyncTask;
import android.os.Build;

/**
 * Starts AsyncTasks in parallel where the API level allows it.
 */
public class AsyncTaskExecutor {

    public static <P, T extends AsyncTask<P, ?, ?>> void executeAsyncTask(T task, P... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }
}
