// Stand-in for the mobile ads SDK's banner AdView, which no registry here serves: a plain, empty View.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing: there is no ad service behind this stand-in. */
    public void loadAd(AdRequest adRequest) {
    }
}
