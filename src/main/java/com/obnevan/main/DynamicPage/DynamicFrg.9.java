package com.obnevan.main.DynamicPage;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicAlarmTextBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicDepProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicFooterCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgSlidehProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSlideMultiBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSpinnerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTalkMapCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicWebViewBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicWebViewWidthBannerCtl;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;

/**
 * Hosts the dynamic-page list holders. Every click handler below reports to mICallbackEvent with
 * mIPos as the page position.
 */
public class DynamicFrg extends PFragment {
    /**
     * Must be set before any holder handles a click, because the handlers call it without a null
     * check.
     */
    private ICallbackEvent mICallbackEvent;

    /**
     * Sub-tab index passed with mIPos in the more-items and wish-list callbacks.
     */
    private int currentSubTab = 0;
    /**
     * Tab type compared against StaticParameter constants to pick tracking labels. When it is
     * null, tab-specific labels are skipped or the default label is used.
     */
    private String mTabId = null;
    private int mIPos = 0;
    /**
     * Only written by the spinner callback. Nothing in this class reads it back.
     */
    private String mlowDispTrtySeq = null;
    private int miPlanSpinnerPos = 0;//기획전 스피너 포지션

    /**
     * Each holder builds its controller once in its constructor and adds the controller's layout
     * to a FrameLayout in the item view. A recycled holder therefore keeps the same controller.
     */
    private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holder with no controller. It only wraps the given item view.
         */
        protected final class ListEmptyViewHolder extends RecyclerView.ViewHolder {
            public ListEmptyViewHolder(View itemView) {
                super(itemView);
            }

        }

        /**
         * html 배너용
         */
        protected final class ListDynamicHtmlViewHolder extends RecyclerView.ViewHolder {

