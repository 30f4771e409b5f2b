/*
 * Search result screen built inside the drawer base activity's content container. On create it
 * shows the incoming "data" extra as a toast, fills the toolbar spinner, and sets up a
 * swipe-to-refresh, two-column staggered grid. Item spacing comes from an inner decoration that
 * offsets only small-item views. When the header reports a view type, the adapter is switched and
 * the recycler gets a grid or list layout manager to match.
 */
package com.obnevan.search;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.lib.Log;
import com.obnevan.productDetail.fragment.ProductDetailWebViewFragment;
import com.obnevan.search.adapter.SearchResultAdapter;
import com.obnevan.search.custom.SearchListSmallItem;
import com.obnevan.search.custom.SearchResultHeader;
import com.obnevan.system.utils.Util;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * 검색 결과 액티비티
 */
public class SearchResultActivity extends BaseDrawerActivity implements ProductDetailWebViewFragment.OnPageLoadListener, SwipeRefreshLayout.OnRefreshListener, SearchResultHeader.OnViewTypeChangeListener {

    public static int cntNum = 0;
    SwipeRefreshLayout refreshLayout;
    SearchResultAdapter mAdapter;

    RecyclerView mRecyclerView;
    StaggeredGridLayoutManager mLayoutManager;

    Spinner titleSpinner;
    ArrayAdapter<String> spinnerAdapter;

    int totalItemCount;
    int pastVisiblesItems;


    int visibleItemCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent();
    }

    /**
     * The layout must be inflated into R.id.content before the init methods run, because each one
     * looks up views from that layout with findViewById.
     */
    private void inflateContent() {
        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_searchresult, mainContentContainer, true);

        initDataReceive();
        initToolbar_Spinner();
        initRecycleList();
    }

    /**
     * Back navigation comes from the arrow-state icon, which closes the screen on click.
     */
    @Override
    public void initToolbar_Main() {
        isNavigationBackButton = false;
        initInfalteToolbar("toolbar_searchresult");
        initToolbar(false);
        setDisplayTitleText(false);

        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initDataReceive() {
        // The "data" extra is only shown in a long toast; a missing extra shows "null___".
        String data = getIntent().getStringExtra("data");
        Toast.makeText(getApplication(), data + "___", Toast.LENGTH_LONG).show();
    }

    /**
     * The spinner holds three fixed labels, and its selection listener only reads the chosen
     * label.
     */
    private void initToolbar_Spinner() {
        ArrayList<String> data = new ArrayList<>();
        data.add("검색어1");
        data.add("검색어2");
        data.add("검색어3");

        spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_home_tab_goodeal_spinner_dropdown, data);

        titleSpinner = (Spinner) findViewById(R.id.searchResultSpinner);

        titleSpinner.setAdapter(spinnerAdapter);

        // The dropdown resource is set after setAdapter; the adapter picks it up when the dropdown
        // list is next built.
        spinnerAdapter.setDropDownViewResource(R.layout.item_home_tab_goodeal_spinner);
        titleSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String name = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The refresh spinner is tinted with the CategorySection colour, and item add, remove and
     * change animations each last 300 ms.
     */
    private void initRecycleList() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Util.getColor(this, R.color.CategorySection));

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setItemAnimator(new SlideInUpAnimator());

        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        mRecyclerView.getItemAnimator().setChangeDuration(300);

        mRecyclerView.setHasFixedSize(true);
        mAdapter = new SearchResultAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // The grid uses two columns; the decoration's first argument below must match this span
        // count for its column maths to line up.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);

        // Spacing is 8 dp converted to pixels for the device, with edges included, so outer
        // margins equal the gap between columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.convertDpToPx(this, 8.0F), true));// 2 is column number

    }

    /**
     * The refresh indicator is cleared after a fixed 300 ms, however long the adapter's refresh
     * takes.
     */
    @Override
    public void onRefresh() {

        mAdapter.refresh();

        refreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }

        }, 300);

    }


    /**
     * Splits a fixed spacing between neighbouring columns so every column keeps the same width
     * while the gaps between them stay equal.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Log.e("view : " + view.getClass());
            // Views of any other class get no offsets, so headers or other row types sit flush.
            if (view instanceof SearchListSmallItem) {
                int position = parent.getChildAdapterPosition(view); // item position
                // The column is taken as the adapter position modulo spanCount, so with two
                // columns even positions are treated as left and odd positions as right.
                int column = position % spanCount; // item column

                if (includeEdge) {
                    // With spacing 16 and two columns, column 0 gets left 16 and right 8, and
                    // column 1 gets left 8 and right 16, so the middle gap is 8+8=16. Integer
                    // division with odd spacing 15 gives 15/7 and 8/15, and the gap is still 15.
                    outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                    // Only the first row gets a top margin; lower rows are separated by the bottom
                    // margin of the row above.
                    if (position < spanCount) { // top edge
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing; // item bottom
                } else {
                    // Without edges, spacing 16 gives column 0 left 0, right 8 and column 1 left
                    // 8, right 0, so only the inner gap of 16 remains.
                    outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                    outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                    if (position >= spanCount) {
                        outRect.top = spacing; // item top
                    }
                }
            }
        }
    }

    /**
     * The shared main menu is reused, with the search-clear and QR items removed for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.removeItem(R.id.action_search_clear);
        menu.removeItem(R.id.action_qr);
        return true;
    }

    @Override
    public void onPageLoadListener(boolean isPageLoad) {

    }

    /**
     * The views are cleared and the adapter set again so existing rows are recreated for the new
     * type rather than reused.
     */
    @Override
    public void onViewTypeChangeListener(int viewtype) {
        mAdapter.onTypeChange(viewtype);
        mRecyclerView.removeAllViewsInLayout();
        mRecyclerView.setAdapter(mAdapter);
        // Type 0 gives a two-column grid, types 1 and 2 a single-column list, and any other value
        // keeps the current layout manager.
        if (viewtype == 0) {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else if (viewtype == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else if (viewtype == 2) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }



}
