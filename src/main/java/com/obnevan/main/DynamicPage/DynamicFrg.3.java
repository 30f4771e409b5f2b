package com.obnevan.main.DynamicPage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSectionTitleCtl;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment whose RecyclerView rows come either from the flat list `items` or from a per-sub-tab
 * list in `mGldHashMap`. Each row's view type equals the row's `typeId`, and `onCreateViewHolder`
 * maps each type to a layout.
 */
public class DynamicFrg extends PFragment
{
    /**
     * Key into `mGldHashMap` used by `getDepthObj` for both the row count and the row types.
     * Starts at the first sub-tab, 0.
     */
    private int currentSubTab = 0;

    // Common Param Set
    private String mTabId = null;

    // Common Param Set
    private ArrayList<DynamicCommonVo> items = new ArrayList<>();
    /**
     * Per-sub-tab row lists keyed by sub-tab index. Row types are read from here only while
     * `items` is empty.
     */
    private HashMap<Integer, ArrayList<DynamicCommonVo>> mGldHashMap = new HashMap<>();

    /**
     * Adapter that serves both sources. `getItemCount` picks the source by `mTabId`, but
     * `getItemViewType` picks it by whether `items` is empty, so both must agree for positions to
     * line up.
     */
    private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Unknown type ids fall back to 9001 (empty row)
        @Override
        public int getItemViewType(int position) {
            // Also the result when both `items` and `mGldHashMap` are empty. It then inflates the
            // header-space layout through `ListEmptyViewHolder`.
            int result = 9001;

            // A non-empty `items` always wins over `mGldHashMap`, whatever `mTabId` says.
            if((items != null && !items.isEmpty())){
                // Every id accepted here has a matching branch in `onCreateViewHolder`. A new id
                // has to be added in both places, or it renders as an empty row.
                if(items.get(position).typeId == 100){
                    result = 100;

                }else if(items.get(position).typeId == 101){
                    result = 101;

                }else if(items.get(position).typeId == 102){
                    result = 102;

                }else if(items.get(position).typeId == 119){
                    result = 119;

                }else if(items.get(position).typeId == 103){
                    result = 103;

                }else if(items.get(position).typeId == 124){
                    result = 124;

                }else if(items.get(position).typeId == 104){
                    result = 104;

                }else if(items.get(position).typeId == 105){
                    result = 105;

                }else if(items.get(position).typeId == 117){
                    result = 117;

                }else if(items.get(position).typeId == 118){
                    result = 118;

                }else if(items.get(position).typeId == 120){
                    result = 120;

                }else if(items.get(position).typeId == 106){
                    result = 106;

                }else if(items.get(position).typeId == 107){
                    result = 107;

                }else if(items.get(position).typeId == 125){
                    result = 125;

                }else if(items.get(position).typeId == 122){
                    result = 122;

                }else if(items.get(position).typeId == 123) {
                    result = 123;

                }else if(items.get(position).typeId == 108){
                    result = 108;

                }else if(items.get(position).typeId == 109){
                    result = 109;

                }else if(items.get(position).typeId == 110){
                    result = 110;

                }else if(items.get(position).typeId == 111){
                    result = 111;

                }else if(items.get(position).typeId == 306){
                    // 306 is the only type whose inflated row gets a fixed view id. See
                    // `onCreateViewHolder`.
                    result = 306;

                }else if(items.get(position).typeId == 121){
                    result = 121;

                }else if(items.get(position).typeId == 301){
                    result = 301;

                }else if(items.get(position).typeId == 9002){
                    result = 9002;

                }else if(items.get(position).typeId == 302){
                    result = 302;

                }else if(items.get(position).typeId == 112){
                    result = 112;

                }else if(items.get(position).typeId == 9003){
                    result = 9003;

                }else if(items.get(position).typeId == 113){
                    result = 113;

                }else if(items.get(position).typeId == 114){
                    result = 114;

                }else if(items.get(position).typeId == 115){
                    result = 115;

                }else if(items.get(position).typeId == 116){
                    result = 116;

                }else if(items.get(position).typeId == 305){
                    result = 305;

                }else if(items.get(position).typeId == 401){
                    result = 401;

                }else if(items.get(position).typeId == 402){
                    result = 402;

                }else if(items.get(position).typeId == 403){
                    result = 403;
                }

            }else if((mGldHashMap != null && !mGldHashMap.isEmpty())){
                // Same list `getItemCount` sizes for the 2-depth, good and trend tabs, so
                // `position` is bounded by `os.size()`.
                ArrayList<DynamicCommonVo> os = getDepthObj(currentSubTab);

                // Only this smaller set is recognised for sub-tab rows. Flat-list ids such as 100
                // or 102 fall back to 9001 here.
                if (os.get(position).typeId == 101){
                    result = 101;

                }else if (os.get(position).typeId == 112){
                    result = 112;

                }else if (os.get(position).typeId == 304){
                    // 304 is accepted only from the sub-tab lists, never from `items`.
                    result = 304;

                }else if (os.get(position).typeId == 107){
                    result = 107;

                }else if(os.get(position).typeId == 9003){
                    result = 9003;

                }else if(os.get(position).typeId == 9002){
                    result = 9002;

                }else if(os.get(position).typeId == 305){
                    result = 305;

                }else if(os.get(position).typeId == 118){
                    result = 118;

                }else if(os.get(position).typeId == 120){
                    result = 120;

                }else if(os.get(position).typeId == 113){
                    result = 113;

                }else if(os.get(position).typeId == 125){
                    result = 125;

                }else if(os.get(position).typeId == 403){
                    result = 403;

                }else if(os.get(position).typeId == 402){
                    result = 402;

                }else if(os.get(position).typeId == 401){
                    result = 401;

                }else if(os.get(position).typeId == 306){
                    result = 306;

                }else if(os.get(position).typeId == 301){
                    result = 301;
                }
            }

            return result;
        }

