/*
 * Fills a vertical container with checkbox rows, each showing a title and a count taken from two
 * parallel resource arrays. onCreateView inflates the layout and calls setInflateItem, which
 * creates the rows, keeps them in checkBoxList and registers this fragment as each row's click
 * listener. onClick passes each tap to the tapped row's setCheckBoxToggle.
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
import com.obnevan.search.custom.SearchCheckBoxCustomLayout;

import java.util.ArrayList;

public class SearchBrendFragment extends BaseFragment implements View.OnClickListener {



    private View view;
    private Context mContext;
    ArrayList<SearchCheckBoxCustomLayout> checkBoxList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_tab_brend, container, false);
        mContext = view.getContext();
        setInflateItem();
        return view;
    }

    private void setInflateItem() {
        String[] dataSet = mContext.getResources().getStringArray(R.array.search_detail_tab_brend_title);
        // Read in parallel with the titles: entry i is shown on row i, so this array needs at
        // least as many entries as the title array, or the loop throws
        // ArrayIndexOutOfBoundsException.
        int[] dataSet_count = mContext.getResources().getIntArray(R.array.search_detail_tab_brend_count);
        checkBoxList = new ArrayList<SearchCheckBoxCustomLayout>();
        LinearLayout conianer = (LinearLayout) view.findViewById(R.id.container);
        for (int i =0; i != dataSet.length; i++) {
            SearchCheckBoxCustomLayout item = new SearchCheckBoxCustomLayout(mContext);
            conianer.addView(item);
            item.setTitle(dataSet[i]);
            item.setCount(dataSet_count[i]);
            item.setOnClickListener(this);
            checkBoxList.add(i, item);
        }
    }

    private void setResetCheckBox() {
        for (int i = 0; i < checkBoxList.size(); i++) {
            checkBoxList.get(i).setCheckBoxCheck(false);
        }
    }


    @Override
    public void onClick(View v) {
        // The cast holds because this fragment is set as click listener only on
        // SearchCheckBoxCustomLayout rows.
        SearchCheckBoxCustomLayout itemMenu =  (SearchCheckBoxCustomLayout) v;
        itemMenu.setCheckBoxToggle();
    }
}
