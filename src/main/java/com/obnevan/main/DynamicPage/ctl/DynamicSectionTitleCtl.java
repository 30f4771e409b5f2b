/*
 * Creates a DynamicSectionTitleRLayout, either from its default row layout or from a given layout
 * resource, keeps it in mLayout and forwards Init and init_underLine to it. One of the
 * asLayoutCreate overloads must run first, since both init methods dereference mLayout. Clicks
 * from the layout pass unchanged to the caller's ICallbackToFrag.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.main.DynamicVo.DynamicTextVo;

public class DynamicSectionTitleCtl {

    private Context mContext = null;

    private View mView = null;
    private ICallbackToFrag mICallbackToFrag = null;
    public DynamicSectionTitleRLayout mLayout = null;

    public DynamicSectionTitleCtl(Context context, View tappedView,
                                  ICallbackToFrag mICallbackToFrag) {

        mContext = context;
        mView = tappedView;
        this.mICallbackToFrag = mICallbackToFrag;

    }

    /**
     * Each call replaces mLayout, so later init calls affect only the newest layout.
     */
    public RelativeLayout asLayoutCreate() {
        mLayout = new DynamicSectionTitleRLayout(mContext, mView,
                new DynamicSectionTitleRLayout.ICallbackToFrag() {
                    public void OnClick(View tappedView) {
                        mICallbackToFrag.OnClick(tappedView);
                    }
                }
        );

        return mLayout;

    }

    /**
     * theaterLayout is a layout resource id that is inflated in place of the default row.
     */
    public RelativeLayout asLayoutCreate(int theaterLayout) {
        mLayout = new DynamicSectionTitleRLayout(mContext, mView, theaterLayout,
                new DynamicSectionTitleRLayout.ICallbackToFrag() {
                    public void OnClick(View tappedView) {
                        mICallbackToFrag.OnClick(tappedView);
                    }
                }
        );
        return mLayout;
    }

    public void Init(DynamicTextVo bannerVo) {
        mLayout.Init(bannerVo);
    }

    public void init_underLine(DynamicTextVo bannerVo) {
        mLayout.init_underLine(bannerVo);
    }

    public interface ICallbackToFrag {
        public void OnClick(View tappedView);
    }
}
