/*
 * Builds a list of checkbox rows from a string-array resource and passes taps on each row back to
 * that row. onCreateView inflates the layout and stores its context, then setInflateItem creates
 * one SearchCheckBoxCustomLayout per title, adds it to the container and to checkBoxList, and
 * registers this fragment as its click listener. onClick then calls setCheckBoxToggle on whichever
 * row was tapped.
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

public class SearchBenefitFragment extends BaseFragment implements View.OnClickListener {



    private View view;
    private Context mContext;
    ArrayList<SearchCheckBoxCustomLayout> checkBoxList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_tab_benefit, container, false);
        mContext = view.getContext();
        setInflateItem();
        return view;
    }

    private void setInflateItem() {
        String[] dataSet = mContext.getResources().getStringArray(R.array.search_detail_tab_benefit_title);
        // The list is recreated on every onCreateView, so it holds only the rows of the current
        // view.
        checkBoxList = new ArrayList<SearchCheckBoxCustomLayout>();
        LinearLayout conianer = (LinearLayout) view.findViewById(R.id.container);
        for (int i =0; i != dataSet.length; i++) {
            SearchCheckBoxCustomLayout item = new SearchCheckBoxCustomLayout(mContext);
            conianer.addView(item);
            item.setTitle(dataSet[i]);
            item.setOnClickListener(this);
            // Because i always equals the list size at this point, add(i, item) appends, so list
            // index matches resource index; an empty title array yields no rows.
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
        SearchCheckBoxCustomLayout itemMenu =  (SearchCheckBoxCustomLayout) v;
        itemMenu.setCheckBoxToggle();
    }
}
