package com.privaria.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.privaria.ebook.view.activity.ListBookViewMoreActivity;
import com.privaria.ebook.view.activity.MainActivity;
import com.privaria.ebook.view.activity.NewCategoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Jobs 1 to 5: the home dashboard, the book tabs, view more, a category and search, each from
 * MainActivity against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView homeRows() {
        final RecyclerView home = (RecyclerView) activity.findViewById(R.id.rcv_Collection);
        TestUtil.waitFor(() -> home.getAdapter().getItemCount() == 5
                && sectionList(home, 1).getAdapter().getItemCount() > 0);
        return home;
    }

    private static RecyclerView sectionList(RecyclerView home, int position) {
        return (RecyclerView) TestUtil.row(home, position).findViewById(R.id.rcv_data);
    }

    private void open(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        TestUtil.settle();
    }

    private static String rowText(RecyclerView list, int position) {
        return TestUtil.texts(TestUtil.row(list, position)).toString();
    }

    private String screenTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        return TestUtil.texts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void homeShowsTheDashboardSectionsAndTheCategories() {
        RecyclerView home = homeRows();
        String[] titles = {"Features", "Category", "New", "Hot", "Featured"};
        for (int row = 0; row < titles.length; row++) {
            assertEquals(titles[row], TestUtil.texts(TestUtil.row(home, row)).get(0));
            assertTrue(sectionList(home, row).getAdapter().getItemCount() > 0);
        }
        // The categories came after the dashboard, the cache being empty at start.
        assertEquals(4, sectionList(home, 1).getAdapter().getItemCount());
        assertTrue(TestUtil.texts(sectionList(home, 1)).contains("Novels"));
        assertEquals(4, AppController.getInstance().getListCategories().size());
    }

    @Test
    public void bookTabsListTheirBooksAndLoadTheNextPageAtTheEnd() {
        open(R.id.nav_books);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pagger);
        assertEquals(3, pager.getAdapter().getCount());
        final RecyclerView mostViewed = (RecyclerView) pager.getChildAt(1).findViewById(R.id.rcv_data);
        TestUtil.waitFor(() -> mostViewed.getAdapter().getItemCount() == 10);
        for (int tab = 0; tab < 3; tab++) {
            final RecyclerView list = (RecyclerView) pager.getChildAt(tab).findViewById(R.id.rcv_data);
            TestUtil.waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
        final int[] inserted = new int[2];
        mostViewed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        TestUtil.row(mostViewed, 9);
        TestUtil.waitFor(() -> mostViewed.getAdapter().getItemCount() == 14);
        // The four books of the second page are told as inserted after the first ten.
        assertEquals(10, inserted[0]);
        assertEquals(4, inserted[1]);
        // The rows of the second page show its books, from the 11th on.
        String tenth = rowText(mostViewed, 9);
        String eleventh = rowText(mostViewed, 10);
        assertTrue(eleventh.length() > 2);
        assertFalse(eleventh.equals(tenth));
    }

    @Test
    public void moreOpensTheViewMoreListOfThatSection() {
        RecyclerView home = homeRows();
        TestUtil.row(home, 3).findViewById(R.id.tv_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListBookViewMoreActivity.class.getName(), intent.getComponent().getClassName());
        ListBookViewMoreActivity more = Robolectric.buildActivity(ListBookViewMoreActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) more.findViewById(R.id.rcv_data);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 6; i++) {
            assertTrue(rowText(list, i).startsWith("[hot"));
        }
    }

    @Test
    public void eachSectionsMoreListsTheSameOrderAndFeaturedHasNone() {
        RecyclerView home = homeRows();
        // Features holds the most read books, New the newest; the view-more list starts alike.
        for (int position : new int[]{0, 2}) {
            String first = TestUtil.texts(TestUtil.row(sectionList(home, position), 0)).toString();
            TestUtil.row(home, position).findViewById(R.id.tv_more).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            ListBookViewMoreActivity more = Robolectric.buildActivity(ListBookViewMoreActivity.class, intent).setup().get();
            final RecyclerView list = (RecyclerView) more.findViewById(R.id.rcv_data);
            TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 10);
            String title = first.split(", ")[1];
            assertTrue(title, rowText(list, 0).contains(title));
        }
        assertEquals(View.GONE, TestUtil.row(home, 4).findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void categoryOpensItsBooksTitledWithItsName() {
        RecyclerView home = homeRows();
        TestUtil.row(sectionList(home, 1), 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewCategoryItem category = Robolectric.buildActivity(NewCategoryItem.class, intent).setup().get();
        assertEquals("Novels", category.getTitle().toString());
        final RecyclerView list = (RecyclerView) category.findViewById(R.id.rcv_data);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void searchListsTheMatchesWithAdSlotsBetween() {
        open(R.id.nav_search);
        ((EditText) activity.findViewById(R.id.edt_search)).setText("LIGHTHOUSE");
        activity.findViewById(R.id.imv_search).performClick();
        final RecyclerView results = (RecyclerView) activity.findViewById(R.id.rcv_data);
        TestUtil.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 4);
        // Books A, B, C come as A, ad, B, C.
        assertEquals(1, results.getAdapter().getItemViewType(1));
        assertTrue(rowText(results, 0).contains("The Lighthouse Keeper's Daughter"));
        assertTrue(rowText(results, 3).contains("Beatrice Lighthouse"));
        assertTrue(screenTexts().contains("Successfully"));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndSaysWhenNothingMatches() {
        open(R.id.nav_search);
        activity.findViewById(R.id.imv_search).performClick();
        assertTrue(screenTexts().contains("Please enter a keyword"));
        // Nothing was sent: the progress never showed and the list stays empty.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.rcv_data);
        assertEquals(0, results.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_search)).setText("zzzz");
        activity.findViewById(R.id.imv_search).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        TestUtil.waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertTrue(screenTexts().contains("No data"));
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
