package com.privaria.ebook;

import static com.privaria.ebook.TestUtil.texts;
import static com.privaria.ebook.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.google.gson.Gson;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.fragment.FragmentComment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Job 12: a chapter's comments page by page, adding one, and the dialog's refusals. The server
 * keeps posted comments for the JVM's life, so counts are taken relative to what the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    private static final String OLDEST = "Anna: Lovely opening, I read it twice.";

    private DetailsBookActivity details;

    @Before
    public void setUp() {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsBookActivity.class)
                .putExtra("KEY_BOOK", "{\"id\":\"1\",\"title\":\"The Lighthouse Keeper's Daughter\"}");
        details = Robolectric.buildActivity(DetailsBookActivity.class, intent).setup().get();
    }

    /** Opens a chapter's comments over the book's screen, as the PDF chapter's menu does. */
    private RecyclerView openComments(String chapterId) {
        Chapter chapter = new Gson().fromJson("{\"id\":\"" + chapterId + "\",\"bookId\":\"1\",\"type\":\"pdf\"}", Chapter.class);
        FragmentComment fragment = FragmentComment.newInstance(chapter);
        details.getSupportFragmentManager().beginTransaction()
                .add(R.id.content_details, fragment, "FRAGMENT_COMENT").addToBackStack(null).commit();
        TestUtil.settle();
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rcv_data);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Every comment the list holds, as "name: content", scrolling row by row (to the end). */
    private static List<String> shown(RecyclerView list) {
        List<String> comments = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            List<String> row = texts(TestUtil.row(list, i));
            comments.add(row.get(0) + ": " + row.get(1));
        }
        return comments;
    }

    /** Shows the last row and lets what that asks for arrive. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestUtil.settle();
    }

    /** Scrolls to the end until no more comments come, then gives them all. */
    private static List<String> readAll(RecyclerView list) {
        int count;
        do {
            count = list.getAdapter().getItemCount();
            scrollToEnd(list);
        } while (list.getAdapter().getItemCount() > count);
        return shown(list);
    }

    private Dialog openAddDialog() {
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_comment2, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void add(Dialog dialog, String name, String content) {
        ((EditText) dialog.findViewById(R.id.txtName)).setText(name);
        ((EditText) dialog.findViewById(R.id.txtContent)).setText(content);
        dialog.findViewById(R.id.btnAdd).performClick();
        TestUtil.settle();
    }

    @Test
    public void commentsComePageByPageAndANewOneGoesFirst() {
        RecyclerView list = openComments("102");
        List<String> firstPage = shown(list);
        assertEquals(10, firstPage.size());
        List<String> all = readAll(list);
        assertTrue(all.size() > 10);
        assertEquals(firstPage, all.subList(0, 10));
        assertEquals(OLDEST, all.get(all.size() - 1));

        Dialog dialog = openAddDialog();
        add(dialog, "", "Some words");
        assertEquals(details.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        add(dialog, "Ola", "");
        assertEquals(details.getString(R.string.input_comment), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(all, shown(list));

        String name = "Reader " + System.nanoTime();
        add(dialog, name, "A fine log.");
        assertFalse(dialog.isShowing());
        waitFor(() -> list.getAdapter().getItemCount() == all.size() + 1);
        assertEquals(name + ": A fine log.", shown(list).get(0));
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        // Chapter 101's comments fit one page: reaching its end again adds nothing.
        RecyclerView one = openComments("101");
        List<String> only = shown(one);
        scrollToEnd(one);
        scrollToEnd(one);
        assertEquals(only, shown(one));
    }

    @Test
    public void aCommentTheServerRefusesOrCancelledIsNotListed() {
        RecyclerView list = openComments("101");
        List<String> before = shown(list);
        // A blank name passes the dialog's check; the server refuses it and the list stays.
        add(openAddDialog(), "   ", "Only spaces for a name.");
        waitFor(() -> texts(details.getWindow().getDecorView()).contains(details.getString(R.string.error)));
        assertEquals(before, shown(list));

        Dialog dialog = openAddDialog();
        ((EditText) dialog.findViewById(R.id.txtName)).setText("Cancelled");
        ((EditText) dialog.findViewById(R.id.txtContent)).setText("Never sent.");
        dialog.findViewById(R.id.btnCancel).performClick();
        TestUtil.settle();
        assertFalse(dialog.isShowing());
        RecyclerView reopened = openComments("101");
        assertEquals(before, shown(reopened));
    }
}
