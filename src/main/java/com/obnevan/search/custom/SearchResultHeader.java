/*
 * The header row of the search result list. It wires up a sort spinner, three buttons and a
 * view-type image, and reports view-type changes to its hosting context. Constructors only keep
 * the context, and initPage must run after the child views exist, because it looks them up by id,
 * binds the listener from the context and attaches a fresh spinner adapter. Each tap on the
 * view-type image advances the shared SearchResultActivity.cntNum through 0, 1 and 2, swaps the
 * icon and passes the new value to the listener.
 */
package com.obnevan.search.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.search.SearchResultActivity;

public class SearchResultHeader extends RelativeLayout implements View.OnClickListener {

    Context mContext;
    Spinner mLeftSpinner;
    ImageView mListViewTypeImage;

    private OnViewTypeChangeListener mOnViewTypeChangeListener;

    int listViewType = 0;
    int num = 0;

    public SearchResultHeader(Context context) {
        super(context);
        mContext = context;
    }

    public SearchResultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SearchResultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchResultHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public void initPage() {
        // initBtn runs first, so the listener is taken from the context before any click can reach
        // setListViewType.
        initBtn();
        initSpinner();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initSpinner() {

        String[] data = getResources().getStringArray(R.array.result_list_spinner);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(mContext, R.layout.item_home_tab_goodeal_spinner_dropdown, data);

        mLeftSpinner = (Spinner) findViewById(R.id.leftSpinner);
        mLeftSpinner.setAdapter(spinnerAdapter);

        spinnerAdapter.setDropDownViewResource(R.layout.item_home_tab_goodeal_spinner);
        // Each initPage call builds a new adapter and a new selection listener. After every
        // rebind, the first selection callback is therefore skipped again.
        mLeftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean mInitialSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner also reports its first automatic selection after layout, so that first
                // call is skipped and no toast appears without user input.
                if (mInitialSelection) {
                    mInitialSelection = false;
                    return;
                }
                String item = parent.getItemAtPosition(position).toString();
                Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initBtn() {
        onAttach(mContext);
        mListViewTypeImage = (ImageView) findViewById(R.id.viewTypeImage);

        TextView mCategoryBtn = (TextView) findViewById(R.id.categoryBtn);
        TextView mBrendBtn = (TextView) findViewById(R.id.brendBtn);
        TextView mDedailBtnBtn = (TextView) findViewById(R.id.dedailBtnBtn);

        mCategoryBtn.setOnClickListener(this);
        mBrendBtn.setOnClickListener(this);
        mDedailBtnBtn.setOnClickListener(this);
        mListViewTypeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int btn = v.getId();
        switch (btn) {
            case R.id.viewTypeImage:
                // Wraps around after the large mode: 2 becomes (2+1)%3 = 0, so the index always
                // stays valid for the icon array below.
                SearchResultActivity.cntNum = (SearchResultActivity.cntNum + 1) % 3;
                Log.e(SearchResultActivity.cntNum + "__");
                setListViewType();
                break;
        }
    }

    private void setListViewType() {
        int[] iv = new int[]{
                R.drawable.ic_search_result_viewtype_small,
                R.drawable.ic_search_result_viewtype_medium,
                R.drawable.ic_search_result_viewtype_large
        };
        // cntNum is static and shared, so the icon reflects whatever value the activity class
        // holds. The listener receives a value in the same 0 to 2 range that SearchResultAdapter's
        // VIEW_TYPE constants use.
        mListViewTypeImage.setImageResource(iv[SearchResultActivity.cntNum]);
        mOnViewTypeChangeListener.onViewTypeChangeListener(SearchResultActivity.cntNum);
    }

    /**
     * 상위 엑티비티 핸들러 - 뷰타입 버튼 이벤트를 파라미터로 넘겨줌
     *
     * @param context
     */
    public void onAttach(Context context) {
        try {
            // Succeeds only if the context implements OnViewTypeChangeListener. Otherwise the cast
            // fails and a ClassCastException with a descriptive message is rethrown.
            mOnViewTypeChangeListener = (OnViewTypeChangeListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString() + " must implement OnArticleSelectedListener");
        }
    }

    /**
     * Implemented by the context the header lives in. It receives the new view mode after each tap
     * on the view-type image.
     */
    public interface OnViewTypeChangeListener {
        void onViewTypeChangeListener(int viewType);
    }
}
