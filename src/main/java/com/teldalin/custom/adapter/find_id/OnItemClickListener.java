/*
 * RVBaseAdapter calls this with itself, the tapped row, its item and its position.
 */
package com.teldalin.custom.adapter.find_id;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(RVBaseAdapter<T> adapter, View view, T itemData, int position);
}
