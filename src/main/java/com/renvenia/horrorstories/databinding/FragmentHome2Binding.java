/*
 * Inflates fragment_home2 and finds its ad view and category list once; the private constructor
 * forces callers through inflate.
 */
package com.renvenia.horrorstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.renvenia.horrorstories.R;

/**
 * View binding of fragment_home2.xml, written by hand in place of the one the Android build would generate.
 */
public final class FragmentHome2Binding {
    private final View rootView;
    public final AdView adView;
    public final RecyclerView rvSpeechCategory;

    private FragmentHome2Binding(View rootView) {
        this.rootView = rootView;
        // A missing id here leaves the field null.
        adView = rootView.findViewById(R.id.adView);
        rvSpeechCategory = rootView.findViewById(R.id.rv_speech_category);
    }

    public static FragmentHome2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent even when the view is not attached; addView below
        // attaches it only on request.
        View root = inflater.inflate(R.layout.fragment_home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHome2Binding(root);
    }

    /**
     * Root of the inflated layout, for onCreateView.
     */
    public View getRoot() {
        return rootView;
    }
}
