/*
 * Forwards every click to the owning AdListDetailView's handleClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final AdListDetailView owner;

    public ButtonClickListener(AdListDetailView adListDetailView) {
        this.owner = adListDetailView;
    }

    @Override
    public void onClick(View view) {
        this.owner.handleClick();
    }
}
