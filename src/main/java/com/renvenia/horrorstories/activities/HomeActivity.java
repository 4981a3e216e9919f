/*
 * Sets up the single activity that holds every screen. It inflates the layout, makes the toolbar
 * the action bar, and ties both the toolbar and the drawer menu to the controller found in the nav
 * host fragment. showDrawer and hideDrawer, from HomeActivityListeners, change toolbar visibility
 * and drawer lock together, so the two never disagree.
 */
package com.renvenia.horrorstories.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.renvenia.horrorstories.R;
import com.renvenia.horrorstories.interfaces.HomeActivityListeners;

/**
 * The start: hosts the navigation graph, whose screens reach its controller through the static
 * navController, and the drawer, which only the home screen shows.
 */
public class HomeActivity extends AppCompatActivity implements HomeActivityListeners {
    /**
     * Static, so it holds the controller of the activity most recently created; it is set in
     * onCreate and is null before that.
     */
    public static NavController navController;
    public NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // findFragmentById only finds the host after setContentView, so this line must stay below
        // it; the cast needs nav_host_fragment to be a NavHostFragment.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // nav_home is the only top-level destination, so the toolbar shows the drawer icon there
        // and an up arrow everywhere else; setOpenableLayout lets that icon open drawerLayout.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home).setOpenableLayout(drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Menu item ids equal destination ids, so a drawer item opens its screen.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI pops the back stack or opens the drawer first; only if it declines does the
        // default up handling run.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void showDrawer() {
        toolbar.setVisibility(View.VISIBLE);
        // Unlocked lets a swipe or the toolbar icon open the drawer again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void hideDrawer() {
        toolbar.setVisibility(View.GONE);
        // LOCKED_CLOSED closes an open drawer and blocks swipes while the toolbar is gone.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
