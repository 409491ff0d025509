/*
 * Stand-in for the jdsjlzx LRecyclerView library's item click callback (OnItemClickListener).
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
