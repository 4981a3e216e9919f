/*
 * Inflates fragment_storieslist_layout and finds its toolbar, ad view and list once, so a fragment
 * reads fields instead of searching the tree. The ids match the favourites layout, so both screens
 * expose the same field names.
 */
package com.renvenia.horrorstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.renvenia.horrorstories.R;

/**
 * View binding of fragment_storieslist_layout.xml, written by hand in place of the one the Android build would generate.
 */
public final class FragmentStorieslistLayoutBinding {
    private final View rootView;
    public final Toolbar toobar;
    public final AdView adView;
    public final RecyclerView rvSpeechList;

    private FragmentStorieslistLayoutBinding(View rootView) {
        this.rootView = rootView;
        // Each field is null when the layout lacks its id.
        toobar = rootView.findViewById(R.id.toobar);
        adView = rootView.findViewById(R.id.adView);
        rvSpeechList = rootView.findViewById(R.id.rv_speech_list);
    }

    public static FragmentStorieslistLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent supplies layout params; it is added to parent only when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_storieslist_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentStorieslistLayoutBinding(root);
    }

    /**
     * The inflated root, to hand back from onCreateView.
     */
    public View getRoot() {
        return rootView;
    }
}