            public DynamicWebViewBannerCtl webViewBannerCtl = null;
            public ListDynamicHtmlViewHolder(View itemView) {
                super(itemView);

                // The View-based click is ignored here; only URL clicks open a page.
                webViewBannerCtl =  new DynamicWebViewBannerCtl(pCon,itemView, new DynamicWebViewBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                    }

                    @Override
                    public void OnClick(String Url) {
                        Log.i("DUER","=DynamicWebViewBannerCtl= " + Url);
                        mICallbackEvent.openWeb(Url);
                    }
                });
                ((FrameLayout)itemView.findViewById(R.id.html_banner_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }

        /**
         * html 가로 배너용
         */
        protected final class ListDynamicHtmlWidthViewHolder extends RecyclerView.ViewHolder {

            public DynamicWebViewWidthBannerCtl webViewBannerCtl = null;
            public ListDynamicHtmlWidthViewHolder(View itemView) {
                super(itemView);

                webViewBannerCtl =  new DynamicWebViewWidthBannerCtl(pCon,itemView, new DynamicWebViewWidthBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                    }

                    @Override
                    public void OnClick(String Url) {
                        Log.i("DUER","=ListDynamicHtmlWidthViewHolder= " + Url);

                        // ETV, 2-depth and event tabs are tracked as events. Every other tab,
                        // including a null mTabId, is tracked as the top banner.
                        if(mTabId!=null && (StaticParameter.TYPE_ETV.equals(mTabId) || StaticParameter.TYPE_2DEPTH.equals(mTabId)|| StaticParameter.TYPE_EVENT.equals(mTabId))) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트");
                        }else {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "탑배너");
                        }
                        // Tracking is always sent before the page opens.
                        mICallbackEvent.openWeb(Url);
                    }
                });
                ((FrameLayout)itemView.findViewById(R.id.html_banner_dynamic_width_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }
        /**
         * footer view용
         */
        protected final class ListFooteriewHolder extends RecyclerView.ViewHolder {

            public DynamicFooterCtl dynamicFooterCtl;
            public ListFooteriewHolder(View itemView) {
                super(itemView);

                dynamicFooterCtl =  new DynamicFooterCtl(pCon,itemView, new DynamicFooterCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                        // The tag is expected to hold the URL string. A tag of another type fails
                        // the cast.
                        String temp = (String) v.getTag();
                        Log.i("DUER","=DynamicFooterCtl= " + temp);
                        mICallbackEvent.openWeb(temp);
                    }
                });
                ((FrameLayout)itemView.findViewById(R.id.footer_layout_top)).addView(dynamicFooterCtl.asLayoutCreate());
            }
        }

        /**
         * 기획전 처리를 위한 용
         */
        protected final class ListDynamicSpinnerViewHolder extends RecyclerView.ViewHolder {
            public DynamicSpinnerCtl webViewBannerCtl = null;

            public ListDynamicSpinnerViewHolder(View itemView) {
                super(itemView);
                // Clicks arrive through the View-based callback, which does nothing here. Spinner
                // changes come through the two update callbacks.
                webViewBannerCtl = new DynamicSpinnerCtl(pCon, itemView, new DynamicSpinnerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {

                    }

                    @Override
                    public void OnUpDateContents(DynamicBannerVo bannerVo, int positon) {
                        Log.d(StaticParameter.HTTPCONNECTION, "-------------ListDynamicSpinnerViewHolder OnUpDateContents  positon: " + positon);
                        // The chosen position is stored before more plan items are requested for
                        // this page and sub-tab.
                        miPlanSpinnerPos = positon;
                        mICallbackEvent.OnGetMoreItemPlan(mIPos, currentSubTab, bannerVo);
                    }

                    @Override
                    public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
                        // Only records the value. No request is made here.
                        mlowDispTrtySeq = lowDispTrtySeq;
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.spinner_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }


        /**
         * 타임정보 처리를 위한 용
         */
        protected final class ListDynamicAlarmTextBannerViewHolder extends RecyclerView.ViewHolder {

            public DynamicAlarmTextBannerCtl webViewBannerCtl = null;

            public ListDynamicAlarmTextBannerViewHolder(View itemView) {
                super(itemView);

                webViewBannerCtl = new DynamicAlarmTextBannerCtl(pCon, itemView, new DynamicAlarmTextBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        // The tag must be a non-null DynamicTextVo, because its url is read
                        // directly.
                        DynamicTextVo vo = (DynamicTextVo) v.getTag();
                        Log.i("DUER", "=DynamicAlarmTextBannerCtl= " + vo.url);
                        mICallbackEvent.openWeb(vo.url);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.alarm_txt_banner_layout_top)).addView(webViewBannerCtl.asLayoutCreate());
            }
        }

        /**
         * 심플 상품 뷰 처리
         */
        protected final class ListDynamicDepthProductBannerViewHolder extends RecyclerView.ViewHolder {

            public DynamicDepProductCtl depProductCtl = null;

            public ListDynamicDepthProductBannerViewHolder(View itemView) {
                super(itemView);

                depProductCtl = new DynamicDepProductCtl(pCon, itemView, new DynamicDepProductCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                    }

                    @Override
                    public void OnClick(String url, String slitmNm) {
                        Log.i("DUER","=DynamicDepProductCtl= " + url);

                        // The tracking label is "상품" followed by the product name after
                        // CommonUtil's tracking string rule.
                        String temp = CommonUtil.with().cyviRoContentsStringRule(slitmNm);
                        mICallbackEvent.setCyviRoTrackingData(mIPos, "상품"+temp);

                        mICallbackEvent.openWeb(url);
                    }

                    @Override
                    public void OnClickJJim(View v, int position) {
                        // The tag is read as the item code string. The adapter position is
                        // forwarded as the last argument.
                        String slitmCd1 = (String) v.getTag();

                        mICallbackEvent.OnClickJJim(mIPos, currentSubTab, slitmCd1, position);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.dep_product_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }

        /**
         * 이미지 가로 슬라이드 배너
         */
        protected final class ListDynamicImgSlideProductBannerViewHolder extends RecyclerView.ViewHolder {

            public DynamicImgSlidehProductCtl depProductCtl = null;

            public ListDynamicImgSlideProductBannerViewHolder(View itemView) {
                super(itemView);
                depProductCtl = new DynamicImgSlidehProductCtl(pCon, itemView, new DynamicImgSlidehProductCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        // Same label choice as the URL overload below, but with the
                        // product-specific labels.
                        String Url = (String) v.getTag();
                        Log.i("DUER","=DynamicImgSlidehProductCtl= " + Url);

                        // Only the home and good tabs send tracking. Any other tab, or a null
                        // mTabId, just opens the URL.
                        if(mTabId!=null && StaticParameter.TYPE_HOME.equals(mTabId)) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "눈여겨보는센스기획상품");
                        }else if(mTabId!=null && StaticParameter.TYPE_GOOD.equals(mTabId)){
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템기획상품");
                        }

                        mICallbackEvent.openWeb(Url);

                    }

                    @Override
                    public void OnClick(String url) {

                        Log.i("DUER","=DynamicImgSlidehProductCtl= " + url);

                        // Same tab check as the View-based click above, with the plan-level
                        // labels.
                        if(mTabId!=null && StaticParameter.TYPE_HOME.equals(mTabId)) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "눈여겨보는센스");
                        }else if(mTabId!=null && StaticParameter.TYPE_GOOD.equals(mTabId)){
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템기획전");
                        }
                        mICallbackEvent.openWeb(url);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.img_slide_h_banner_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }

        /**
         * 이미지 여러뷰 가로 슬라이드 배너
         */
        protected final class ListDynamicImgMultiSlideProductBannerViewHolder extends RecyclerView.ViewHolder {

            public DynamicSlideMultiBannerCtl depProductCtl = null;

            public ListDynamicImgMultiSlideProductBannerViewHolder(View itemView) {
                super(itemView);
                depProductCtl = new DynamicSlideMultiBannerCtl(pCon, itemView, new DynamicSlideMultiBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v, String title) {
                        // A null tag does nothing: no tracking, no page and no view log.
                        DynamicVodVo VodVo = (DynamicVodVo) v.getTag();
                        if (VodVo != null) {
                            Log.i("DUER", "=onClick ListDynamicImgMultiSlideProductBannerViewHolder=" + VodVo.LinkUrl);
                            String temp = CommonUtil.with().cyviRoContentsStringRule(title);
                            // The label is "마이템" plus the title after the tracking string rule.
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "마이템"+temp);

                            // The page opens first. The view-log URL is then reported separately.
                            mICallbackEvent.openWeb(VodVo.LinkUrl);
                            ///시청처리를 위한 Url
                            mICallbackEvent.OnUpdateLog(VodVo.broadcastSeeLogUrl);
                        }
                    }

                    @Override
                    public void OnClick(String url) {

                        // URL clicks open the page without tracking.
                        Log.i("DUER"," =ListDynamicImgMultiSlideProductBannerViewHolder= " + url);
                        mICallbackEvent.openWeb(url);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.multi_img_slide_bannr_dynamic_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }


        /**
         * 이벤트 아이콘 배너
         */
        protected final class ListDynamicTalkMapViewHolder extends RecyclerView.ViewHolder {

            public DynamicTalkMapCtl depProductCtl = null;

            public ListDynamicTalkMapViewHolder(View itemView) {
                super(itemView);
                depProductCtl = new DynamicTalkMapCtl(pCon, itemView, new DynamicTalkMapCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        String url = (String) v.getTag();
                        Log.i("DUER","=onClick ListDynamicTalkMapViewHolder= " + url);

                        // A null or empty URL is dropped, so neither tracking nor navigation
                        // happens.
                        if (url != null && !url.isEmpty()) {
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트아이콘");
                            mICallbackEvent.openWeb(url);
                        }
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.talkmap_banner_layout_top)).addView(depProductCtl.asLayoutCreate());
            }
        }

    } // END adapter class

    /**
     * Callbacks from the page to its host. pos is the page position held in mIPos, and subTab is
     * currentSubTab.
     */
    public interface ICallbackEvent {

        void OnGetMoreItemDepth(int pos, int subTab, DynamicBannerVo bannerVo);

        void OnGetMoreItemDepth(int pos);

        void OnGetMoreItemGld(int pos, int subTab, DynamicBannerVo bannerVo, String sellerNo, String bdlInfoNo, String bnnrColumnId, String imageUrl);

        void OnGetMoreItemPlan(int pos, int subTab, DynamicBannerVo bannerVo);

        void OnGetMoreItemGld(int pos, int subTab, DynamicBannerVo bannerVo);

        void OnGetMoreItem(int pos, int subTab, String DispSeq, String lowDispTrtySeq);
        void OnGetMoreItem(int pos, int subTab, String DispSeq, String lowDispTrtySeq, String TabName);

        /**
         * The last argument carries a like state in these names. The wish-list holder passes an
         * adapter position there.
         */
        void OnClickLike(int pos, int subTab, String strSlitmCd, int isLike);
        void OnClickJJim(int pos, int subTab, String strSlitmCd, int isLike);
        void OnClickAlreadyLike(int pos, int subTab, String strSlitmCd, int isLike);

        void OnMovePager();
        void OnMovePager(String strLeft);

        void OnGldClick(int pos, int subTab, DynamicBannerVo bannerVo, String first, String second);

        void OnGldTrendClick(int pos);
        void OnGldTrendClick(int pos, int subTab, String bdlInfoSeq);
        void OnGldTrendClick(int pos, int subTab, DynamicTrendBannerVo trendVo);

        void OnGetMoreTrendItem(int pos, int subTab, int maxPage, String lowTrendDispSeq);

        /**
         * Tracking entry point used before most navigations in the holders.
         */
        void setCyviRoTrackingData(int pos, String info);
        void OnRefreshMytem(int pos);
        void OnUpdateLog(String Url);
        void OnPrgessVisible(boolean vivibility);
        ///리프레시 처리
        void OnRefreshData(int pos,int subTab);
        /**
         * Every holder opens pages only through this method.
         */
        void openWeb(String url);

        void getData();
        void getUserInfo(int pos);
    }


    /**
     * FragmentActivity 에서 스크롤의 위치를 받기위한 Listener
     */
    public interface OnPageScrollListener {
        void onPageScrollListener(float pageDown);
    }
    /**
     * FragmentActivity 에서 페이지 로드 상태를 받기위한 Listener
     */
    public interface OnPageLoadListener {
        void onPageLoadListener(boolean isLoadState);
    }
}
