package com.obnevan.main.DynamicPage;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSectionTitleCtl;
import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicHtmlBannerVo;
import com.obnevan.main.DynamicVo.DynamicMSlideBannerVoArr;

import java.util.ArrayList;

/**
 * Fragment whose list shows many server-described row kinds, each rendered by its own view holder
 * type.
 */
public class DynamicFrg extends PFragment {
	
	/**
	 * Maps each row of items, or of the current sub tab's depth data when items is null or empty,
	 * to a holder type and binds it.
	 */
	private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        protected final class ListDynamicBannerViewHolder extends RecyclerView.ViewHolder {
            public DynamicBannerCtl BannerCtl = null;

            public ListDynamicBannerViewHolder(View itemView) {
                super(itemView);
                // The controller gets the fragment's context and this row's view, and reports taps
                // back through the callback.
                BannerCtl = new DynamicBannerCtl(pCon, itemView, new DynamicBannerCtl.ICallbackToFrag() {
                    @Override
                    public void OnClick(View v) {
                        // the banner's link url is kept in the view's tag
                        String linkurl = (String) v.getTag();
                        Log.i("DUER", "=ListDynamicBannerViewHolder= " + linkurl);
                        // The url goes to the fragment's callback as it is, even when the tag was
                        // null.
                        mICallbackEvent.openWeb(linkurl);
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.banner_layout_top)).addView(BannerCtl.asLayoutCreate());
            }
        }

        protected final class ListDynamicSectionTitleUnderLineViewHolder extends RecyclerView.ViewHolder {
            public DynamicSectionTitleCtl homeSectionTitleUnderLineCtl = null;

            public ListDynamicSectionTitleUnderLineViewHolder(View itemView) {
                super(itemView);
                // The same controller class as the plain section title, but built from the
                // underline row layout below.
                homeSectionTitleUnderLineCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag() {
                    // Taps on this title row do nothing.
                    @Override
                    public void OnClick(View v) {
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.section_title_layout_top))
                        .addView(homeSectionTitleUnderLineCtl.asLayoutCreate(R.layout.layout_main_tab_dynamic_section_title_row_2));
            }
        }

        protected final class ListDynamicSectionTitleViewHolder extends RecyclerView.ViewHolder {
            public DynamicSectionTitleCtl homeSectionTitleCtl = null;

            public ListDynamicSectionTitleViewHolder(View itemView) {
                super(itemView);
                homeSectionTitleCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag() {
                    // Taps on this title row do nothing.
                    @Override
                    public void OnClick(View v) {
                    }
                });
                ((FrameLayout) itemView.findViewById(R.id.section_title_layout_top))
                        .addView(homeSectionTitleCtl.asLayoutCreate());
            }
        }

        /**
         * Unlike the Etv and plain image holders, this one has no bottom line view.
         */
        protected final class ListDynamicPrgEventImgProductionViewHolder extends RecyclerView.ViewHolder {
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;

            public ListDynamicPrgEventImgProductionViewHolder(View itemView) {
                super(itemView);
                // findViewById gives null for an id the inflated layout lacks, so any of these
                // fields can stay null.
                normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
            }
        }

        protected final class ListDynamicEtvImgProductionViewHolder extends RecyclerView.ViewHolder {
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;
            public RelativeLayout bottomLine = null;