        @Override
        public long getItemId(int position) {
            // The id always comes from `items`, even when the count comes from the sub-tab list.
            // Two rows with equal `hashCode` values get the same id.
            return items.get(position).hashCode();
        }

        @Override
        public int getItemCount() {
            // Stays 0 while `mTabId` is null or empty, so nothing is shown until a tab id is set.
            int result = 0;

            if(mTabId != null && !mTabId.isEmpty()){
                // These three tab ids read from the current sub-tab list. Every other tab id reads
                // from `items`.
                if(mTabId.equals(StaticParameter.TYPE_2DEPTH) || mTabId.equals(StaticParameter.TYPE_GOOD) || mTabId.equals(StaticParameter.TYPE_TREND)){
                    ArrayList<DynamicCommonVo> os = getDepthObj(currentSubTab);

                    // A missing or empty sub-tab list counts as zero rows rather than failing.
                    if(os != null && !os.isEmpty()){
                        result = os.size();
                    }
                }else{
                    if(items != null && !items.isEmpty()){
                        result = items.size();
                    }
                }
            }

            return result;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Several types share one layout and differ only in holder class. 102/119, 103/124,
            // 105/117, 108/302, 304/306 and 402/403 are the pairs.
            RecyclerView.ViewHolder result;

            if (viewType == 100) {
                // `attachToRoot` is false because RecyclerView attaches the row itself. Attaching
                // here would add the row to the parent twice.
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_top_bnnr_list, viewGroup, false);
                result = new ListDynamicBannerViewHolder(row);

            }else if(viewType == 101){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_list, viewGroup, false);
                result = new ListDynamicSlideViewHolder(row);

            }else if(viewType == 102){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_vod_product, viewGroup, false);
                result = new ListDynamicVodViewHolder(row);

            }else if(viewType == 119){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_vod_product, viewGroup, false);
                result = new ListDynamicOnAirVodViewHolder(row);

            }else if(viewType == 103){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_short_cut, viewGroup, false);
                result = new ListDynamicShortCutViewHolder(row);

            }else if(viewType == 124){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_short_cut, viewGroup, false);
                result = new ListDynamiceEventShortCutViewHolder(row);

            } else if(viewType == 104){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_txt_bnnr, viewGroup, false);
                result = new ListDynamicTextBannerViewHolder(row);

            }else if(viewType == 105){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_section_title, viewGroup, false);
                result = new ListDynamicSectionTitleViewHolder(row);

            }else if(viewType == 117){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_section_title, viewGroup, false);
                result = new ListDynamicSectionTitleUnderLineViewHolder(row);

            }else if(viewType == 106){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_txt_product, viewGroup, false);
                result = new ListDynamicTextProductionViewHolder(row);

            }else if(viewType == 110){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_big_img_product_bnnr, viewGroup, false);
                result = new ListDynamicBigImgProductionViewHolder(row);

            }else if(viewType == 107){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_product_bnnr, viewGroup, false);
                result = new ListDynamicImgProductionViewHolder(row);

            }else if(viewType == 125){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_etv_img_product_bnnr, viewGroup, false);
                result = new ListDynamicEtvImgProductionViewHolder(row);

            }else if(viewType == 122){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_event_bigimg_bnnr, viewGroup, false);
                result = new ListDynamicEventImgProductionViewHolder(row);

            }else if(viewType == 123){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_prgevent_product_bnnr, viewGroup, false);
                result = new ListDynamicPrgEventImgProductionViewHolder(row);

            }else if(viewType == 109){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_item, viewGroup, false);
                result = new ListDynamicCategoryItemViewHolder(row);

            }else if(viewType == 108){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_bnnr, viewGroup, false);
                result = new ListDynamicGridBannerViewHolder(row);

            }else if(viewType == 9003){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_footer, viewGroup, false);
                result = new ListFooteriewHolder(row);

            }else if(viewType == 306){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_goodeal_header, viewGroup, false);
                // This id is set only for 306, not for 304 even though 304 inflates the same
                // layout. Lookups by `gdlHeaderLayout` therefore find only the 306 header row.
                row.setId(R.id.gdlHeaderLayout);

                result = new ListDynamicGdlHeaderViewHolder(row);

            }else if(viewType == 301){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_goodeal_img_txt_product, viewGroup, false);
                result = new ListDynamicGdlContentsViewHolder(row);

            }else if(viewType == 302){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_bnnr, viewGroup, false);
                result = new ListDynamicPlanViewHolder(row);

            }else if(viewType == 9002){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bottom_loading_indicator, viewGroup, false);
                result = new ListDynamicProgressViewHolder(row);

            }else if(viewType == 111){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_event_img_txt_product, viewGroup, false);
                result = new ListDynamicEventViewHolder(row);

            }else if(viewType == 112){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_html_bnnr_list, viewGroup, false);
                result = new ListDynamicHtmlViewHolder(row);

            }else if(viewType == 113){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_html_bnnr_dynamic_width_list, viewGroup, false);
                result = new ListDynamicHtmlWidthViewHolder(row);

            }else if(viewType == 304){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_goodeal_header, viewGroup, false);
                result = new ListDynamicDepthHeaderViewHolder(row);

            }else if(viewType == 114){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_vod_icon_product, viewGroup, false);
                result = new ListDynamicVodIconViewHolder(row);

            }else if(viewType == 115){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_spinner, viewGroup, false);
                result = new ListDynamicSpinnerViewHolder(row);

            }else if(viewType == 116){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_alarm_txt_bnnr, viewGroup, false);
                result = new ListDynamicAlarmTextBannerViewHolder(row);

            }else if(viewType == 305){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_dep_product, viewGroup, false);
                result = new ListDynamicDepthProductBannerViewHolder(row);

            }else if(viewType == 118){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_slide_h_product_bnnr, viewGroup, false);
                result = new ListDynamicImgSlideProductBannerViewHolder(row);

            }else if(viewType == 120){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_multi_img_slide_bnnr, viewGroup, false);
                result = new ListDynamicImgMultiSlideProductBannerViewHolder(row);

            }else if(viewType == 121){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_category_talkmap, viewGroup, false);
                result = new ListDynamicTalkMapViewHolder(row);

            }else if(viewType == 401){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_trend_top_bnnr_list, viewGroup, false);
                result = new ListDynamicTrendMainBannerViewHolder(row);

            }else if(viewType == 402){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_txt_trend_product, viewGroup, false);
                result = new ListDynamicTrendCategotyViewHolder(row);

            }else if(viewType == 403){
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_txt_trend_product, viewGroup, false);
                result = new ListDynamicTrendProductionViewHolder(row);

            }else{
                // Catch-all for 9001 and any type without a branch above, so unknown ids render as
                // a spacer instead of throwing.
                View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_top_header_space, viewGroup, false);
                result = new ListEmptyViewHolder(row);
            }

            return result;
        }

        /**
         * Holder with no bound views, used for the spacer row.
         */
        protected final class ListEmptyViewHolder extends RecyclerView.ViewHolder {
            public ListEmptyViewHolder(View itemView){
                super(itemView);
            }
        }

        /**
         * Holds one `DynamicBannerCtl` per row. The control's layout is built once when the holder
         * is created and reused on every rebind.
         */
        protected final class ListDynamicBannerViewHolder extends RecyclerView.ViewHolder {
            public DynamicBannerCtl BannerCtl = null;

            public ListDynamicBannerViewHolder(View itemView) {
                super(itemView);

                // Banner
                BannerCtl = new DynamicBannerCtl(pCon, itemView, new DynamicBannerCtl.ICallbackToFrag(){
                    @Override
                    public void OnClick(View v) {
                        // The clicked view's tag must be a String link. Any other tag type throws
                        // `ClassCastException` here.
                        String linkurl = (String)v.getTag();
                        Log.i("DUER","=ListDynamicBannerViewHolder= " +linkurl);
                        // Opening the link is handed to the fragment's callback rather than
                        // handled in the holder.
                        mICallbackEvent.openWeb(linkurl);
                    }
                });

                // The banner layout is added into this container once per holder. Adding it again
                // on rebind would stack duplicate banners.
                FrameLayout linearContainerLeft = (FrameLayout)itemView.findViewById(R.id.banner_layout_top);
                linearContainerLeft.addView(BannerCtl.asLayoutCreate());
            }
        }

        /**
         * Row shown for type 9002, holding the bottom loading indicator.
         */
        protected final class ListDynamicProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressView progressView = null;

            public ListDynamicProgressViewHolder(View itemView) {
                super(itemView);

                progressView = (ProgressView)itemView.findViewById(R.id.progress_pv_circular_inout);
            }
        }

        /**
         * Caches the image and the padding containers so binding can show or hide spacing without
         * repeated lookups.
         */
        protected final class ListDynamicPrgEventImgProductionViewHolder extends RecyclerView.ViewHolder {
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;

            public ListDynamicPrgEventImgProductionViewHolder(View itemView) {
                super(itemView);

                normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
                // The padding ids must be `RelativeLayout`s in this layout, or these casts throw.
                top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
            }
        }

        /**
         * Same fields as the program-event holder plus `bottomLine`, which is looked up from the
         * same layout as the other padding views.
         */
        protected final class ListDynamicEtvImgProductionViewHolder extends RecyclerView.ViewHolder {
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;
            public RelativeLayout bottomLine = null;

            public ListDynamicEtvImgProductionViewHolder(View itemView) {
                super(itemView);

                normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
                bottomLine = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_line);
            }
        }

        /**
         * Section title row. Its click callback is empty, so taps on the title do nothing.
         */
        protected final class ListDynamicSectionTitleViewHolder extends RecyclerView.ViewHolder {
            public DynamicSectionTitleCtl homeSectionTitleCtl = null;

            public ListDynamicSectionTitleViewHolder(View itemView) {
                super(itemView);

                // Section title
                homeSectionTitleCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag(){
                    @Override
                    public void OnClick(View v) {

                    }
                });

                // The title layout is added once per holder, when it is created.
                FrameLayout linearContainerLeft = (FrameLayout)itemView.findViewById(R.id.section_title_layout_top);
                linearContainerLeft.addView(homeSectionTitleCtl.asLayoutCreate());
            }
        }

        /**
         * Same control as the plain section title, but built from the row_2 layout. 105 and 117
         * share the outer layout and differ only in this inner row.
         */
        protected final class ListDynamicSectionTitleUnderLineViewHolder extends RecyclerView.ViewHolder {
            public DynamicSectionTitleCtl homeSectionTitleUnderLineCtl = null;

            public ListDynamicSectionTitleUnderLineViewHolder(View itemView) {
                super(itemView);

                // Section title with underline
                homeSectionTitleUnderLineCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag(){
                    @Override
                    public void OnClick(View v) {

                    }
                });

                FrameLayout linearContainerLeft = (FrameLayout)itemView.findViewById(R.id.section_title_layout_top);
                // Passing a layout here selects the underline row. The plain title holder calls
                // `asLayoutCreate` with no argument.
                linearContainerLeft.addView(homeSectionTitleUnderLineCtl.asLayoutCreate(R.layout.layout_main_tab_dynamic_section_title_row_2));
            }
        }

    }
}
