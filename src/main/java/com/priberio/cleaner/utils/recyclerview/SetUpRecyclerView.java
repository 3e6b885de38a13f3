/*
 * Configures a RecyclerView in one call: sets its fixed-size flag and gives it a
 * LinearLayoutManager with the given orientation and reverse order.
 */
package com.priberio.cleaner.utils.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SetUpRecyclerView {
    public static void forLinearLayoutManager(Context context, RecyclerView recyclerView, int orientation,
                                              boolean hasFixedSize, boolean reverseLayout) {
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, reverseLayout));
    }
}
