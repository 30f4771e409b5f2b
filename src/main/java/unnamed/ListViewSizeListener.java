/*
 * Copies the width and height of the view returned by AdListView.y into the static LayoutSize
 * fields once a layout pass completes. It then unregisters itself from that view's tree observer.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.tnkfactory.ad.AdListView;

public class ListViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AdListView listView;

    public ListViewSizeListener(AdListView listView) {
        this.listView = listView;
    }
    @Override
    public void onGlobalLayout() {
        LayoutSize.width = AdListView.y(listView).getWidth();
        LayoutSize.height = AdListView.y(listView).getHeight();

        // Removing itself here stops later layout passes from overwriting the recorded sizes.
        AdListView.y(listView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
