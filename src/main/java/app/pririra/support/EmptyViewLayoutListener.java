package app.pririra.support;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pririra.service.callquest.emptyview.CallQuestEmptyView;

/** Once the empty overlay is laid out, tells the service its visibility with the notification to post. */
public class EmptyViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CallQuestEmptyView view;

    public EmptyViewLayoutListener(CallQuestEmptyView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        View overlay = CallQuestEmptyView.getOverlayView(view);
        overlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (CallQuestEmptyView.getListener(view) != null) {
            CallQuestEmptyView.getListener(view).onVisibilityChanged(overlay.getVisibility(), CallQuestEmptyView.getNotificationBuilder(view));
        }
    }
}
