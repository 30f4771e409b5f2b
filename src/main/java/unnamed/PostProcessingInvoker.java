/*
 * Runs the base class's task, then, when a ContextHandler is set, returns that handler's result
 * for the context and the task's result; otherwise it returns the task's result unchanged.
 */
package unnamed;

import android.content.Context;

public class PostProcessingInvoker extends DelayedAsyncTask {

    public final AdRequester adSession;
    public ContextHandler transformer;

    public PostProcessingInvoker(AdRequester adSession, Context context, boolean showDialogFlag, ContextHandler transformer, ResultCallback callback) {
        super(adSession, context, showDialogFlag, callback);
        this.adSession = adSession;
        this.transformer = transformer;
    }

    @Override
    public Object performTask(Object[] param) {
        Object result = super.performTask(param);
        if (transformer != null) {
            return transformer.handle(context, result);
        }
        return result;
    }
}
