/*
 * Controller that builds a DynamicEventShortCutBannerRLayout and gives it a callback that forwards
 * each icon tap, as the tapped view, to the ICallbackToFrag supplied at construction.
 * asLayoutCreate must run before init, because init calls through mLayout.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;

public class DynamicEventShortCutBannerCtl {

    private ICallbackToFrag mICallbackToFrag = null;
    public DynamicEventShortCutBannerRLayout mLayout = null;
    private View mView = null;
    private Context mContext;

    public DynamicEventShortCutBannerCtl(Context context, View emvPlayView, ICallbackToFrag aICallbackToFrag) {
        mContext = context;
        mICallbackToFrag = aICallbackToFrag;
        mView = emvPlayView;
    }

    public RelativeLayout asLayoutCreate() {
        mLayout = new DynamicEventShortCutBannerRLayout(mContext, mView, new DynamicEventShortCutBannerRLayout.ICallbackToFrag() {


            @Override
            public void OnClick(View v) {
                // The tapped view's tag holds the items.arr entry for that icon, set by the
                // layout.
                mICallbackToFrag.OnClick(v);
            }
        });
        return mLayout;
    }


    public void init(DynamicShortCutBannerVo items) {
        mLayout.init(items);
    }

    public interface ICallbackToFrag {
        public abstract void OnClick(View v);
    }



}
