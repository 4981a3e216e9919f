package com.renvenia.horrorstories.interfaces;

public interface StoriesListClickListener {
    /**
     * Reports the list position and the speechId as separate values.
     */
    void speechListItemClicked(int position, int speechId, String speechTitle);
}
