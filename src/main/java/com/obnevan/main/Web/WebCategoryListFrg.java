/*
 * Shows category rows in a vertical RecyclerView and reports a tapped title row to the callback
 * given to with(). abCreateView must run before setList, because setList installs a new adapter on
 * the RecyclerView set up there, and each call replaces the previous adapter. The adapter reads
 * the fragment's list field directly, and each item's viewType picks the row layout.
 */
package com.obnevan.main.Web;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obnevan.R;
import com.obnevan.common.lib.PFragment;
import com.obnevan.system.utils.FontTextView;

import java.util.ArrayList;

public class WebCategoryListFrg extends PFragment {

    private RecyclerView rv;

    private CallbacktoCnt mCallbacktoCnt;

    private ArrayList<WebCategoryListVo> list;

    /**
     * The callback is stored on the new instance and called on every row tap, so it is expected to
     * be non-null.
     */
    public static WebCategoryListFrg with(CallbacktoCnt mCallbacktoCnt) {
        WebCategoryListFrg frag = new WebCategoryListFrg();

        frag.setCallback(mCallbacktoCnt);

        return frag;
    }

    private void setCallback(CallbacktoCnt mCallbacktoCnt) {
        this.mCallbacktoCnt = mCallbacktoCnt;
    }

    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_web_category_list_drawer, container, false);

        // RecyclerView 사용 시
        rv = (RecyclerView) root.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(pCon);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip re-measuring itself.
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return root;
    }

    @Override
    public boolean abResume_isRefresh() {
        return false;
    }

    /**
     * Any earlier list is replaced and a fresh adapter redraws every row; rv is null until
     * abCreateView has run.
     */
    public void setList(ArrayList<WebCategoryListVo> list) {
        this.list = list;
        //어댑터 셋팅...
        ListAdapter mListAdapter = new ListAdapter();
        rv.setAdapter(mListAdapter);
    }

    /***********************************************************************************************
     *      Adapter
     **********************************************************************************************/
    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private SparseBooleanArray selectedItems = new SparseBooleanArray();

        @Override
        public int getItemViewType(int position) {
            // In onCreateViewHolder, 1 selects a title row, 2 an empty row and any other value a
            // line row; WebCategoryListVo defaults to 1.
            return list.get(position).viewType;
        }

        @Override
        public long getItemId(int position) {
            // WebCategoryListVo does not override hashCode, so the id comes from object identity,
            // not from the item's text or url.
            return list.get(position).hashCode();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any viewType other than 1 or 2 falls through to the line layout, so an unknown value
            // still gets a holder.
            if (viewType == 1) {
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fragment_category_list_item, viewGroup, false);
                holder = new ListTitleItemViewHolder(itemView);
            } else if (viewType == 2) {
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fragment_left_drawer_empty_item, viewGroup, false);
                holder = new ListEmptyViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.fragment_left_drawer_line_item, viewGroup, false);
                holder = new ListLineViewHolder(itemView);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, which matches the viewType chosen in
            // onCreateViewHolder.
            if (holder instanceof ListTitleItemViewHolder) {
                bindToListItemViewHolder(holder, position);
            } else if (holder instanceof ListEmptyViewHolder) {
                bindToListEmptyViewHolder(holder, position);
            } else if (holder instanceof ListLineViewHolder) {
                bindToListLineViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private void bindToListEmptyViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListEmptyViewHolder viewHolder = (ListEmptyViewHolder) holder;
        }

        private void bindToListLineViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListLineViewHolder viewHolder = (ListLineViewHolder) holder;
        }

        private void bindToListItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListTitleItemViewHolder viewHolder = (ListTitleItemViewHolder) holder;
            final WebCategoryListVo model = list.get(position);

            // Text and bold are set in every branch because holders are recycled: a holder last
            // used for a bold row would otherwise stay bold on a plain row. A null word shows as
            // empty, non-bold text.
            if (model.word != null) {
                viewHolder.ftvText.setText(model.word);
                if (model.isbold) {
                    viewHolder.ftvText.setBold(true);
                } else {
                    viewHolder.ftvText.setBold(false);
                }
            } else {
                viewHolder.ftvText.setText("");
                viewHolder.ftvText.setBold(false);
            }

            // The listener is set again on each bind and captures this position's model, so a
            // recycled holder reports the row it now shows.
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbacktoCnt.onClick(model);
                }
            });
        }

        private final class ListLineViewHolder extends RecyclerView.ViewHolder {

            public ListLineViewHolder(View itemView) {
                super(itemView);
            }
        }

        private final class ListEmptyViewHolder extends RecyclerView.ViewHolder {

            public ListEmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        protected final class ListTitleItemViewHolder extends RecyclerView.ViewHolder {
            private MaterialRippleLayout llItem;
            private FontTextView ftvText;

            /**
             * Views are looked up once per holder and reused on every bind.
             */
            public ListTitleItemViewHolder(View itemView) {
                super(itemView);
                llItem = (MaterialRippleLayout) itemView.findViewById(R.id.llItem);
                ftvText = (FontTextView) itemView.findViewById(R.id.ftvText);
            }
        }
    }

    /***********************************************************************************************
     *      interface
     **********************************************************************************************/

    /**
     * 콜백해주기위한 인터페이스
     */
    public interface CallbacktoCnt {
        /**
         * Receives the whole item of the tapped title row, so the receiver can read its url as
         * well as its text.
         */
        public void onClick(WebCategoryListVo vo);
    }
}
