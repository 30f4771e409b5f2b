/*
 * A bottom sheet dialog that lists debug actions added through addItem and shows itself only when
 * debugEnabled is set. Its adapter is built in the constructor, so items can be added before the
 * view exists; onViewCreated later attaches that adapter to the list. Choosing an action runs it
 * and then closes the sheet through the callback passed to the adapter.
 */
package com.obnevan.common.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obnevan.R;
import com.obnevan.common.DividerItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DebugBottomSheetFragment extends BottomSheetDialogFragment {

    public boolean debugEnabled = false;
    public final DebugBottomSheetAdapter adapter;

    public DebugBottomSheetFragment() {
        this.adapter = new DebugBottomSheetAdapter( () -> {
            dismiss();
            // Function0<Unit> needs a return value; null serves here because the adapter ignores
            // the result of onDismiss.
            return null;
        } );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.k0, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.Qg);
        recyclerView.setAdapter( adapter );
        // 1 = vertical divider orientation
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
    }

    public void addItem(String title, Function0<Unit> click) {
        DebugBottomSheetModel model = new DebugBottomSheetModel();
        model.title = title;
        model.click = click;
        this.adapter.addModel(model);
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    public void showIfEnabled(FragmentManager fmg) {
        if (debugEnabled) {
            // The tag lets this sheet be found again through the same FragmentManager.
            this.show(fmg, "DEBUG");
        }
    }

}
