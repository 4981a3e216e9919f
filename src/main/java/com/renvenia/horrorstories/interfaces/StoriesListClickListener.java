package com.renvenia.horrorstories.interfaces;

public interface StoriesListClickListener {
    /**
     * Reports the category's position1, the story's position2 within it and its title.
     */
    void speechListItemClicked(int position1, int position2, String speechTitle);
}
