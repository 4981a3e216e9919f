/*
 * Robolectric tests that drive the app through HomeActivity. They tap rows in laid-out
 * RecyclerViews, press toolbar and back buttons, and check the nav controller's destination, view
 * texts, shared intents, clipboard, toasts and the favourites database. Each test builds a fresh
 * activity, and the After step closes the Room singleton and clears it by reflection so that no
 * database carries over to the next test. Main-thread work is settled by idling the looper, and
 * work done on other threads by polling with waitFor.
 */
package com.renvenia.horrorstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.horrorstories.activities.HomeActivity;
import com.renvenia.horrorstories.database.Speech;
import com.renvenia.horrorstories.database.SpeechDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Must equal the second story of the category at index 1 in assets/stories.tsv, character for
     * character.
     */
    private static final String SECOND_STORY = "Footsteps in the Hall";
    private static final String SECOND_TEXT = "Each evening the footsteps stopped outside my door. One night I opened it and saw nobody. Then the steps walked in past me.";
    private HomeActivity activity;
    private String[] categories;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the home screen exists when each test begins.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        categories = activity.getResources().getStringArray(R.array.stories_categories);
    }

    @After
    public void clearFavourites() throws Exception {
        // instance is private, so reflection reaches it; closing and nulling it makes the next
        // getInstance build a new database instead of keeping the previous test's.
        Field instance = SpeechDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((SpeechDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
    }

    @Test
    public void startsOnTwoColumnCategoryGridWithHomeChecked() {
        RecyclerView grid = laidOut(R.id.rv_speech_category);
        // The home grid must use two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList(categories), texts(grid));
        // The drawer's first menu item must be checked when the app starts.
        assertTrue(activity.navigationView.getMenu().getItem(0).isChecked());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode());
    }

    @Test
    public void categoryOpensItsTitlesWithDrawerLockedAndToolbarGoesBack() {
        // Position 1 is the second category; its name from R.array.stories_categories becomes the
        // list toolbar's title.
        tap(R.id.rv_speech_category, 1);
        assertEquals(R.id.speechListFragment, destination());
        assertEquals(categories[1], ((Toolbar) view(R.id.toobar)).getTitle().toString());
        // Titles appear in data-file order, and this category holds exactly these two.
        assertEquals(Arrays.asList("The Room Upstairs", SECOND_STORY), texts(laidOut(R.id.rv_speech_list)));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLockMode());
        toolbarBack();
        assertEquals(R.id.nav_home, destination());
    }

    @Test
    public void storyShowsItsTextSharesCopiesItAndBackReturns() {
        openSecondStory();
        assertEquals(SECOND_STORY, text(R.id.tv_title));
        assertEquals(SECOND_STORY, text(R.id.tv_speech_name));
        assertEquals(SECOND_TEXT, text(R.id.tv_speech_description));
        view(R.id.flt_btn_share).performClick();
        // The share button starts an ACTION_SEND intent directly, which Robolectric records
        // instead of launching.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String shared = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must begin with the story and a newline; what follows is not checked
        // here, but the copied text must match it in full.
        assertTrue(shared.startsWith(SECOND_TEXT + "\n"));
        view(R.id.im_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy), ShadowToast.getTextOfLatestToast());
        view(R.id.im_back).performClick();
        assertEquals(R.id.speechListFragment, destination());
    }

    @Test
    public void heartSavesRemovesAndIsFilledWhenReopened() {
        openSecondStory();
        View heart = view(R.id.im_fevorate);
        heart.performClick();
        // Saving finishes on another thread, so the test polls the database until the row appears.
        waitFor(() -> savedTitles().equals(Arrays.asList(SECOND_STORY)));
        assertEquals(R.drawable.ic_favorite_filled, heartIcon());
        heart.performClick();
        waitFor(() -> savedTitles().isEmpty());
        assertEquals(R.drawable.ic_favorite_blank, heartIcon());
        heart.performClick();
        waitFor(() -> savedTitles().size() == 1);
        // Back to the list and reopen the same story: the heart must show the saved state read
        // from the database.
        activity.onBackPressed();
        tap(R.id.rv_speech_list, 1);
        waitFor(() -> heartIcon() == R.drawable.ic_favorite_filled);
    }

    @Test
    public void favouritesListSavedStoriesAndOpenOne() throws Exception {
        // Seeds two favourites on a worker thread before the screen opens; id 0 lets Room assign
        // the ids.
        inBackground(() -> {
            SpeechDatabase.getInstance(activity).getSpeechDao().insertSpeech(new Speech(0, "First", "First text", 1));
            SpeechDatabase.getInstance(activity).getSpeechDao().insertSpeech(new Speech(0, "Second", "Second text", 2));
            return null;
        });
        openFavourites();
        // The favourites list only gets its adapter after a background read finishes.
        waitFor(() -> laidOut(R.id.rv_speech_list).getAdapter() != null);
        assertEquals(Arrays.asList("First", "Second"), texts(laidOut(R.id.rv_speech_list)));
        tap(R.id.rv_speech_list, 1);
        assertEquals(R.id.speechDetailsFragment, destination());
        assertEquals("Second", text(R.id.tv_title));
        assertEquals("Second text", text(R.id.tv_speech_description));
        // Opened from favourites, the heart shows filled because this title is saved.
        assertEquals(R.drawable.ic_favorite_filled, heartIcon());
    }

    @Test
    public void favouritesWithNoneSavedIsEmptyWithoutAdAndToolbarGoesBack() {
        openFavourites();
        RecyclerView list = laidOut(R.id.rv_speech_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        // With no favourites saved, the ad view is hidden.
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        toolbarBack();
        assertEquals(R.id.nav_home, destination());
    }

    @Test
    public void everyThirdCategoryTapOpensOnceTheAdCloses() {
        // The first two category taps open at once; the third stays on nav_home until idle lets
        // the ad close, and the fourth opens at once because the count has started again.
        tapAndReturn(R.id.rv_speech_category, 0);
        tapAndReturn(R.id.rv_speech_category, 1);
        tap(R.id.rv_speech_category, 2);
        assertEquals(R.id.nav_home, destination());
        idle();
        assertEquals(R.id.speechListFragment, destination());
        assertEquals(categories[2], ((Toolbar) view(R.id.toobar)).getTitle().toString());
        activity.onBackPressed();
        tap(R.id.rv_speech_category, 3);
        assertEquals(R.id.speechListFragment, destination());
    }

    @Test
    public void everyThirdStoryTapOpensOnceTheAdCloses() {
        // Category taps are counted apart from story taps, so among the story taps below, the
        // third is the one held back.
        tap(R.id.rv_speech_category, 1);
        tapAndReturn(R.id.rv_speech_list, 0);
        tapAndReturn(R.id.rv_speech_list, 0);
        tap(R.id.rv_speech_list, 1);
        assertEquals(R.id.speechListFragment, destination());
        idle();
        assertEquals(SECOND_STORY, text(R.id.tv_title));
        activity.onBackPressed();
        tap(R.id.rv_speech_list, 0);
        assertEquals(R.id.speechDetailsFragment, destination());
    }

    private void openSecondStory() {
        tap(R.id.rv_speech_category, 1);
        tap(R.id.rv_speech_list, 1);
    }

    private void openFavourites() {
        // Runs the drawer item's action without opening the drawer.
        activity.navigationView.getMenu().performIdentifierAction(R.id.fevorateSpeechListFragment, 0);
        assertEquals(R.id.fevorateSpeechListFragment, destination());
    }

    private void tapAndReturn(int listId, int position) {
        tap(listId, position);
        activity.onBackPressed();
    }

    private void tap(int listId, int position) {
        // The list is laid out first because findViewHolderForAdapterPosition only finds rows that
        // are bound.
        laidOut(listId).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private RecyclerView laidOut(int listId) {
        RecyclerView list = view(listId);
        // Measuring and laying out at a fixed 1080 by 1920 pixels binds the rows, so view holders
        // exist for the lookups that follow.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private <T extends View> T view(int id) {
        // Idles first so that pending navigation and fragment work finishes before the lookup.
        idle();
        return activity.findViewById(id);
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must fit in the laid-out area, since a row outside it has no holder.
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Clicks each ImageButton child of the toolbar; the up arrow is expected to be the only one.
     */
    private void toolbarBack() {
        Toolbar toobar = view(R.id.toobar);
        for (int i = 0; i < toobar.getChildCount(); i++) {
            if (toobar.getChildAt(i) instanceof ImageButton) {
                toobar.getChildAt(i).performClick();
            }
        }
    }

    private int destination() {
        // Reads the static controller that the current activity set in onCreate.
        return HomeActivity.navController.getCurrentDestination().getId();
    }

    private int drawerLockMode() {
        return ((DrawerLayout) view(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START);
    }

    private int heartIcon() {
        // Robolectric's shadow records which resource a drawable was created from, so the icon can
        // be compared by id.
        return shadowOf(((ImageView) view(R.id.im_fevorate)).getDrawable()).getCreatedFromResId();
    }

    private List<String> savedTitles() {
        List<String> titles = new ArrayList<>();
        for (Speech speech : inBackground(() -> SpeechDatabase.getInstance(activity).getSpeechDao().getAllSpeech())) {
            titles.add(speech.speechTitle);
        }
        return titles;
    }

    /** Room refuses the main thread, which is the test's. */
    private static <T> T inBackground(Callable<T> call) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get blocks until the call finishes and wraps any failure in ExecutionException,
            // which is rethrown here as unchecked.
            return executor.submit(call).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            executor.shutdown();
        }
    }

    /** AsyncTask works on a real thread and reports to the main looper. */
    private static void waitFor(BooleanSupplier done) {
        // Polls up to 250 times at 20 ms, about five seconds in all, idling the looper each round
        // so that results posted back get to run; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper, including navigation, fragment
        // transactions and posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
