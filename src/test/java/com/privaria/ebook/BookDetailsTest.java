package com.privaria.ebook;

import static com.privaria.ebook.TestUtil.texts;
import static com.privaria.ebook.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.activity.MainActivity;
import com.privaria.ebook.view.fragment.FragmentDetailsChapterVideo;
import com.privaria.ebook.view.fragment.FragmentListChapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/**
 * Jobs 6 (open a book), 7 (bookmarks, history and the Store) and 8 (a normal chapter), from the
 * home screen on, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsTest {
    private static final String TITLE = "The Lighthouse Keeper's Daughter";
    private static final String MARKS = DataStoreManager.LIST_BOOK_MARKS;
    private static final String HISTORIES = DataStoreManager.LIST_HISTORIES;
    private static final int TAB_HISTORY = 6;
    private static final int TAB_BOOKMARKS = 7;

    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        StubServer.start();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @After
    public void tearDown() {
        DefaultConfig.listType = new ListType(ListType.GRID, "Gridview");
    }

    /** Taps book 1's card in the home's first section and returns the intent that started. */
    private Intent tapBookOnHome() {
        final RecyclerView home = (RecyclerView) main.findViewById(R.id.rcv_Collection);
        waitFor(() -> home.getChildCount() > 0
                && ((RecyclerView) home.getChildAt(0).findViewById(R.id.rcv_data)).getChildCount() > 0);
        RecyclerView row = (RecyclerView) home.getChildAt(0).findViewById(R.id.rcv_data);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (texts(row.getChildAt(i)).contains(TITLE)) {
                row.getChildAt(i).performClick();
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(DetailsBookActivity.class.getName(), intent.getComponent().getClassName());
                return intent;
            }
        }
        throw new AssertionError("no card for " + TITLE + " in " + texts(row));
    }

    /** The intent ItemBookVM sends for a book known only by its id. */
    private static Intent bookIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailsBookActivity.class)
                .putExtra("KEY_BOOK", "{\"id\":\"" + id + "\",\"title\":\"Book " + id + "\"}");
    }

    private static DetailsBookActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailsBookActivity.class, intent).setup().get();
    }

    /** The chapter pages of the grid pager: each chapter's title, null for an ad slot. */
    private static List<String> slots(DetailsBookActivity details) {
        final RecyclerView pager = (RecyclerView) details.findViewById(R.id.vp_chapter);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            slots.add(title(TestUtil.row(pager, i)));
        }
        return slots;
    }

    private static String title(View page) {
        TextView title = (TextView) page.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    /** The chapter of the screen a chapter tap opened over the book. */
    private static Chapter openedChapter(DetailsBookActivity details) {
        TestUtil.settle();
        Fragment fragment = details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
        return fragment.getArguments().getParcelable("KEY_CHAPTER");
    }

    @Test
    public void tapBookRecordsHistoryAndShowsChaptersInGridThenList() {
        DetailsBookActivity details = open(tapBookOnHome());
        assertEquals("1", DataStoreManager.getListBooks(HISTORIES).get(0).getId());
        assertEquals(TITLE, details.getTitle().toString());
        assertEquals(Arrays.asList("Chapter 1: The Lamp Room", "Chapter 2: The Keeper's Log (PDF)", null,
                "Chapter 3: Letters Ashore (EPUB)", "Chapter 4: The Storm (video)", null,
                "Chapter 5: The Foghorn (audio)"), slots(details));

        DefaultConfig.listType = new ListType(ListType.LIST, "Listview");
        DetailsBookActivity listDetails = open(tapBookOnHome());
        assertTrue(listDetails.getSupportFragmentManager().findFragmentById(R.id.content_details) instanceof FragmentListChapter);
        final RecyclerView list = (RecyclerView) listDetails.findViewById(R.id.rcv_data);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Chapter 1: The Lamp Room", title(list.getChildAt(0)));
    }

    private static MenuItem toolbarItem(Activity activity, final int id) {
        final Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(id) != null);
        return toolbar.getMenu().findItem(id);
    }

    private static void tapToolbar(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private static int bookmarkIcon(Activity details) {
        return shadowOf(toolbarItem(details, R.id.action_bookmarks).getIcon()).getCreatedFromResId();
    }

    private void openStore() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_store, 0);
    }

    /** The list of the Store's tab with the given ListBookVM option. */
    private RecyclerView storeTab(int option) {
        TestUtil.settle();
        Fragment store = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        for (Fragment tab : store.getChildFragmentManager().getFragments()) {
            if (tab.getArguments().getInt("OPTIONS_FRAGMENT_LIST_BOOK") == option) {
                return (RecyclerView) tab.getView().findViewById(R.id.rcv_data);
            }
        }
        throw new AssertionError("no store tab " + option);
    }

    /** The card of the one book a Store tab lists, which must be book 1. */
    private static View onlyBook(RecyclerView list) {
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains(TITLE));
        return ((ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    /** Leaves MainActivity for the book's screen, taps its bookmark once and comes back. */
    private void toggleBookmarkIn(Intent intent, int iconBefore, int iconAfter) {
        mainController.pause().stop();
        ActivityController<DetailsBookActivity> details = Robolectric.buildActivity(DetailsBookActivity.class, intent).setup();
        assertEquals(iconBefore, bookmarkIcon(details.get()));
        tapToolbar(details.get(), R.id.action_bookmarks);
        assertEquals(iconAfter, bookmarkIcon(details.get()));
        details.pause().stop().destroy();
        mainController.restart().resume();
    }

    @Test
    public void bookmarkAndHistoryShowInStoreUntilRemovedOrCleared() {
        toggleBookmarkIn(tapBookOnHome(), R.drawable.ic_book_marks_white, R.drawable.ic_book_marks_yellow);
        openStore();
        onlyBook(storeTab(TAB_HISTORY));

        // The bookmarked book opens from the Store marked; unmarking it empties the tab on return.
        onlyBook(storeTab(TAB_BOOKMARKS)).performClick();
        toggleBookmarkIn(shadowOf(main).getNextStartedActivity(), R.drawable.ic_book_marks_yellow, R.drawable.ic_book_marks_white);
        assertEquals(0, storeTab(TAB_BOOKMARKS).getAdapter().getItemCount());
        onlyBook(storeTab(TAB_HISTORY));

        tapToolbar(main, R.id.action_clear_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.lbl_positive).performClick();
        assertEquals(0, storeTab(TAB_HISTORY).getAdapter().getItemCount());
    }

    /** The contents of chapter 101's text pages in the server's data, in page order. */
    private static List<String> chapter101Texts() throws Exception {
        List<String> texts = new ArrayList<>();
        try (Reader in = new FileReader("stubs/server/data.json")) {
            for (JsonElement page : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("pages")) {
                if (page.getAsJsonObject().get("chapterId").getAsString().equals("101")) {
                    texts.add(page.getAsJsonObject().get("content").getAsString());
                }
            }
        }
        return texts;
    }

    /** The page the normal chapter's pager shows. */
    private static View shownPage(Fragment normal) {
        TestUtil.settle();
        for (Fragment page : normal.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String text(View page) {
        return ((TextView) page.findViewById(R.id.tv_chapter)).getText().toString();
    }

    @Test
    public void normalChapterShowsItsPagesAndLoadsTheNextAtTheEnd() throws Exception {
        DetailsBookActivity details = open(tapBookOnHome());
        assertEquals("Chapter 1: The Lamp Room", slots(details).get(0));
        TestUtil.row((RecyclerView) details.findViewById(R.id.vp_chapter), 0).findViewById(R.id.btn_read).performClick();
        TestUtil.settle();
        Fragment normal = details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
        final ViewPager pager = (ViewPager) normal.getView().findViewById(R.id.vp_normal);
        waitFor(() -> pager.getAdapter().getCount() > 0);

        List<String> expected = chapter101Texts();
        assertEquals(10, pager.getAdapter().getCount());
        final View first = shownPage(normal);
        assertEquals(expected.get(0), text(first));
        // Picasso hands its results on in batches after a delay, so the clock has to move.
        waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return ((ImageView) first.findViewById(R.id.imv_avatar)).getDrawable() != null;
        });

        pager.setCurrentItem(9);
        waitFor(() -> pager.getAdapter().getCount() == 12);
        pager.setCurrentItem(11);
        assertEquals(expected.get(11), text(shownPage(normal)));
        assertEquals(12, pager.getAdapter().getCount());

        // Its menu opens the chapter's comments.
        tapToolbar(details, R.id.action_comment);
        TestUtil.settle();
        final View comments = details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_COMENT").getView();
        waitFor(() -> texts(comments).contains("The lamp room feels like a real place."));
    }

    private static Book book(String id, String dateHistory) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"dateHistory\":\"" + dateHistory + "\"}", Book.class);
    }

    private static List<String> ids(String key) {
        List<String> ids = new ArrayList<>();
        for (Book book : DataStoreManager.getListBooks(key)) {
            ids.add(book.getId() + "@" + book.getDateHistory());
        }
        return ids;
    }

    @Test
    public void bookListsKeepOneCopyPerBookNewestFirst() {
        DataStoreManager.addBook(book("1", "mon"), MARKS);
        DataStoreManager.addBook(book("2", "tue"), MARKS);
        DataStoreManager.addBook(book("1", "wed"), MARKS);
        DataStoreManager.addBook(book("2", "thu"), HISTORIES);
        assertEquals(Arrays.asList("1@wed", "2@tue"), ids(MARKS));

        DataStoreManager.deleteBook("1", MARKS);
        DataStoreManager.deleteBook("9", MARKS);
        assertEquals(Arrays.asList("2@tue"), ids(MARKS));
        assertFalse(DataStoreManager.isBookMarks("1", MARKS));
        assertTrue(DataStoreManager.isBookMarks("2", HISTORIES));

        DataStoreManager.clearHistory();
        assertTrue(ids(HISTORIES).isEmpty());
        assertEquals(Arrays.asList("2@tue"), ids(MARKS));
    }

    @Test
    public void adSlotsFollowEveryTwoChaptersAndTapsStillOpenTheirChapter() {
        assertEquals(Arrays.asList("Chapter 1: Opening"), slots(open(bookIntent("5"))));
        assertEquals(Arrays.asList("Chapter 1: Beginnings", "Chapter 2: The Printed Copy (PDF)"), slots(open(bookIntent("2"))));

        // Past one ad slot, the fifth page is the fourth chapter.
        DetailsBookActivity grid = open(bookIntent("1"));
        assertEquals("Chapter 4: The Storm (video)", slots(grid).get(4));
        // The hidden pager behind the page indicator has a page for every slot.
        assertEquals(7, ((ViewPager) grid.findViewById(R.id.vp_chapter_gone)).getAdapter().getCount());
        TestUtil.row((RecyclerView) grid.findViewById(R.id.vp_chapter), 4).findViewById(R.id.btn_continue).performClick();
        assertEquals("104", openedChapter(grid).getId());
        assertTrue(grid.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER") instanceof FragmentDetailsChapterVideo);

        // The list has no ad slots: its fourth row is the fourth chapter.
        DefaultConfig.listType = new ListType(ListType.LIST, "Listview");
        DetailsBookActivity list = open(bookIntent("1"));
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcv_data);
        waitFor(() -> rows.getChildCount() > 0);
        TestUtil.row(rows, 3).findViewById(R.id.btn_read).performClick();
        assertEquals("104", openedChapter(list).getId());
    }

    @Test
    public void listModeBookmarkStartsFromTheStoredStateAndKeepsOneCopy() {
        DataStoreManager.addBook(book("1", "mon"), MARKS);
        DefaultConfig.listType = new ListType(ListType.LIST, "Listview");
        DetailsBookActivity details = open(bookIntent("1"));
        assertEquals(R.drawable.ic_book_marks_yellow, bookmarkIcon(details));
        tapToolbar(details, R.id.action_bookmarks);
        assertEquals(R.drawable.ic_book_marks_white, bookmarkIcon(details));
        assertTrue(DataStoreManager.getListBooks(MARKS).isEmpty());
        tapToolbar(details, R.id.action_bookmarks);
        tapToolbar(details, R.id.action_bookmarks);
        tapToolbar(details, R.id.action_bookmarks);
        assertEquals(R.drawable.ic_book_marks_yellow, bookmarkIcon(details));
        assertEquals(1, DataStoreManager.getListBooks(MARKS).size());
    }

    @Test
    public void clearHistoryIsOfferedOnTheHistoryTabOnlyAndAsksFirst() {
        tapBookOnHome();
        openStore();
        assertTrue(toolbarItem(main, R.id.action_clear_history).isVisible());
        ViewPager tabs = (ViewPager) main.findViewById(R.id.view_pagger);
        tabs.setCurrentItem(1);
        assertFalse(toolbarItem(main, R.id.action_clear_history).isVisible());
        tabs.setCurrentItem(0);
        assertTrue(toolbarItem(main, R.id.action_clear_history).isVisible());

        tapToolbar(main, R.id.action_clear_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.lbl_negative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        onlyBook(storeTab(TAB_HISTORY));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertFalse(toolbarItem(main, R.id.action_clear_history).isVisible());
    }
}
