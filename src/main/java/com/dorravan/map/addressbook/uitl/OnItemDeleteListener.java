package com.dorravan.map.addressbook.uitl;

/**
 * Called by ChaosRecyclerView when the delete action of a swiped-open row is tapped.
 */
public interface OnItemDeleteListener {
    /**
     * position is the adapter position at tap time. The row is already closed when this runs.
     */
    void onDeleteClick(int position);
}
