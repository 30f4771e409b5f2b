/*
 * Builds the bottom sliding panel's content: four spinners that share one fixed list of entries,
 * and a recycler list of placeholder rows. The "type" argument, which must be present, decides in
 * setType which spinners are hidden and how many rows setData creates. The calls in onCreateView
 * must keep their order: spinners are found before setType hides them, listMax is set before
 * setData reads it, and items is filled before initList hands it to the adapter.
 */
package com.obnevan.productDetail.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.productDetail.adapter.ProductSimpleListAdapter;
import com.obnevan.productDetail.dao.ProductSimpleData;

import java.util.ArrayList;
import java.util.List;

public class ProductBottomDrawerFragment extends Fragment {

    private View view;
    private Context mContext;
    private String type;
    /**
     * Row count for setData; stays 1 when the type matches none of the cases in setType.
     */
    private int listMax =1;

    Spinner mProductName,mOption0,mOption1,mOption2;
    RecyclerView recyclerView;
    List<ProductSimpleData> items;

    public static ProductBottomDrawerFragment newInstance() {
        return new ProductBottomDrawerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_product_simplemenu_data, container, false);
        mContext = view.getContext();
        // The arguments must be present and hold a "type" string, because switching on a null
        // String in setType throws.
        type = getArguments().getString("type");
        Log.e("TTT", type);
        initSpinner();
        setType();
        setData();
        initList();

        assert view != null;
        return view;
    }

    private void setType() {
        // Each type hides a fixed set of spinners and sets the row count: type1 and type6 keep
        // three spinners and no rows, type4 keeps only the product spinner with no rows, and type2
        // and type3 hide all four and show one row. Unmatched values change nothing.
        switch (type) {
            case "type1":
                mOption2.setVisibility(View.GONE);
                listMax=0;
                break;
            case "type2":
                mProductName.setVisibility(View.GONE);
                mOption0.setVisibility(View.GONE);
                mOption1.setVisibility(View.GONE);
                mOption2.setVisibility(View.GONE);
                listMax=1;
                break;
            case "type3":
                mProductName.setVisibility(View.GONE);
                mOption0.setVisibility(View.GONE);
                mOption1.setVisibility(View.GONE);
                mOption2.setVisibility(View.GONE);
                listMax=1;
                break;
            case "type4":
                mOption0.setVisibility(View.GONE);
                mOption1.setVisibility(View.GONE);
                mOption2.setVisibility(View.GONE);
                listMax=0;
                break;
            case "type5":
                mOption0.setVisibility(View.GONE);
                mOption1.setVisibility(View.GONE);
                mOption2.setVisibility(View.GONE);
                listMax=1;
                break;
            case "type6":
                mOption2.setVisibility(View.GONE);
                listMax=0;
                break;
            case "type7":
                mOption1.setVisibility(View.GONE);
                mOption2.setVisibility(View.GONE);
                listMax=0;
                break;
        }
    }

    private void initSpinner() {
        mProductName = (Spinner) view.findViewById(R.id.productName);
        mOption0 = (Spinner) view.findViewById(R.id.option0);
        mOption1 = (Spinner) view.findViewById(R.id.option1);
        mOption2 = (Spinner) view.findViewById(R.id.option2);

        ArrayList<String> data = new ArrayList<String>();
        data.add("검색어1");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어1");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어1");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어1");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");
        data.add("검색어2");
        data.add("검색어3");

        // One adapter instance backs all four spinners, so they always show the same entries.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(view.getContext(), android.R.layout.simple_list_item_1, data);
        mProductName.setAdapter(spinnerAdapter);
        mOption0.setAdapter(spinnerAdapter);
        mOption1.setAdapter(spinnerAdapter);
        mOption2.setAdapter(spinnerAdapter);
    }

    private void initList() {
        recyclerView = (RecyclerView) view.findViewById(R.id.simpleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // items must already be filled by setData, since the adapter is built on this list.
        recyclerView.setAdapter(new ProductSimpleListAdapter(items));
    }

    private void setData() {
        items = new ArrayList<>();
        // Creates listMax rows, 0 or 1 for the known types, each labelled with its index.
        for (int i = 0; i < listMax; i++) {
            items.add(new ProductSimpleData("I am ImageView layout #" + i));
        }
    }
}
