/*
 * Subclasses supply a layout id and a convert method. onCreateViewHolder inflates that layout into
 * an RVBaseViewHolder, onBindViewHolder runs convert and wires the tap, and refreshData swaps the
 * whole list.
 */
package com.teldalin.custom.adapter.find_id;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one row layout whose views are filled by id in convert. A tap on a row makes it the
 * current position and reports it to the click listener.
 */
public abstract class RVBaseAdapter<T> extends RecyclerView.Adapter<RVBaseViewHolder> {
    /**
     * Holds the caller's list by reference, so changes to that list appear only after a notify
     * call such as the one in refreshData.
     */
    protected List<T> mList;
    /**
     * Stays -1 until the first tap. It is set before the listener runs, so the listener already
     * sees the new value, and refreshData does not reset it.
     */
    public int currentPosition = -1;
    private OnItemClickListener<T> onItemClick;

    public RVBaseAdapter(List<T> list) {
        mList = list;
    }

    public abstract int bindLayoutId();

    public abstract void convert(RVBaseViewHolder holder, List<T> mList, T t, int position);

    public void setOnItemClick(OnItemClickListener<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * A null list is allowed because getItemCount then returns 0. notifyDataSetChanged rebinds
     * every visible row.
     */
    public void refreshData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RVBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(bindLayoutId(), parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RVBaseViewHolder holder, int position) {
        convert(holder, mList, mList.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time because rows can move after binding. NO_POSITION, for
            // a row being removed or just after a data-set change, drops the tap.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            currentPosition = pos;
            if (onItemClick != null) {
                onItemClick.onItemClick(this, v, mList.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
