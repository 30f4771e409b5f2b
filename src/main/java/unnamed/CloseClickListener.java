/*
 * On click, has AdListDetailView refresh the held detail view's summary, then hides the clicked
 * view with GONE, so it takes no layout space.
 */
package unnamed;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final AdListDetailView detailView;

    public CloseClickListener(AdListDetailView adListDetailView) {
        this.detailView = adListDetailView;
    }

    @Override
    public void onClick(View view) {
        AdListDetailView.refreshSummary(this.detailView);
        view.setVisibility(View.GONE);
    }
}
