/*
 * Inflates fragment_fevorate_story_list and looks up its toolbar, ad view and list once, so a
 * fragment reads fields instead of calling findViewById again. Build it through inflate, since the
 * constructor is private.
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
 * View binding of fragment_fevorate_story_list.xml, written by hand in place of the one the Android build would generate.
 */
public final class FragmentFevorateStoryListBinding {
    private final View rootView;
    public final Toolbar toobar;
    public final AdView adView;
    public final RecyclerView rvSpeechList;

    private FragmentFevorateStoryListBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup yields null if the layout has no view with that id.
        toobar = rootView.findViewById(R.id.toobar);
        adView = rootView.findViewById(R.id.adView);
        rvSpeechList = rootView.findViewById(R.id.rv_speech_list);
    }

    public static FragmentFevorateStoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still takes layout params from parent; attaching is
        // done apart by addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fevorate_story_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentFevorateStoryListBinding(root);
    }

    /**
     * The inflated root, suitable for returning from onCreateView.
     */
    public View getRoot() {
        return rootView;
    }
}
