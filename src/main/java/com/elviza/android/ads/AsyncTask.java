package com.elviza.android.ads;

/**
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the UI thread.
 */
public abstract class AsyncTask<Params, Result> {

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        LVDOAdUtil.startWorkerThread(() -> {
            final Result result = doInBackground(params);
            LVDOAdUtil.runOnUiThread(() -> onPostExecute(result));
        });
    }
}
