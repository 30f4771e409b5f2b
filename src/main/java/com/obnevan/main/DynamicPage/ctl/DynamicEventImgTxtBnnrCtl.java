/*
 * Controller that creates a DynamicEventImgTxtBnnrRLayout and forwards banner data to it;
 * asLayoutCreate must be called before Init, because Init calls through mLayout.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicEventImgTxtBnnrCtl {

    private Context mContext = null;
    private View mView = null;
    private ICallbackToFrag mICallbackToFrag = null;
    public DynamicEventImgTxtBnnrRLayout mLayout = null;

    public DynamicEventImgTxtBnnrCtl(Context context, View view, ICallbackToFrag aICallbackToFrag) {
        mContext = context;
        mView = view;
        mICallbackToFrag = aICallbackToFrag;
    }

    public RelativeLayout asLayoutCreate() {
        // The callback handed to the layout has an empty body, so banner taps end here and are not
        // forwarded to mICallbackToFrag.
        mLayout = new DynamicEventImgTxtBnnrRLayout(mContext, mView, new DynamicEventImgTxtBnnrRLayout.ICallbackToFrag() {

            @Override
            public void OnClick(View v) {
            }
        });
        return mLayout;
    }


    public void Init(DynamicBannerVo data) {
        mLayout.Init(data);
    }

    public interface ICallbackToFrag {

        public abstract void OnClick(View v);

    }
}
