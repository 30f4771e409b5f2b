package com.obnevan.common.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The app's base fragment: keeps the context and activity it is attached to, builds its view
 * through abCreateView and asks abResume_isRefresh on each resume.
 */
public abstract class PFragment extends Fragment {

    public Context pCon;
    public Activity pActivity;

    public abstract View abCreateView(LayoutInflater inflater, ViewGroup container);

    /** Called on each resume; true when the fragment refreshed its content. */
    public abstract boolean abResume_isRefresh();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pCon = context;
        pActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (pCon == null) {
            pCon = inflater.getContext();
        }
        return abCreateView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        abResume_isRefresh();
    }
}
