/*
 * Callback interface with two no-argument, no-result methods for showing and hiding a drawer.
 */
package com.renvenia.horrorstories.interfaces;

public interface HomeActivityListeners {
    void showDrawer();
    void hideDrawer();

}
