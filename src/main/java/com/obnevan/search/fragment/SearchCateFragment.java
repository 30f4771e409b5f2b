/*
 * Shows category rows as a single-choice list, with titles and counts taken from two parallel
 * resource arrays. Each row is a SearchRadioCustomLayout whose clicks go to this fragment.
 * setInflateItem builds the rows and collects them in radioList. onClick relies on that list to
 * clear every row before marking the tapped one, so at most one row stays checked.
 */
package com.obnevan.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.main.common.BaseFragment;
import com.obnevan.search.custom.SearchRadioCustomLayout;

import java.util.ArrayList;

public class SearchCateFragment extends BaseFragment implements View.OnClickListener {



    private View view;
    private Context mContext;
    ArrayList<SearchRadioCustomLayout> radioList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_tab_cate, container, false);
        mContext = view.getContext();
        setInflateItem();
        return view;
    }

    private void setInflateItem() {
        String[] dataSet = mContext.getResources().getStringArray(R.array.search_detail_tab_category_title);
        // Count i is paired with title i; a count array shorter than the title array makes the
        // loop throw ArrayIndexOutOfBoundsException.
        int[] dataSet_count = mContext.getResources().getIntArray(R.array.search_detail_tab_category_count);
        radioList = new ArrayList<SearchRadioCustomLayout>();
        LinearLayout conianer = (LinearLayout) view.findViewById(R.id.container);
        for (int i =0; i != dataSet.length; i++) {
            SearchRadioCustomLayout item = new SearchRadioCustomLayout(mContext);
            conianer.addView(item);
            item.setTitle(dataSet[i]);
            item.setCount(dataSet_count[i]);
            item.setOnClickListener(this);
            radioList.add(i, item);
        }
    }

    private void setResetRadio() {
        for (int i = 0; i < radioList.size(); i++) {
            radioList.get(i).setRadioCheck(false);
        }
    }


    @Override
    public void onClick(View v) {
        // Clearing all rows first is what makes the choice exclusive; without it, earlier
        // selections would stay checked beside the new one.
        setResetRadio();
        SearchRadioCustomLayout itemMenu = (SearchRadioCustomLayout) v;
        itemMenu.setRadioCheck(true);
    }
}
