package com.obnevan.productDetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.databinding.ItemProductlsimplelistBinding;
import com.obnevan.productDetail.dao.ProductSimpleData;

import java.util.List;

/**
 * The rows of the product bottom panel: one item_productlsimplelist row per ProductSimpleData.
 */
public class ProductSimpleListAdapter extends RecyclerView.Adapter<ProductSimpleListAdapter.ViewHolder> {
    private final List<ProductSimpleData> items;

    public ProductSimpleListAdapter(List<ProductSimpleData> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemProductlsimplelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.textview.setText(items.get(position).getData());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemProductlsimplelistBinding binding;

        ViewHolder(ItemProductlsimplelistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
