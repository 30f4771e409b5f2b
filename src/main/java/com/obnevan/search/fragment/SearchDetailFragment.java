/*
 * Renders a grid of color swatches from a string array of color codes and keeps one swatch active
 * at a time. setInflateItem parses each code, creates an inactive SearchColorPicCustomLayout for
 * each entry and stores it in colorList. onClick deactivates every swatch in that list, then
 * activates the one that was tapped.
 */
package com.obnevan.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.obnevan.R;
import com.obnevan.main.common.BaseFragment;
import com.obnevan.search.custom.SearchColorPicCustomLayout;

import java.util.ArrayList;

public class SearchDetailFragment extends BaseFragment implements View.OnClickListener {


	
    private View view;
    private Context mContext;
    ArrayList<SearchColorPicCustomLayout> colorList;








	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_tab_detail, container, false);
        mContext = view.getContext();
        setInflateItem();
        return view;
	}

    private void setInflateItem() {
        String[] dataSet = mContext.getResources().getStringArray(R.array.searchDetailColorPicker);
        colorList = new ArrayList<SearchColorPicCustomLayout>();
        GridLayout conianer = (GridLayout) view.findViewById(R.id.colorContainer);
        for (int i =0; i != dataSet.length; i++) {
            SearchColorPicCustomLayout item = new SearchColorPicCustomLayout(mContext);
            conianer.addView(item);
            item.setActive(false);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any string it cannot parse, so every array entry must
            // be in such a form.
            item.setColor(Color.parseColor(dataSet[i]));
            item.setOnClickListener(this);
            // Only the first two swatches get a border; they are chosen by position, not by their
            // color value.
            if(i == 0 || i == 1 )item.setBorder();
            colorList.add(i, item);
        }
    }

    private void setResetActive() {
        for (int i = 0; i < colorList.size(); i++) {
            colorList.get(i).setActive(false);
        }
    }


    @Override
    public void onClick(View v) {
        setResetActive();
        SearchColorPicCustomLayout itemMenu =  (SearchColorPicCustomLayout) v;
        itemMenu.setActive(true);

    }
}
