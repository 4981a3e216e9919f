/*
 * Lists the story titles of one category and opens the detail screen for a tapped title, showing
 * an interstitial ad on every third tap. onCreateView reads the category's name, position and
 * colour from the arguments HomeFragment builds. It then fetches the titles through DatabaseHelper
 * and hands them, with the colour and position, to StoriesListAdapter. speechListItemClicked runs
 * the same three-tap ad counter as the category screen and ends in callSpeechDetailsFragment,
 * which forwards the positions, colour and title.
 */
package com.renvenia.horrorstories.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.renvenia.horrorstories.R;
import com.renvenia.horrorstories.activities.HomeActivity;
import com.renvenia.horrorstories.adpaters.StoriesListAdapter;
import com.renvenia.horrorstories.base.BaseFragment;
import com.renvenia.horrorstories.database.DatabaseHelper;
import com.renvenia.horrorstories.databinding.FragmentStorieslistLayoutBinding;
import com.renvenia.horrorstories.interfaces.HomeActivityListeners;
import com.renvenia.horrorstories.interfaces.StoriesListClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class StoriesListFragment extends BaseFragment implements StoriesListClickListener {

    private String name;
    private int position1;
    private int colorCode;
    private ArrayList<String> storyTitles;
    private DatabaseHelper databaseHelper;
    private StoriesListAdapter storiesListAdapter;
    private HomeActivityListeners homeActivityListeners;
private FragmentStorieslistLayoutBinding fragmentStorieslistLayoutBinding;
private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private int mAdd;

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
    public View getFragmentLayout(ViewGroup container) {
        return getLayoutInflater().inflate(R.layout.fragment_storieslist_layout, container, false);
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void initializeViews(View view) {


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentStorieslistLayoutBinding=FragmentStorieslistLayoutBinding.inflate(getLayoutInflater(),container,false);
        //admob
        mAdView=fragmentStorieslistLayoutBinding.adView;
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        databaseHelper = new DatabaseHelper(getContext());
        // getArguments must be non-null here, so this screen works only when reached with a
        // bundle. A missing key gives null for the name and 0 for the ints.
        name = getArguments().getString("name");
        position1 = getArguments().getInt("position1");
        colorCode = getArguments().getInt("colorCode");
        // This call must come after position1 is read and databaseHelper is created, because
        // getStoryTitles uses both.
        storyTitles = getStoryTitles();
fragmentStorieslistLayoutBinding.toobar.setTitle(Html.fromHtml("<font color='#ff0000'>" + name + "</font>"));
fragmentStorieslistLayoutBinding.toobar.setNavigationOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        HomeActivity.navController.popBackStack();
    }
});
        storiesListAdapter = new StoriesListAdapter(storyTitles, colorCode, this,position1);
        fragmentStorieslistLayoutBinding.rvSpeechList.setAdapter(storiesListAdapter);


        return fragmentStorieslistLayoutBinding.getRoot();
    }

    public ArrayList<String> getStoryTitles() {
        // The zero-based category position is raised by one before the lookup, so the first
        // category (position 0) calls getNames(1) and the fifth (position 4) calls getNames(5).
        return databaseHelper.getNames(position1 + 1);

    }

    @Override
    public void onResume() {
        super.onResume();
        homeActivityListeners = (HomeActivityListeners) getActivity();
        // The cast requires the host activity to implement HomeActivityListeners; the drawer stays
        // hidden while this list is shown.
        homeActivityListeners.hideDrawer();
    }

    @Override
    public void speechListItemClicked(int position1, int position2, String speechListItem) {


      /** show add()*/
      mAdd=mAdd+1;
      // As on the category screen, the first two taps open the story directly. On the third, a
      // loaded interstitial is shown and the story opens from onAdClosed; otherwise the counter
      // resets and the story opens at once.
      if(mAdd==3){
          if(mInterstitialAd.isLoaded()){
              mInterstitialAd.show();
          }else {
              mAdd=0;
              callSpeechDetailsFragment(position1,position2,speechListItem);
          }
          // The close handler captures this tap's positions and title, resets the counter and
          // requests the next interstitial before navigating.
          mInterstitialAd.setAdListener(new AdListener() {
              @Override
              public void onAdClosed() {

                  mAdd=0;
                  mInterstitialAd.loadAd(new AdRequest.Builder().build());

                  callSpeechDetailsFragment(position1,position2,speechListItem);


              }
          });


      }else {

          callSpeechDetailsFragment(position1,position2,speechListItem);
      }
    }

    private void callSpeechDetailsFragment(int position1, int position2,String speechTitle) {
        Bundle bundle = new Bundle();
        // These keys match the ones StoryDetailsFragment reads when it has no "speech" argument;
        // there, position1 and position2 select the description through getDescription(position1 +
        // 1).get(position2).
        bundle.putInt("position1", position1);
        bundle.putInt("position2", position2);
        bundle.putInt("colorCode", colorCode);
        bundle.putString("speechTitle",speechTitle);
        // Navigation goes through the controller found from the activity's nav host view, while
        // the back arrow uses the static HomeActivity.navController.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_speechListFragment_to_speechDetailsFragment, bundle);

    }



}
