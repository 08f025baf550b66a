/*
 * Adapter for a RecyclerView of episode titles. onBindViewHolder colors each title by comparing
 * its position with selectPosition. A tap calls setSelectPosition, which redraws all rows, then
 * passes the row and its video to the listener. refreshData swaps in a new list without touching
 * the selection.
 */
package com.zenvatro.module_play_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.db.VideoInfoEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zenvatro.module_play_video.R;

import java.util.List;

/**
 * Episode selector: one row per video of the playlist; the row at selectPosition is drawn as
 * selected. A tap selects the row and reports it to the listener.
 */
public class VideoSelectPositionAdapter extends RecyclerView.Adapter<VideoSelectPositionAdapter.ViewHolder> {
    private final Context mContext;
    private List<VideoInfoEntity> videoList;
    private final OnListClickListener<VideoInfoEntity> onItemClick;
    /**
     * Starts at 0, so the first row is shown as selected before any tap.
     */
    private int selectPosition = 0;

    public VideoSelectPositionAdapter(Context context, List<VideoInfoEntity> videoList, OnListClickListener<VideoInfoEntity> onItemClick) {
        mContext = context;
        this.videoList = videoList;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_select_position, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideoInfoEntity entity = videoList.get(position);
        // Example: with selectPosition 2, row 2 gets app_primary and the selected state, and every
        // other row gets app_text.
        boolean selected = position == selectPosition;
        holder.tvTitle.setText(entity.getTitle());
        holder.tvTitle.setSelected(selected);
        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.app_primary : R.color.app_text));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener runs, so the listener already sees the
                // new getSelectPosition.
                setSelectPosition(position);
                // A null listener is allowed; the tap then only moves the selection.
                if (onItemClick != null) {
                    onItemClick.itemClick(position, entity);
                }
            }
        });
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void refreshData(List<VideoInfoEntity> videoList) {
        // selectPosition is kept; when it is past the end of the new list, no row is drawn as
        // selected.
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list handed in must not be null, since its size is read directly.
        return videoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvSelectTitle);
        }
    }
}
