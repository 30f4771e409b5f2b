/*
 * Thin controller for the large event-image banner. asLayoutCreate builds a
 * DynamicEventBigImgBannerRLayout that inflates the layout id passed in, and Init forwards data to
 * it, so asLayoutCreate must run before Init. Banner taps travel from the layout's own callback to
 * the ICallbackToFrag given to the constructor, carrying the url and the display name.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicEventBigImgBannerCtl {

    private Context mContext = null;
    private View mView = null;
    private String TAG = "DUER";
    private ICallbackToFrag mICallbackToFrag = null;
    public DynamicEventBigImgBannerRLayout mLayout = null;
    private int resId = 0;
    private String id;

    public DynamicEventBigImgBannerCtl(Context context, View view, int resId, ICallbackToFrag aICallbackToFrag) {
        mContext = context;
        mView = view;
        mICallbackToFrag = aICallbackToFrag;
        this.resId = resId;
    }

    /**
     * The resId argument becomes the layout that gets inflated; the resId stored by the
     * constructor is passed alongside it.
     */
    public RelativeLayout asLayoutCreate(int resId) {

        mLayout = new DynamicEventBigImgBannerRLayout(mContext, mView, this.resId, resId, new DynamicEventBigImgBannerRLayout.ICallbackToCont() {

            @Override
            public void OnClick(String contUrl, String param) {
                mICallbackToFrag.OnClick(contUrl, param);
            }
        });
        return mLayout;
    }


    public void Init(DynamicBannerVo bannerVo, int press) {
        // mLayout stays null until asLayoutCreate has been called.
        mLayout.Init(bannerVo, press);
    }


    public interface ICallbackToFrag {

        public abstract void OnClick(String contUrl, String param);

    }
}
