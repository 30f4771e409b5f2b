/*
 * Supplies a pager with one NotificationTabFragment per tab. Tab titles come from the shared
 * NotificationTabData list, and each tab's type comes from the array passed in. getCount and
 * getPageTitle both read that title list, so the type array must have at least as many entries as
 * there are titles. getItem builds each fragment once, passing its position and type as arguments,
 * then caches it by position for later calls.
 */
package com.obnevan.notification.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obnevan.common.lib.Log;
import com.obnevan.notification.dao.NotificationTabData;
import com.obnevan.notification.fragment.NotificationTabFragment;

import java.util.ArrayList;

public class NotificationFragmentAdapter extends FragmentPagerAdapter
{
    private final Context c;
    private static int NUM_ITEMS = 1; //기본값은 1
    private ArrayList<String> items; //탭타이틀명칭
    private String[] type; //탭별 타입

    private ArrayList<NotificationTabFragment> notificationTabFragments = new ArrayList<NotificationTabFragment>();

    public NotificationFragmentAdapter(FragmentManager fragmentManager, Context context, int item_count, String[] type)
    {
        super(fragmentManager);
        NUM_ITEMS=item_count;
        c = context;
        this.type = type;
        // This is the singleton's own list object, so titles added to it later change getCount and
        // getPageTitle here too.
        items = NotificationTabData.getInstance().getTabData();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        NotificationTabFragment frag;
        Log.e("TTT",position+"position");
        try{
            // A missing or empty entry throws and the catch builds the fragment, storing it at
            // the list index equal to its position.
            frag = notificationTabFragments.get(position);
            if (frag == null) {
                throw new IndexOutOfBoundsException();
            }
        } catch (Exception e){

            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // The type array must cover every position counted by getCount; a shorter array throws
            // from inside this catch block.
            bundle.putString("type", type[position]);
            frag = new NotificationTabFragment();
            frag.setArguments(bundle);

            // Pads the cache with nulls so set() at this position is valid. For example, a first
            // call with position 2 on an empty list adds three nulls and fills index 2; a later
            // get(0) then finds null and builds that fragment.
            while (notificationTabFragments.size() <= position) {
                notificationTabFragments.add(null);
            }
            notificationTabFragments.set(position, frag);
        }

        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

}
