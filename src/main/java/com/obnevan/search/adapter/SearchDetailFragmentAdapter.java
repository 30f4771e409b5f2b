/*
 * Supplies the pages of a tabbed pager, one page per title string. The first four positions map to
 * fixed search-filter fragments, and any later position gets a generic BaseFragment. getItem
 * builds each of the four fixed fragments at most once and keeps it in a map for later requests,
 * while page titles come straight from the array passed in.
 */
package com.obnevan.search.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obnevan.common.fragment.ProgressBarCircleFragment;
import com.obnevan.main.common.BaseFragment;
import com.obnevan.search.fragment.SearchBenefitFragment;
import com.obnevan.search.fragment.SearchBrendFragment;
import com.obnevan.search.fragment.SearchCateFragment;
import com.obnevan.search.fragment.SearchDetailFragment;

import java.util.HashMap;

public class SearchDetailFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Static, so every adapter instance shares it and each constructor overwrites it. The page
     * count itself comes from the title array, not from this value.
     */
    private static int NUM_ITEMS = 1;
    private ProgressBarCircleFragment progressBarCircleFragment = null;
    private Context context;
    private String[] items;
    /**
     * Caches the fragments for positions 0 to 3 under fixed string keys. Entries are only ever
     * added, never removed.
     */
    private HashMap<String, Fragment> fragmentHashMap = new HashMap<String, Fragment>();

    public SearchDetailFragmentAdapter(FragmentManager fragmentManager, Context context, int item_count, String[] title) {
        super(fragmentManager);
        NUM_ITEMS = item_count;
        this.context = context;
        items = title;
    }

    /**
     * Differs from the first constructor only in also storing the progress fragment.
     */
    public SearchDetailFragmentAdapter(FragmentManager fragmentManager, Context context, int item_count, String[] title, ProgressBarCircleFragment progressBarCircleFragment) {
        super(fragmentManager);
        NUM_ITEMS = item_count;
        this.context = context;
        items = title;
        this.progressBarCircleFragment = progressBarCircleFragment;
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles. With 6 titles, positions 4 and 5 fall to the
        // generic branch in getItem.
        return items.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = fragmentHashMap.get("SearchCateFragment");
            if (fragment == null) {
                fragment = new SearchCateFragment();
                fragmentHashMap.put("SearchCateFragment", fragment);
            }
        } else if (position == 1) {
            fragment = fragmentHashMap.get("SearchBrendFragment");
            if (fragment == null) {
                fragment = new SearchBrendFragment();
                fragmentHashMap.put("SearchBrendFragment", fragment);
            }
        } else if (position == 2) {
            fragment = fragmentHashMap.get("SearchBenefitFragment");
            if (fragment == null) {
                fragment = new SearchBenefitFragment();
                fragmentHashMap.put("SearchBenefitFragment", fragment);
            }
        } else if (position == 3) {
            fragment = fragmentHashMap.get("SearchDetailFragment");
            if (fragment == null) {
                fragment = new SearchDetailFragment();
                fragmentHashMap.put("SearchDetailFragment", fragment);
            }
        } else {
            // Positions 4 and up are not cached. Each call makes a fresh BaseFragment whose
            // arguments carry its own position under the key "position".
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment = new BaseFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the title array directly, so a position at or beyond its length throws
        // ArrayIndexOutOfBoundsException.
        return items[position];
    }
}
