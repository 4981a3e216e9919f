package com.renvenia.horrorstories.interfaces;

public interface SpeechCategoriesClickListener {
    /**
     * One call carries the category's position, its name and its colour.
     */
    void onSpeechCategoryClicked(int position, String categoryName, int colorCode);
}