            public ListDynamicEtvImgProductionViewHolder(View itemView) {
                super(itemView);
                normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
                bottomLine = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_line);
            }
        }

        protected final class ListDynamicImgProductionViewHolder extends RecyclerView.ViewHolder {
            public ImageView normalImgView = null;
            public RelativeLayout top = null;
            public RelativeLayout bottom = null;
            public RelativeLayout bottomEx = null;
            public RelativeLayout bottomLine = null;

            public ListDynamicImgProductionViewHolder(View itemView) {
                super(itemView);
                normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
                top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
                bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
                bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
                bottomLine = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_line);
            }
        }
       
        /**
         * Holds no views and binds nothing; used for rows that need no content.
         */
        protected final class ListEmptyViewHolder extends RecyclerView.ViewHolder {

            public ListEmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Checks run in order, so a holder type that extends a later one must stay above it. Only
         * the category item and grid banner rows call gridEnabled with false; every other row,
         * including the fallback, passes true.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ListDynamicBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicBannerViewHolder(holder, position);
            } else if (holder instanceof ListEmptyViewHolder) {
                gridEnabled(holder, true);
                bindToListEmptyViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSlideViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSlideViewHolder(holder, position);
                // Logs the bound position of each slide row.
                Log.i("DUER", position);

            } else if (holder instanceof ListDynamicVodViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicVodViewHolder(holder, position);
            } else if (holder instanceof ListDynamicVodIconViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicVodIconViewHolder(holder, position);
            } else if (holder instanceof ListDynamicShortCutViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicShortCutViewHolder(holder, position);

            } else if (holder instanceof ListDynamiceEventShortCutViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEventShortCutViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTextBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTextBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSectionTitleViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSectionTitleViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTextProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTextProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicBigImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicBigImgProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicImgProductionViewHolder(holder, position);

            } else if (holder instanceof ListDynamicEtvImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEtvImgProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicCategoryItemViewHolder) {
                gridEnabled(holder, false);
                bindToListDynamicCategoryItemViewHolder(holder, position);
            } else if (holder instanceof ListDynamicGridBannerViewHolder) {
                gridEnabled(holder, false);
                bindToListDynamicGridBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicGdlHeaderViewHolder) {
                gridEnabled(holder, true);
                Log.d("nsdone","onBindViewHolder_bindToListDynamicGdlViewHolder");
                bindToListDynamicGdlViewHolder(holder, position);
            } else if (holder instanceof ListDynamicGdlContentsViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicGdlContentsViewHolder(holder, position);
            } else if (holder instanceof ListDynamicProgressViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicProgressViewHolder(holder, position);
            } else if (holder instanceof ListDynamicEventViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEventViewHolder(holder, position);
            } else if (holder instanceof ListDynamicPlanViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicPlanViewHolder(holder, position);
            } else if (holder instanceof ListDynamicHtmlViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicHtmlViewHolder(holder, position);
            } else if (holder instanceof ListFooteriewHolder) {
                gridEnabled(holder, true);
                bindToListFooteriewHolder(holder, position);
            } else if (holder instanceof ListDynamicDepthHeaderViewHolder) {
                gridEnabled(holder, true);
                Log.d("nsdone","onbindViewHolder_bindToListDynamicDepthHeaderViewHolder");
                bindToListDynamicDepthHeaderViewHolder(holder, position);
            } else if (holder instanceof ListDynamicHtmlWidthViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicHtmlWidthViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSpinnerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSpinnerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicAlarmTextBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicAlarmTextBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicDepthProductBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListListDynamicDepthProductBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicSectionTitleUnderLineViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicSectionTitleUnderLineViewHolder(holder, position);
            } else if (holder instanceof ListDynamicImgSlideProductBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicImgSlideProductBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicOnAirVodViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicOnAirVodViewHolder(holder, position);
            } else if (holder instanceof ListDynamicImgMultiSlideProductBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicImgMultiSlideProductBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTalkMapViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTalkMapViewHolder(holder, position);
            } else if (holder instanceof ListDynamicEventImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicEventImgProductionViewHolder(holder, position);
            } else if(holder instanceof ListDynamicPrgEventImgProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicPrgEventImgProductionViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTrendMainBannerViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTrendBannerViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTrendCategotyViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTrendCategoryViewHolder(holder, position);
            } else if (holder instanceof ListDynamicTrendProductionViewHolder) {
                gridEnabled(holder, true);
                bindToListDynamicTextTrendProductionViewHolder(holder, position);
            } else {
                // Any holder type not listed above is bound as an empty row.
                gridEnabled(holder, true);
                bindToListEmptyViewHolder(holder, position);
            }
        }

        /**
         * Only the cast is done, so a holder of another type reaching here throws
         * ClassCastException.
         */
        private void bindToListEmptyViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListEmptyViewHolder Viewholder = ((ListEmptyViewHolder)holder);
        }

        private void bindToListDynamicTalkMapViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicTalkMapViewHolder Viewholder = ((ListDynamicTalkMapViewHolder)holder);

            // A row whose item is not a DynamicBannerVo is left with whatever it showed before.
            if(items != null && items.isEmpty() == false && items.get(position) instanceof DynamicBannerVo) {
                bannerVo = (DynamicBannerVo) items.get(position);
                Viewholder.depProductCtl.initPage(bannerVo);
            }
        }

        /**
         * When items holds data it is the source; otherwise the same position indexes into the
         * current sub tab's depth data.
         */
        private void bindToListDynamicImgMultiSlideProductBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicMSlideBannerVoArr bannerVo;
            ListDynamicImgMultiSlideProductBannerViewHolder Viewholder = ((ListDynamicImgMultiSlideProductBannerViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicMSlideBannerVoArr){
                    bannerVo = (DynamicMSlideBannerVoArr)items.get(position);
                    // init runs before startAnimation so the animation runs over the newly set
                    // banners.
                    Viewholder.depProductCtl.init(bannerVo);
                    Viewholder.depProductCtl.startAnimation();
                }
            } else {
                // position must be within the depth list's size, or get throws
                // IndexOutOfBoundsException.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (item.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicMSlideBannerVoArr)item.get(position);
                    Viewholder.depProductCtl.init(bannerVo);
                    Viewholder.depProductCtl.startAnimation();
                }
            }
        }

        /**
         * Binds from items when it has data, else from the current sub tab's depth data at the
         * same position.
         */
        private void bindToListDynamicImgSlideProductBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicImgSlideProductBannerViewHolder Viewholder = ((ListDynamicImgSlideProductBannerViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo) items.get(position);
                    Viewholder.depProductCtl.Init(bannerVo);
                }
            } else {
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo)item.get(position);
                    Viewholder.depProductCtl.Init(bannerVo);
                }
            }
        }

        /**
         * Binds from items when it has data, else from the current sub tab's depth data; the
         * position is passed on as well.
         */
        private void bindToListListDynamicDepthProductBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicDepthProductBannerViewHolder Viewholder = ((ListDynamicDepthProductBannerViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo) items.get(position);
                    Viewholder.depProductCtl.Init(bannerVo, position);
                }
            } else {
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof  DynamicBannerVo) {
                    bannerVo = (DynamicBannerVo)item.get(position);
                    Viewholder.depProductCtl.Init(bannerVo, position);
                }
            }
        }

        /**
         * items must be non-null and hold this position; there is no fallback to depth data here.
         */
        private void bindToListDynamicAlarmTextBannerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicAlarmTextVo bannerVo;
            ListDynamicAlarmTextBannerViewHolder Viewholder = ((ListDynamicAlarmTextBannerViewHolder)holder);
            if (items.get(position) instanceof DynamicAlarmTextVo){
                bannerVo = (DynamicAlarmTextVo)items.get(position);
                Viewholder.webViewBannerCtl.Init(bannerVo);
            }

        }

        /**
         * items must be non-null and hold this position. The fragment's miPlanSpinnerPos is passed
         * along with the header data.
         */
        private void bindToListDynamicSpinnerViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicHeaderBannerVo bannerVo;
            ListDynamicSpinnerViewHolder Viewholder = ((ListDynamicSpinnerViewHolder)holder);
            if (items.get(position) instanceof DynamicHeaderBannerVo){
                bannerVo = (DynamicHeaderBannerVo)items.get(position);
                // The controller receives the stored miPlanSpinnerPos alongside the header data on
                // every bind.
                Viewholder.webViewBannerCtl.init(bannerVo ,miPlanSpinnerPos);
            }
        }

        /**
         * Takes nothing from the list; the footer controller is set up again on every bind.
         */
        private void bindToListFooteriewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListFooteriewHolder Viewholder = ((ListFooteriewHolder) holder);
            Viewholder.dynamicFooterCtl.initPage();
        }
        /**
         * Inline html is preferred over the url. When both are null or empty, neither load is
         * called.
         */
        private void bindToListDynamicHtmlWidthViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Log.d(TAG, "bindToListDynamicHtmlWidthViewHolder");
            DynamicHtmlBannerVo bannerVo;
            ListDynamicHtmlWidthViewHolder Viewholder = ((ListDynamicHtmlWidthViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo) items.get(position);
                    // For example, html "" with url set loads the url; html set with url set loads
                    // only the html.
                    if(bannerVo.html != null && bannerVo.html.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                    } else if(bannerVo.url != null && bannerVo.url.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadUrl(bannerVo.url);
                    }
                }
            } else {
                //class data 로 부터.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo)item.get(position);
                    if(bannerVo.html != null && bannerVo.html.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                    } else if(bannerVo.url != null && bannerVo.url.isEmpty() == false) {
                        Viewholder.webViewBannerCtl.setloadUrl(bannerVo.url);
                    }
                }
            }



        }

        /**
         * The html field is passed as it is, with no null or empty check, on both data paths.
         */
        private void bindToListDynamicHtmlViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicHtmlBannerVo bannerVo;
            ListDynamicHtmlViewHolder Viewholder = ((ListDynamicHtmlViewHolder)holder);
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo) items.get(position);
                    Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                }
            } else {
                //class data 로 부터.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicHtmlBannerVo) {
                    bannerVo = (DynamicHtmlBannerVo)item.get(position);
                    Viewholder.webViewBannerCtl.setloadData(bannerVo.html);
                }
            }
        }

        /**
         * items must be non-null and hold this position. The image, its url and the whole vo go to
         * the image view.
         */
        private void bindToListDynamicPlanViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DynamicBannerVo bannerVo;
            ListDynamicPlanViewHolder Viewholder = ((ListDynamicPlanViewHolder)holder);
            if (items.get(position) instanceof DynamicBannerVo){
                bannerVo = (DynamicBannerVo)items.get(position);
                Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url,bannerVo);
            }
        }
        /**
         * The cast has no type check, so the item here must be a DynamicBannerVo or a
         * ClassCastException is thrown; items must also be non-null.
         */
        private void bindToListDynamicEventViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListDynamicEventViewHolder Viewholder = ((ListDynamicEventViewHolder)holder);
            Viewholder.eventBnnrSmall.Init((DynamicBannerVo)items.get(position));
        }
        /**
         * The progress view is started on every bind, including when a recycled holder is bound
         * again.
         */
        private void bindToListDynamicProgressViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ListDynamicProgressViewHolder Viewholder = ((ListDynamicProgressViewHolder)holder);
            Viewholder.progressView.start();
        }
        /**
         * Binds from items when it has data, else from the current sub tab's depth data at the
         * same position; only DynamicBannerVo rows are drawn.
         */
        private void bindToListDynamicGdlContentsViewHolder(final RecyclerView.ViewHolder holder, int position) {


            ListDynamicGdlContentsViewHolder Viewholder = ((ListDynamicGdlContentsViewHolder)holder);
            DynamicBannerVo vo;
            if(items != null && items.isEmpty() == false) {
                if (items.get(position) instanceof DynamicBannerVo) {
                    vo = (DynamicBannerVo) items.get(position);
                    Viewholder.homeImgTxtProduct.initGLD(vo);
                }
            } else {
                //class data 로 부터.
                ArrayList<DynamicCommonVo> item =  getDepthObj(currentSubTab);
                if (  item.get(position) instanceof DynamicBannerVo) {
                    vo = (DynamicBannerVo)item.get(position);
                    Viewholder.homeImgTxtProduct.initGLD(vo);
                }
            }
        }
    }

}
