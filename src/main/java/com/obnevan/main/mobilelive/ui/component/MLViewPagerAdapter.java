package com.obnevan.main.mobilelive.ui.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of MLViewPagerActivity: one live broadcast page per item, in the order of the list the
 * activity builds (it rebuilds the adapter when the broadcast list changes).
 */
public class MLViewPagerAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public MLViewPagerAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
