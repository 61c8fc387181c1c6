/*
 * Shows a two-tab pager of saved book lists, histories and bookmarks, with each page a
 * FragmentListBook built with newInstance(true) and configured through a Bundle holding a list
 * option and a toolbar title. Tab labels come from R.array.tab_store, and the page count is that
 * array's length, while getItem builds pages only for positions 0 and 1. A page-change listener
 * tells the host MainActivity which toolbar icon to show: the clear-history action on the first
 * tab, and the default icons on the others. The cast of self assumes the host is a MainActivity.
 */
package com.privaria.ebook.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragment;
import com.privaria.ebook.view.activity.MainActivity;
import com.privaria.ebook.viewmodel.fragment.ListBookVM;

public class StoreFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Starting page for the pager; an int field defaults to 0, which is the histories tab.
     */
    private int curPosition;
    private TextView tvTitle;

    public StoreFragment() {
    }

    public static StoreFragment newInstance() {

        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pagger);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // The listener is added after this call, so selecting the starting page does not trigger
        // the toolbar update below.
        viewPager.setCurrentItem(curPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 holds the histories list, the only tab where the clear-history action is
                // shown.
                if (position == 0) {
                    ((MainActivity) self).showIconToolbar(R.id.action_clear_history);
                } else {
                    ((MainActivity) self).showIconToolbar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_store;
    }


    class ViewPagerAdapter extends FragmentPagerAdapter {
        private String[] tabs;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // Loaded once here; both getCount and getPageTitle read it.
            tabs = getResources().getStringArray(R.array.tab_store);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                Bundle configs = new Bundle();
                configs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListBookVM.OPTION_HISTORIES);
                configs.putString("KEY_TITLE_TOOLBAR", getString(R.string.histories));
                Fragment fragment = FragmentListBook.newInstance(true);
                fragment.setArguments(configs);
                return fragment;
            } else if (position == 1) {
                Bundle configs = new Bundle();
                configs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListBookVM.OPTION_BOOKMARKS);
                configs.putString("KEY_TITLE_TOOLBAR", getString(R.string.bookmarks));
                Fragment fragment = FragmentListBook.newInstance(true);
                fragment.setArguments(configs);
                return fragment;
            }

            return null;
        }


        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }

}
