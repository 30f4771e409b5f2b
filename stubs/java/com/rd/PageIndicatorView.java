// Stand-in for com.romandanylyk:pageindicatorview (not served by any registry): the page indicator view that
// view_ml_benefit_dialog.xml holds. The app only inflates it, so this is a plain View.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
