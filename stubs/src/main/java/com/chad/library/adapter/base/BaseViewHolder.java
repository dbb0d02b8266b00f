// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder:
// only the members this app uses.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    /** Set by the adapter that created this holder. */
    BaseQuickAdapter<?, ?> adapter;

    private final View.OnClickListener childClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            if (adapter != null && adapter.childClickListener != null && position != RecyclerView.NO_POSITION)
                adapter.childClickListener.onItemChildClick(adapter, v, position);
        }
    };

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        // A view id missing from the item layout throws here; the library's BaseViewHolder checks
        // for null and skips such a view.
        getView(viewId).setOnClickListener(childClick);
        return this;
    }
}
