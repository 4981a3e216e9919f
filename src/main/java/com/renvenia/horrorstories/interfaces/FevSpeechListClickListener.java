/*
 * Single-method callback interface that hands one Speech instance to its implementer.
 */
package com.renvenia.horrorstories.interfaces;

import com.renvenia.horrorstories.database.Speech;

public interface FevSpeechListClickListener {
    void onFevSpeechClicked(Speech speech);

}
