package com.privaria.ebook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.ebook.listener.IOnRefresh;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.fragment.FragmentDetailsChapterPDF;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import server.StubServer;

/**
 * Job 9: the PDF chapter of book "1" (chapter 102, files/sample.pdf, 5 pages).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfChapterTest {

    @Test
    public void readsMovesGoesFullScreenCommentsAndContinuesAtTheSavedPage() throws Exception {
        StubServer.start();
        int reads = StubServer.readCount("1");
        ActivityController<DetailsBookActivity> controller = Chapters.openBook(ListType.GRID);
        final DetailsBookActivity activity = controller.get();
        Chapters.tap(activity, "pdf", R.id.btn_read);

        final TextView indicator = (TextView) activity.findViewById(R.id.tv_indicator);
        TestUtil.waitFor(() -> "1/5".contentEquals(indicator.getText()));
        assertArrayEquals(Chapters.served("sample.pdf"), Files.readAllBytes(
                new File(activity.getFilesDir(), "chapter_102.gdf").toPath()));
        TestUtil.waitFor(() -> StubServer.readCount("1") == reads + 1);

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_move, 0);
        AlertDialog move = (AlertDialog) ShadowDialog.getLatestDialog();
        Chapters.find(move.getWindow().getDecorView(), EditText.class, null).setText("4");
        move.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("4/5", indicator.getText().toString());

        toolbar.getMenu().performIdentifierAction(R.id.action_fullscreen, 0);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, indicator.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        toolbar.getMenu().performIdentifierAction(R.id.action_comment, 0);
        TestUtil.settle();
        final RecyclerView comments = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_COMENT").getView().findViewById(R.id.rcv_data);
        TestUtil.waitFor(() -> comments.getAdapter().getItemCount() > 0);
        assertTrue(TestUtil.texts(TestUtil.row(comments, 0)).contains("The ending of this part surprised me."));

        activity.onBackPressed();
        activity.onBackPressed();
        TestUtil.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER"));

        Chapters.tap(activity, "pdf", R.id.btn_continue);
        final TextView reopened = (TextView) activity.findViewById(R.id.tv_indicator);
        TestUtil.waitFor(() -> reopened.getText().length() > 0);
        assertEquals("4/5", reopened.getText().toString());
    }

    @Test
    public void aPartialFileIsCompletedWithARangeRequestAndContinueWithoutASavedPageOpensAtPageOne() throws Exception {
        ActivityController<DetailsBookActivity> controller = Chapters.openBook(ListType.GRID);
        DetailsBookActivity activity = controller.get();
        File file = new File(activity.getFilesDir(), "chapter_102.gdf");
        byte[] served = Chapters.served("sample.pdf");
        Files.write(file.toPath(), Arrays.copyOf(served, 1000));

        Chapters.tap(activity, "pdf", R.id.btn_continue);
        final TextView indicator = (TextView) activity.findViewById(R.id.tv_indicator);
        TestUtil.waitFor(() -> indicator.getText().length() > 0);
        assertEquals("1/5", indicator.getText().toString());
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));

        // A server that ignores Range sends the whole file again: it replaces the partial one.
        activity.onBackPressed();
        TestUtil.settle();
        Files.write(file.toPath(), Arrays.copyOf(served, 1000));
        StubServer.serveRanges(false);
        try {
            Chapters.tap(activity, "pdf", R.id.btn_read);
            final TextView again = (TextView) activity.findViewById(R.id.tv_indicator);
            TestUtil.waitFor(() -> again.getText().length() > 0);
        } finally {
            StubServer.serveRanges(true);
        }
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFirstDownloadWithoutALengthIsReadToTheEnd() throws Exception {
        final DetailsBookActivity activity = Chapters.openBook(ListType.GRID).get();
        final byte[] served = Chapters.served("sample.pdf");
        HttpServer chunked = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0); // chunked: no length is sent
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(served);
            }
        });
        chunked.start();
        try {
            openChapter(activity, "http://localhost:" + chunked.getAddress().getPort() + "/sample.pdf");
            TestUtil.waitFor(() -> activity.findViewById(R.id.tv_indicator) != null
                    && "1/5".contentEquals(((TextView) activity.findViewById(R.id.tv_indicator)).getText()));
        } finally {
            chunked.stop(0);
        }
        assertArrayEquals(served, Files.readAllBytes(new File(activity.getFilesDir(), "chapter_102.gdf").toPath()));
    }

    /** Opens the PDF chapter 102 of book 1 over the chapters, as a tap does, with its file at url. */
    private static void openChapter(DetailsBookActivity activity, String url) {
        Chapter chapter = new Gson().fromJson("{\"id\":\"102\",\"bookId\":\"1\",\"type\":\"pdf\","
                + "\"attachment\":\"" + url + "\"}", Chapter.class);
        FragmentManager fragments = activity.getSupportFragmentManager();
        IOnRefresh chapters = (IOnRefresh) fragments.findFragmentById(R.id.content_details);
        fragments.beginTransaction().add(R.id.content_details,
                FragmentDetailsChapterPDF.newInstance(chapter, null, 1).setOnRefresh(chapters),
                "FRAGMENT_DETAILS_CHAPTER").addToBackStack(null).commit();
    }

    @Test
    public void anUnreachableAttachmentOffersTryAgainAndCancelLeavesTheChapter() throws Exception {
        ActivityController<DetailsBookActivity> controller = Chapters.openBook(ListType.GRID);
        DetailsBookActivity activity = controller.get();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        openChapter(activity, "http://localhost:" + port + "/files/sample.pdf");
        FragmentManager fragments = activity.getSupportFragmentManager();

        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        final AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertTrue(TestUtil.texts(failed.getWindow().getDecorView()).contains(activity.getString(R.string.error_LoadBook)));
        Button tryAgain = failed.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.tryAgain), tryAgain.getText().toString());

        tryAgain.performClick();
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != failed);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.settle();
        assertNull(fragments.findFragmentByTag("FRAGMENT_DETAILS_CHAPTER"));
        assertNull(activity.findViewById(R.id.tv_indicator));
    }

    @Test
    public void tappingTheIndicatorAsksForAPageAndAnEmptyAnswerKeepsThePage() {
        ActivityController<DetailsBookActivity> controller = Chapters.openBook(ListType.GRID);
        DetailsBookActivity activity = controller.get();
        Chapters.tap(activity, "pdf", R.id.btn_read);
        final TextView indicator = (TextView) activity.findViewById(R.id.tv_indicator);
        TestUtil.waitFor(() -> "1/5".contentEquals(indicator.getText()));

        indicator.performClick();
        AlertDialog move = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestUtil.texts(move.getWindow().getDecorView()).contains(activity.getString(R.string.move_to_page)));
        move.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1/5", indicator.getText().toString());
    }
}
