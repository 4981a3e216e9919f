/*
 * Shows the story categories as a two-column grid and opens the story list for a tapped category,
 * showing a full-screen ad on every third tap. onCreateView loads a banner, starts loading an
 * interstitial, and builds the adapter from the category string array and a colour array, with
 * this fragment as click listener. onSpeechCategoryClicked counts taps in mAdd and either
 * navigates at once or waits for the interstitial to close. openSpeechListFragment builds the
 * navigation bundle in both cases.
 */
package com.renvenia.horrorstories.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvenia.horrorstories.R;
import com.renvenia.horrorstories.activities.HomeActivity;
import com.renvenia.horrorstories.adpaters.StoriesCatAdapter;
import com.renvenia.horrorstories.base.BaseFragment;
import com.renvenia.horrorstories.databinding.FragmentHome2Binding;
import com.renvenia.horrorstories.interfaces.HomeActivityListeners;
import com.renvenia.horrorstories.interfaces.SpeechCategoriesClickListener;
import com.renvenia.horrorstories.util.SpaceGrid;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

public class HomeFragment extends BaseFragment implements SpeechCategoriesClickListener {
    private FragmentHome2Binding fragmentHome2Binding;

    private StoriesCatAdapter speechRecylerAdapter;
    private HomeActivityListeners homeActivityListeners;
private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Tap counter for the interstitial; it starts at 0 and goes back to 0 after a third tap,
     * either at once when no ad is loaded or when the shown ad is closed.
     */
    private int mAdd;
    private String[] storyCategories;

    @Override
    public void setListeners() {


    }

    @Override
    public void getDataFromViews() {
    }


    @Override
    public void setDataOnViews() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentHome2Binding = FragmentHome2Binding.inflate(getLayoutInflater(), container, false);
        //admob
        mAdView=fragmentHome2Binding.adView;
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        // The interstitial is requested here so it can finish loading before the third tap;
        // isLoaded is checked before it is shown.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        storyCategories = getResources().getStringArray(R.array.stories_categories);
        speechRecylerAdapter = new StoriesCatAdapter(Arrays.asList(storyCategories), getResources().getIntArray(R.array.colorList), this, getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        fragmentHome2Binding.rvSpeechCategory.setLayoutManager(layoutManager);
        // The decoration is given the same column count, 2, as the grid layout manager above.
        fragmentHome2Binding.rvSpeechCategory.addItemDecoration(new SpaceGrid(2, 80, true));
        fragmentHome2Binding.rvSpeechCategory.setAdapter(speechRecylerAdapter);
        return fragmentHome2Binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public View getFragmentLayout(ViewGroup container) {
        return getLayoutInflater().inflate(R.layout.fragment_home2, container, false);
    }

    @Override
    public void initializeViews(View view) {

    }


    public void openSpeechListFragment(int position, String CategoryName, int colorCode) {
        Bundle bundle = new Bundle();
        // StoriesListFragment reads exactly these keys, "position1", "name" and "colorCode", from
        // its arguments, so renaming one here means renaming it there too.
        bundle.putInt("position1", position);
        bundle.putString("name", CategoryName);
        bundle.putInt("colorCode", colorCode);
        HomeActivity.navController.navigate(R.id.action_nav_home_to_speechListFragment, bundle);

    }

    @Override
    public void onSpeechCategoryClicked(int position, String CategoryName, int colorCode) {
        /** show add()*/
        mAdd=mAdd+1;
 // Example: taps one and two navigate straight away. On tap three, a loaded interstitial is shown
 // and navigation waits for onAdClosed; otherwise mAdd returns to 0 and navigation happens now.
 if(mAdd==3){
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }else {
                mAdd=0;
                openSpeechListFragment(position,CategoryName,colorCode);
            }
            // The close handler resets the counter and requests a fresh interstitial for the next
            // cycle, and only then opens the list for the category captured from this tap.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    mAdd=0;
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    openSpeechListFragment(position,CategoryName,colorCode);


                }
            });


        }else {

            openSpeechListFragment(position,CategoryName,colorCode);
        }





    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(true);
        homeActivityListeners = (HomeActivityListeners) getActivity();
        homeActivityListeners.showDrawer();


    }
}
