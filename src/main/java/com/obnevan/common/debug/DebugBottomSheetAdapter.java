/*
 * Shows a list of titled debug actions in a RecyclerView, one row per DebugBottomSheetModel.
 * addModel appends a model and redraws the list. Tapping a row runs the model's click callback and
 * then the onDismiss callback given at construction, so the owner can close the sheet after the
 * action. Rows whose model has no click callback ignore taps and stay open.
 */
package com.obnevan.common.debug;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DebugBottomSheetAdapter extends RecyclerView.Adapter<DebugBottomSheetAdapter.Holder> {

    public ArrayList<DebugBottomSheetModel> models  = new ArrayList<>();
    public Function0<Unit> onDismiss;

    public DebugBottomSheetAdapter(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DebugBottomSheetModel model = models.get(position);
        holder.bindModel(model);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.l0, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addModel(DebugBottomSheetModel model) {
        models.add(model);
        // This rebinds every visible row after each append, not just the new one.
        notifyDataSetChanged();
    }

    /**
     * The holder is an inner, non-static class so that onItemClick can reach the adapter's
     * onDismiss.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public View rootView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
        }

        public void bindModel(DebugBottomSheetModel model) {
            TextView textView = rootView.findViewById(R.id.Bk);
            textView.setText(model.title);

            // The listener is set again on each bind because holders are recycled, and a tap must
            // act on the model bound now rather than an earlier one.
            itemView.setOnClickListener(v -> this.onItemClick(model, v));
        }

        public final void onItemClick(DebugBottomSheetModel model, View v) {
            Function0<Unit> click = model.click;
            if (click != null) {
                click.invoke();
                onDismiss.invoke();
            }
        }

    }

}
