/*
 * Wraps AsyncTask so an optional callback hears of completion or cancellation. Subclasses supply
 * doInBackground. cancelTask skips tasks that have already finished. After a cancellation the
 * callback reference is dropped.
 */
package com.midenix.android.web;

import android.os.AsyncTask;

public abstract class ResourceAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {

    public interface Callback<Result> {
        void onPostExecute(Result result);

        void onTaskCancelled();
    }

    private Callback<Result> mCallback;

    public ResourceAsyncTask(Callback<Result> callback) {
        mCallback = callback;
    }

    public void cancelTask() {
        // A finished task is left alone; otherwise cancel(true) may interrupt the worker thread.
        if (getStatus() != Status.FINISHED) {
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (mCallback != null) {
            mCallback.onPostExecute(result);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (mCallback != null) {
            mCallback.onTaskCancelled();
        }
        // Dropping the callback after cancellation releases its reference to the owner.
        mCallback = null;
    }
}
