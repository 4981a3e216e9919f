package com.renvenia.horrorstories.interfaces;

public interface SpeechCategoriesClickListener {
    /**
     * One call carries the category id, its title and its speech count.
     */
    void onSpeechCategoryClicked(int categoryId, String categoryTitle, int totalSpeech);
}
