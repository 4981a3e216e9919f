/*
 * Inflates story_details and resolves the ad, the back, copy and favourite images, the share
 * button and the three text views in one pass. Callers go through inflate and then read the public
 * fields, instead of searching the tree each time they need a view.
 */
package com.renvenia.horrorstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvenia.horrorstories.R;

/**
 * View binding of story_details.xml, written by hand in place of the one the Android build would generate.
 */
public final class StoryDetailsBinding {
    private final View rootView;
    public final AdView adView;
    public final ImageView imBack;
    public final FloatingActionButton fltBtnShare;
    public final ImageView imCopy;
    public final ImageView imFevorate;
    public final TextView tvSpeechName;
    public final TextView tvTitle;
    public final TextView tvSpeechDescription;

    /**
     * All lookups search from the inflated root; a missing id leaves that field null.
     */
    private StoryDetailsBinding(View rootView) {
        this.rootView = rootView;
        adView = rootView.findViewById(R.id.adView);
        imBack = rootView.findViewById(R.id.im_back);
        fltBtnShare = rootView.findViewById(R.id.flt_btn_share);
        imCopy = rootView.findViewById(R.id.im_copy);
        imFevorate = rootView.findViewById(R.id.im_fevorate);
        tvSpeechName = rootView.findViewById(R.id.tv_speech_name);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSpeechDescription = rootView.findViewById(R.id.tv_speech_description);
    }

    public static StoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Params come from parent while the view stays detached; parent.addView runs only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.story_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StoryDetailsBinding(root);
    }

    /**
     * The root view, for returning from onCreateView.
     */
    public View getRoot() {
        return rootView;
    }
}
