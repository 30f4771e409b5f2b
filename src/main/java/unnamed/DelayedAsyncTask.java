/*
 * Runs one AdRequester call on the shared thread pool and reports the outcome to an optional
 * ResultCallback. executeTask does not start when runningCalls already holds the same method key
 * and URL. runInBackground checks that an ad id exists, waits delayMillis if it is positive, and
 * invokes params[0] and params[1] as strings with params[2] as the arguments. Failures come back
 * as the result instead of being thrown, and onPostExecute sends them to onError and other results
 * to onReturn.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

public class DelayedAsyncTask extends BaseAsyncTask {    
    public final AdRequester invoker;
    public ResultCallback callback;
    /**
     * Zero, the value the constructor sets, means no sleep before the call.
     */
    public long delayMillis;

    public DelayedAsyncTask(AdRequester service, Context context, boolean bShowDialog, ResultCallback callback) {
        super(context, bShowDialog);    
        this.invoker = service;
        this.callback = callback;
        this.delayMillis = 0L;
    }

    @Override
    public Object runInBackground(Object[] params) {
        Object result;
        if(ViewUtils.isEmpty(this.invoker.getAdId(this.context, this.invoker.adIdKey))) {
            // Returned, not thrown, so it becomes the task result and invoke is never attempted.
            return new NullPointerException("no adid"); 
        }

        try {
            if(this.delayMillis>0)
                Thread.sleep(this.delayMillis);

            Object args = params[2];
            // A single argument is wrapped, so "abc" becomes {"abc"} and null becomes {null}, and
            // invoke always receives an array.
            if(!(args instanceof Object[])) {
                args = new Object[] { args };
            }

            result = this.invoker.invoke(String.valueOf(params[0]), String.valueOf(params[1]), (Object[])args);
        } catch (Throwable e) {
            result = e;
        }

        return result;
    }

    @SuppressWarnings("unchecked")
	@SuppressLint("InlinedApi")
	public void executeTask(String methodKey, String url, Object[] args) {
        // returns without executing or calling back
        if(this.invoker.runningCalls.contains(methodKey, url))
            return;
              
        super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, methodKey,url,args);
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        if(!isError(result)) {
            if(this.callback==null)
                return; 
            // Callback exceptions are logged and swallowed, so they do not escape onPostExecute on
            // the main thread.
            try {
                this.callback.onReturn(this.context, result);
            } catch (Throwable e) {
                Logger2.error(this.callback.getClass().getName() + " : Unexpected error at onReturn() " + e.toString());
            }
        }
        else {
            if(this.callback==null)
                return;
            try {
                this.callback.onError(this.context, (Throwable)result);
            } catch (Throwable e) {
                Logger2.error(this.callback.getClass().getName() + " : Unexpected error at onError() " + e.toString());
            }
        }
    }

}
