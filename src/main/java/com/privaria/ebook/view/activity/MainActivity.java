package com.privaria.ebook.view.activity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.configs.CheckPermission;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.listener.IConfirmation;
import com.privaria.ebook.view.fragment.FragmentFeedback;
import com.privaria.ebook.view.fragment.FragmentSearch;
import com.privaria.ebook.view.fragment.FragmentSettings;
import com.privaria.ebook.view.fragment.FragmentWebView;
import com.privaria.ebook.view.fragment.HomeFragment;
import com.privaria.ebook.view.fragment.HomeFragment1;
import com.privaria.ebook.view.fragment.StoreFragment;

/**
 * The launcher: a toolbar, the content of the section chosen in the navigation drawer, and a
 * banner at the bottom.
 */
public class MainActivity extends AbstractActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    private ProgressBar progressBar;
    private Menu menu;
    private int[] visibleIcons = new int[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        GlobalFunction.addBanner(this, null, (LinearLayout) findViewById(R.id.banner_container));
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_home);
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_home));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_books:
                fragment = HomeFragment1.newInstance();
                break;
            case R.id.nav_store:
                fragment = StoreFragment.newInstance();
                break;
            case R.id.nav_search:
                fragment = FragmentSearch.newInstance();
                break;
            case R.id.nav_settings:
                fragment = FragmentSettings.newInstance();
                break;
            case R.id.nav_feedback:
                fragment = FragmentFeedback.newInstance();
                break;
            case R.id.nav_help:
                fragment = FragmentWebView.newInstance();
                break;
            default:
                fragment = HomeFragment.newInstance();
                break;
        }
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
        setTitle(item.getTitle());
        // The Store opens on its history tab, whose toolbar action is clear history.
        if (item.getItemId() == R.id.nav_store) {
            showIconToolbar(R.id.action_clear_history);
        } else {
            showIconToolbar();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;
        updateIcons();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_history) {
            CheckPermission.showConfirmationDialog(this, getString(R.string.msg_clear_history), getString(R.string.yes),
                    getString(R.string.cancel), true, new IConfirmation() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                            DataStoreManager.clearHistory();
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, StoreFragment.newInstance()).commit();
                        }
                    });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the given toolbar items.
     */
    public void showIconToolbar(int... ids) {
        visibleIcons = ids;
        updateIcons();
    }

    private void updateIcons() {
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean visible = false;
            for (int id : visibleIcons) {
                visible |= item.getItemId() == id;
            }
            item.setVisible(visible);
        }
    }

    public void showProgress(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
