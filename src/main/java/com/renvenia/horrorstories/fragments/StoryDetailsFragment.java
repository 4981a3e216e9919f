/*
 * Displays one story's title and text and lets the reader share it, copy it, or mark it as a
 * favourite kept in SpeechDatabase. The screen is reached two ways: with a serialized Speech under
 * "speech" from the favourites list, or with positions, colour and title from the story list.
 * onCreateView reads those arguments and builds the binding, and setListeners and setDataOnViews
 * use the binding and fields it sets, so both must run after it. On the list path, the text comes
 * from DatabaseHelper and a background lookup by title decides whether the heart starts filled.
 * isFev holds that state for the toggle.
 */
package com.renvenia.horrorstories.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.horrorstories.R;
import com.renvenia.horrorstories.activities.HomeActivity;
import com.renvenia.horrorstories.base.BaseFragment;
import com.renvenia.horrorstories.database.DatabaseHelper;
import com.renvenia.horrorstories.database.Speech;
import com.renvenia.horrorstories.database.SpeechDatabase;
import com.renvenia.horrorstories.databinding.StoryDetailsBinding;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class StoryDetailsFragment extends BaseFragment implements View.OnClickListener {

    private String speechTitle;
    private int position1;
    private int position2;
    private int colorCode;
    private DatabaseHelper databaseHelper;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    private StoryDetailsBinding storyDetailsBinding;
    private Speech speech;
    private boolean isFloatingButtonOpen = false;
    /**
     * Whether the shown story is currently a favourite. It is set true on the favourites path or
     * by setSpeech when the title lookup finds a row, and each heart tap flips it.
     */
    private boolean isFev = false;
    private int randomSpeechId;


    @Override
    public void setListeners() {
        storyDetailsBinding.imBack.setOnClickListener(this);
        storyDetailsBinding.fltBtnShare.setOnClickListener(this);
        storyDetailsBinding.imCopy.setOnClickListener(this);
        storyDetailsBinding.imFevorate.setOnClickListener(this);
    }

    @Override
    public void getDataFromViews() {

    }

    @Override
    public void setDataOnViews() {
        storyDetailsBinding.tvSpeechName.setText(speechTitle);
        storyDetailsBinding.tvTitle.setText(speechTitle);
        // A null speech means the screen came from the story list. The zero-based position1 is
        // raised by one for getDescription, and position2 picks the story in the returned list, so
        // positions 0 and 3 read element 3 of getDescription(1).
        if(speech==null) {
            storyDetailsBinding.tvSpeechDescription.setText(databaseHelper.getDescription(position1 + 1).get(position2));
            // The title view was set just above, so the Speech built here carries the current
            // title; checkSpeech uses only that trimmed title to look for a stored favourite.
            checkSpeech(new Speech(0, storyDetailsBinding.tvTitle.getText().toString().trim(), storyDetailsBinding.tvSpeechDescription.getText().toString().trim(), colorCode));
        }
        else {
            // On the favourites path the stored row already exists, so the heart starts filled
            // without a database lookup.
            isFev=true;
            storyDetailsBinding.tvSpeechDescription.setText(speech.speechDescription);
            storyDetailsBinding.imFevorate.setImageResource(R.drawable.ic_favorite_filled);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        storyDetailsBinding = StoryDetailsBinding.inflate(getLayoutInflater(), container, false);
        AdRequest adRequest = new AdRequest.Builder().build();
        storyDetailsBinding.adView.loadAd(adRequest);

        // getSerializable returns null when the key is absent, which is how the list path is told
        // apart from the favourites path.
        speech = (Speech) getArguments().getSerializable("speech");
        if (speech != null) {
            speechTitle = speech.speechTitle;
            colorCode = speech.colorCode;

        } else {
            speechTitle = getArguments().getString("speechTitle");
            position1 = getArguments().getInt("position1");
            position2 = getArguments().getInt("position2");
            colorCode = getArguments().getInt("colorCode");

        }
        databaseHelper = new DatabaseHelper(getContext());
        fab_open = AnimationUtils.loadAnimation(getContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getContext(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward);
        return storyDetailsBinding.getRoot();
    }

    @Override
    public View getFragmentLayout(ViewGroup container) {
        return getLayoutInflater().inflate(R.layout.story_details, container, false);
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void initializeViews(View view) {


    }

    @Override
    public void onClick(View view) {
        // Each id here matches a view registered in setListeners; a click from any other view
        // falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.im_back:
                HomeActivity.navController.popBackStack();
                break;
            case R.id.flt_btn_share:
                share();
                break;
            case R.id.im_copy:
                copyToClipBoard();
                break;

            case R.id.im_fevorate:
                addToFevorate();
                break;


        }
    }

    private void addToFevorate() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        storyDetailsBinding.imFevorate.startAnimation(animation);
        // The icon and isFev change at once, before the background insert or delete finishes.
        // Favourites are matched by title: removal deletes by the trimmed title, and insertion
        // stores the trimmed title and text shown on screen with id argument 0.
        if (isFev) {
            isFev = false;
            storyDetailsBinding.imFevorate.setImageResource(R.drawable.ic_favorite_blank);
            deleteSpeech(new Speech(0, storyDetailsBinding.tvTitle.getText().toString().trim(), storyDetailsBinding.tvSpeechDescription.getText().toString().trim(), colorCode));
        } else {
            insertSpeech(new Speech(0, storyDetailsBinding.tvTitle.getText().toString().trim(), storyDetailsBinding.tvSpeechDescription.getText().toString().trim(), colorCode));
            storyDetailsBinding.imFevorate.setImageResource(R.drawable.ic_favorite_filled);
            isFev = true;
        }

    }


    public void share() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        storyDetailsBinding.fltBtnShare.startAnimation(animation);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the trimmed story text followed by a fixed line promoting the app.
        sendIntent.putExtra(Intent.EXTRA_TEXT, storyDetailsBinding.tvSpeechDescription.getText().toString().trim() + "\n Horror Stories App at " + " https://play.google.com/store/apps/details?id=com.renvenia.horrorstories");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    public void copyToClipBoard() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        storyDetailsBinding.imCopy.startAnimation(animation);
        // The toast is shown before the clip is written, so it appears even if the clipboard call
        // below fails.
        Toast.makeText(getContext(), getContext().getResources().getString(R.string.copy), Toast.LENGTH_LONG).show();
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("data", storyDetailsBinding.tvSpeechDescription.getText().toString().trim() + "\n Horror Stories App at " + " https://play.google.com/store/apps/details?id=com.renvenia.horrorstories");
        clipboard.setPrimaryClip(clip);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void insertSpeech(Speech speech) {
        // The insert runs off the main thread; onPostExecute ignores the empty result, so the
        // caller gets no completion signal.
        new AsyncTask<Speech, Void, String>() {

            @Override
            protected String doInBackground(Speech... speeches) {
                SpeechDatabase
                        .getInstance(getContext())
                        .getSpeechDao()
                        .insertSpeech(speeches[0]);
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }

        }.execute(speech);

    }


    private void deleteSpeech(Speech speech) {
        new AsyncTask<Speech, Void, String>() {

            @Override
            protected String doInBackground(Speech... speeches) {
                // Only the title of the passed Speech is used, trimmed again, to choose what the
                // DAO deletes.
                SpeechDatabase
                        .getInstance(getContext())
                        .getSpeechDao()
                        .deleteSpeech(speeches[0].speechTitle.trim());
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }

        }.execute(speech);

    }


    private void checkSpeech(Speech speech) {
        // Looks up a stored favourite by trimmed title in the background and passes the result,
        // which may be null, to setSpeech on the main thread.
        new AsyncTask<Speech, Void, Speech>() {

            @Override
            protected Speech doInBackground(Speech... speeches) {
                return SpeechDatabase
                        .getInstance(getContext())
                        .getSpeechDao()
                        .getSpeech(speeches[0].speechTitle.trim());

            }

            @Override
            protected void onPostExecute(Speech result) {
                super.onPostExecute(result);
                setSpeech(result);

            }

        }.execute(speech);


    }

    private void setSpeech(Speech speech) {
        // A null result means no favourite has this title, so the blank heart and a false isFev
        // are left as they are.
        if (speech != null) {
            storyDetailsBinding.imFevorate.setImageResource(R.drawable.ic_favorite_filled);
            isFev = true;
        }
    }


    public int getRandomId() {
        Random random = new Random();

        // nextInt(10000) returns a value from 0 to 9999 inclusive, using a new Random on each
        // call.
        return random.nextInt(10000);
    }


}
