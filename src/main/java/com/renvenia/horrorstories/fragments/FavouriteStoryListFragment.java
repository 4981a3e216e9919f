/*
 * Shows the saved favourite stories in a list under a red toolbar title, with a back arrow that
 * pops the shared navigation controller. setDataOnViews starts getAllSpeech, which reads every
 * stored Speech on a background thread and hands the list to setFevSpeechList on the main thread.
 * There the adapter is built and the banner ad is either loaded or hidden. Tapping an item sends
 * that Speech to the details screen under the "speech" key, and onResume hides the host activity's
 * drawer.
 */
package com.renvenia.horrorstories.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.horrorstories.R;
import com.renvenia.horrorstories.activities.HomeActivity;
import com.renvenia.horrorstories.adpaters.FevStoryAdapter;
import com.renvenia.horrorstories.base.BaseFragment;
import com.renvenia.horrorstories.database.Speech;
import com.renvenia.horrorstories.database.SpeechDatabase;
import com.renvenia.horrorstories.databinding.FragmentFevorateStoryListBinding;
import com.renvenia.horrorstories.interfaces.FevSpeechListClickListener;
import com.renvenia.horrorstories.interfaces.HomeActivityListeners;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class FavouriteStoryListFragment extends BaseFragment implements FevSpeechListClickListener {
    private FragmentFevorateStoryListBinding fragmentFevorateStoryListBinding;
    private FevStoryAdapter fevStoryAdapter;
    private HomeActivityListeners homeActivityListeners;

    @Override
    public void setListeners() {

    }

    @Override
    public void getDataFromViews() {

    }

    @Override
    public void setDataOnViews() {
        // The list is filled only when setDataOnViews is called, and the binding from onCreateView
        // must already exist because the result is written into its views.
        getAllSpeech();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFevorateStoryListBinding = FragmentFevorateStoryListBinding.inflate(getLayoutInflater(), container, false);
        // The title is passed as HTML so the font tag colours the string resource red.
        fragmentFevorateStoryListBinding.toobar.setTitle(Html.fromHtml("<font color='#ff0000'>" + getString(R.string.string_fevourite) + "</font>"));
        fragmentFevorateStoryListBinding.toobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.navController.popBackStack();

            }
        });
        return fragmentFevorateStoryListBinding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public View getFragmentLayout(ViewGroup container) {

        return getLayoutInflater().inflate(R.layout.fragment_fevorate_story_list, container, false);
    }


    @Override
    public void initializeViews(View view) {

    }


    private void getAllSpeech() {
        // The query runs in doInBackground off the main thread, and onPostExecute runs back on the
        // main thread, which is why the views are touched only there.
        new AsyncTask<Void, Void, List<Speech>>() {
            @Override
            protected List<Speech> doInBackground(Void... voids) {
                return SpeechDatabase
                        .getInstance(getContext())
                        .getSpeechDao()
                        .getAllSpeech();
            }

            @Override
            protected void onPostExecute(List<Speech> speeches) {
                super.onPostExecute(speeches);
                setFevSpeechList(speeches);
            }

        }.execute();

    }

    private void setFevSpeechList(List<Speech> speeches) {
        // The banner is requested only when at least one favourite exists; with zero rows it is
        // set to GONE. The adapter below is attached in both cases, so an empty result gives an
        // empty list.
        if (speeches.size() > 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            fragmentFevorateStoryListBinding.adView.loadAd(adRequest);

        } else {
            fragmentFevorateStoryListBinding.adView.setVisibility(View.GONE);
        }
        fevStoryAdapter = new FevStoryAdapter(speeches, this);
        fragmentFevorateStoryListBinding.rvSpeechList.setAdapter(fevStoryAdapter);

    }

    @Override
    public void onFevSpeechClicked(Speech speech) {
        Bundle bundle = new Bundle();
        // StoryDetailsFragment reads this key with getSerializable, and a non-null value there
        // makes it show the stored text with a filled heart.
        bundle.putSerializable("speech", speech);
        HomeActivity.navController.navigate(R.id.action_fevorateSpeechListFragment_to_speechDetailsFragment, bundle);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to implement HomeActivityListeners; any other host
        // throws ClassCastException here.
        homeActivityListeners = (HomeActivityListeners) getActivity();
        homeActivityListeners.hideDrawer();

    }
}
