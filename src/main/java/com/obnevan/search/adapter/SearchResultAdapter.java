/*
 * Feeds a staggered-grid RecyclerView of search results as one header row, one row per product
 * item and one footer row. getItemViewType classifies each position and onCreateViewHolder
 * inflates the matching layout. The ViewHolder records in Holderid which kind of row it holds, so
 * onBindViewHolder can initialise that row's custom view and set its span. Product rows use one of
 * three layouts chosen by selectViewType, which onTypeChange switches before redrawing everything.
 * The header and footer types are static, so they are shared by every instance.
 */
package com.obnevan.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnevan.R;
import com.obnevan.common.custom.FadeInImageView;
import com.obnevan.main.DynamicPage.ctl.DynamicFooterRLayout;
import com.obnevan.main.vo.MainHomeItemListVO;
import com.obnevan.search.custom.SearchListLargeItem;
import com.obnevan.search.custom.SearchListMediumItem;
import com.obnevan.search.custom.SearchListSmallItem;
import com.obnevan.search.custom.SearchResultHeader;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    public static final int VIEW_TYPE_SMALL = 0;
    public static final int VIEW_TYPE_MEDIUM = 1;
    public static final int VIEW_TYPE_LARGE = 2;
    /**
     * Equal to VIEW_TYPE_SMALL. Product rows use negative view types, so they never match it.
     */
    private static int TYPE_HEADER = 0;
    /**
     * Static and reassigned from the list size, so the most recently constructed or refreshed
     * adapter decides the footer position for all instances and for ViewHolder.
     */
    private static int TYPE_FOOTER = 3;
    private ArrayList<MainHomeItemListVO> items;
    boolean isAlreadyLoad = false;
    boolean isAlreadyChange = false;
    /**
     * 0, 1 or 2 picks the small, medium or large product layout. The same value is folded into the
     * view type of product rows.
     */
    public int selectViewType = VIEW_TYPE_SMALL;
    private Resources res;
    private Context mContext;

    public SearchResultAdapter(Context context, ArrayList<MainHomeItemListVO> items) {
        mContext = context;
        res = context.getResources();
        this.items = items;
        // The footer type is the footer's position. With 5 items there are 7 rows, and the footer
        // sits at position 6. It is recomputed in addMoreItem when the list grows.
        TYPE_FOOTER = items.size() + 1;
    }

    private void clearData() {
        for (int k = 0; k < 5; k++) {
        }
        addMoreItem();
    }

    public void onTypeChange(int cntNum) {
        selectViewType = cntNum;
        notifyDataSetChanged();
    }
    public void refresh() {
        clearData();
    }

    /**
     * The flag is set and cleared again before leaving. As a result, every call recomputes the
     * footer position from the current list size and redraws all rows.
     */
    public void addMoreItem() {
        if (!isAlreadyLoad) {
            isAlreadyLoad = true;
            isAlreadyLoad = false;
            TYPE_FOOTER = items.size() + 1;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer are matched on viewType first. Every other type inflates by the
        // current selectViewType, so a product row created after onTypeChange gets the new layout.
        int layout = 0;

        if (viewType == TYPE_HEADER) {
            layout = R.layout.layout_search_result_header;
        } else if (viewType == TYPE_FOOTER) {
            layout = R.layout.layout_main_tab_dynamic_footer;
        } else if (selectViewType == VIEW_TYPE_SMALL) {
            layout = R.layout.item_product_list_type_small;
        } else if (selectViewType == VIEW_TYPE_MEDIUM) {
            layout = R.layout.item_product_list_type_medium;
        } else if (selectViewType == VIEW_TYPE_LARGE) {
            layout = R.layout.item_product_list_type_large;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Branches on the Holderid fixed when the holder was made, not on position. Product rows
        // read selectViewType again here, which agrees with their layout because their view type
        // encodes that mode.
        if (viewHolder.Holderid == TYPE_HEADER) {
            viewHolder.header.initPage();
            gridEnabled(viewHolder, true);
        } else if (viewHolder.Holderid == TYPE_FOOTER) {
            viewHolder.dynamicFooterRLayout.initPage();
            gridEnabled(viewHolder, true);
        } else if (selectViewType == VIEW_TYPE_SMALL) {
            viewHolder.smallItem.initPage();
            gridEnabled(viewHolder, false);
        } else if (selectViewType == VIEW_TYPE_MEDIUM) {
            viewHolder.mediumItem.initPage();
            gridEnabled(viewHolder, true);
        } else if (selectViewType == VIEW_TYPE_LARGE) {
            viewHolder.largeItem.initPage();
            gridEnabled(viewHolder, true);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == TYPE_HEADER;
    }

    private boolean isPositionFooter(int position) {
        return position == TYPE_FOOTER;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Example with 3 items in small mode: position 0 is the header (0) and position 4 is the
        // footer (TYPE_FOOTER 4). Positions 1 to 3 get -1, and large mode gives them -3 instead.
        if (isPositionHeader(position))
            viewType = TYPE_HEADER;
        else if (isPositionFooter(position))
            viewType = TYPE_FOOTER;
        else {
            viewType = 10000;
            if (this.items.size() != 0) {
                // Product rows are typed by the list mode, so holders are not reused across modes.
                viewType = -1 - selectViewType;
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer, so an empty list still shows both, at
        // positions 0 and 1.
        return this.items.size() + 2;
    }

    /**
     * Small product rows take one grid column, while the header, footer and medium or large rows
     * span the full width. New params are built on each bind, replacing whatever the inflater set.
     */
    private void gridEnabled(ViewHolder viewHolder, boolean isFull) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT);
        layoutParams.setFullSpan(isFull);
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SearchResultHeader header;
        public SearchListSmallItem smallItem;
        public SearchListMediumItem mediumItem;
        public SearchListLargeItem largeItem;
        public FadeInImageView topBnnrImgView = null;
        public DynamicFooterRLayout dynamicFooterRLayout;
        /**
         * 0 for the header, the footer type at creation time for the footer, and 10000 for every
         * product row.
         */
        int Holderid;

        public ViewHolder(View itemView, int ViewType) {
            super(itemView);
            { // Header, Footer 등등 별처리를 위한 소스
                if (ViewType == TYPE_HEADER) {
                    header = (SearchResultHeader) itemView.findViewById(R.id.searchResultHeaderContainer);
                    Holderid = 0;
                } else if (ViewType == TYPE_FOOTER) {
                    // The footer view is built in code rather than found in the inflated layout,
                    // and it is not added to itemView here.
                    dynamicFooterRLayout = new DynamicFooterRLayout(itemView.getContext());
                    Holderid = TYPE_FOOTER;
                } else {
                    smallItem = (SearchListSmallItem) itemView.findViewById(R.id.smallContainer);
                    mediumItem = (SearchListMediumItem) itemView.findViewById(R.id.mediumContainer);
                    largeItem = (SearchListLargeItem) itemView.findViewById(R.id.largeContainer);
                    Holderid = 10000;
                }
            }
        }
    }
}
