// Stand-in for com.tbuonomo:dotsindicator (not served by any reachable registry): MainPopupDialog
// declares a DotsIndicator field and calls none of its members, so the view is a plain LinearLayout.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
