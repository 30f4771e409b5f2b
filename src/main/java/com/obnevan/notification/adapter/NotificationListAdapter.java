package com.obnevan.notification.adapter;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;
import com.obnevan.notification.dao.NotificationListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One notification tab's rows (NotificationTabFragment). Selected rows are kept by list position
 * together with their index in the whole store; a selected row shows the back of its coin.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    private final List<NotificationListModel> items;
    /** list position -> index of the item in NotificationListData */
    private final SparseIntArray selected = new SparseIntArray();

    public NotificationListAdapter(List<NotificationListModel> items) {
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label, date;
        final View front, back;

        ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.notiLabel);
            date = itemView.findViewById(R.id.notiDate);
            front = itemView.findViewById(R.id.imgFront);
            back = itemView.findViewById(R.id.imgBack);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationListModel item = items.get(position);
        holder.label.setText(item.label);
        holder.date.setText(item.dateTime == null ? "" : DateFormat.format("yyyy.MM.dd HH:mm", item.dateTime));
        boolean isSelected = selected.indexOfKey(position) >= 0;
        holder.front.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
        holder.back.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.front.setRotationY(0);
        holder.back.setRotationY(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeData(int position) {
        items.remove(position);
        selected.delete(position);
        notifyItemRemoved(position);
    }

    public void toggleSelection(int pos, int index) {
        if (selected.indexOfKey(pos) >= 0) {
            selected.delete(pos);
        } else {
            selected.put(pos, index);
        }
        notifyItemChanged(pos);
    }

    public void clearSelections() {
        selected.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    /** Selected list positions, ascending. */
    public List<Integer> getSelectedItems() {
        List<Integer> positions = new ArrayList<>(selected.size());
        for (int i = 0; i < selected.size(); i++) positions.add(selected.keyAt(i));
        return positions;
    }

    /** The store indexes of the selected rows, in the order of getSelectedItems(). */
    public List<Integer> getSelectedItems_index() {
        List<Integer> indexes = new ArrayList<>(selected.size());
        for (int i = 0; i < selected.size(); i++) indexes.add(selected.valueAt(i));
        return indexes;
    }
}
