/*
 * Hosts three book-list tabs in a ViewPager linked to a TabLayout. The pager adapter builds each
 * page as a FragmentListBook whose argument Bundle names a ListBookVM list option and a toolbar
 * title, while the tab labels come from the R.array.tabs string array indexed by position.
 * initView opens the middle tab and keeps every page alive. The most recently created page
 * fragment for each tab is kept in its own field.
 */
package com.privaria.ebook.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragment;
import com.privaria.ebook.viewmodel.fragment.ListBookVM;

public class HomeFragment1 extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Fragment mCurrenFragment1;
    private Fragment mCurrenFragment2;
    private Fragment mCurrenFragment3;

    public void setTypeList() {
    }

    public HomeFragment1() {
    }

    public static HomeFragment1 newInstance() {

        Bundle args = new Bundle();
        HomeFragment1 fragment = new HomeFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pagger);
        // The pages are nested inside this fragment, so they are managed by the child fragment
        // manager.
        viewPager.setAdapter(new TabViewPaggerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Position 1 is the most-viewed list, so the pager opens on the middle tab.
        viewPager.setCurrentItem(1);
        // With three pages, a limit of 3 keeps every page alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_home1;
    }

    private class TabViewPaggerAdapter extends FragmentPagerAdapter {
        /**
         * Read once when the adapter is created; getPageTitle indexes it by position, so the array
         * needs at least three entries.
         */
        String[] titles = getResources().getStringArray(R.array.tabs);

        public TabViewPaggerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // The pages read these same two keys, which StoreFragment also uses. Calling
            // setArguments on the returned instance replaces any arguments that newInstance set.
            Bundle configs = new Bundle();
            switch (position) {
                case 0:
                    configs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListBookVM.OPTION_LATEST);
                    configs.putString("KEY_TITLE_TOOLBAR", getString(R.string.lastest));
                    mCurrenFragment1 = FragmentListBook.newInstance(false);
                    mCurrenFragment1.setArguments(configs);
                    return mCurrenFragment1;
                case 1:
                    configs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListBookVM.OPTION_MOST_VIEWED);
                    configs.putString("KEY_TITLE_TOOLBAR", getString(R.string.most_viewed));
                    mCurrenFragment2 = FragmentListBook.newInstance(false);
                    mCurrenFragment2.setArguments(configs);
                    return mCurrenFragment2;
                case 2:
                    configs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListBookVM.OPTION_HOME);
                    configs.putString("KEY_TITLE_TOOLBAR", getString(R.string.home));
                    mCurrenFragment3 = FragmentListBook.newInstance(false);
                    mCurrenFragment3.setArguments(configs);
                    return mCurrenFragment3;

            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed to match the three cases in getItem.
            return 3;
        }

    }
}
