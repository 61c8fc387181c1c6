package com.privaria.ebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.gallelio.GalleLio;
import com.gallelio.ui.EpubReaderActivity;
import com.google.gson.Gson;
import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.view.activity.DetailsBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import server.StubServer;

/**
 * Job 11: the EPUB chapter of book "1" (chapter 103, files/sample.epub, chapters One to Three),
 * downloaded and read in the GalleLio reader.
 */
@RunWith(RobolectricTestRunner.class)
public class EpubChapterTest {

    /** GalleLio is process-wide: drop the one an earlier test made with its own application. */
    @Before
    public void dropReader() {
        GalleLio.clear();
    }

    @Test
    public void readsInTheReaderAndContinueReopensAtTheChapterLeft() throws Exception {
        ActivityController<DetailsBookActivity> book = Chapters.openBook(ListType.GRID);
        Chapters.tap(book.get(), "epub", R.id.btn_read);
        Intent started = startedReader();
        File file = new File(book.get().getFilesDir(), "chapter_103");
        assertEquals(file.getPath(), started.getStringExtra(EpubReaderActivity.EXTRA_PATH));
        assertArrayEquals(Chapters.served("sample.epub"), Files.readAllBytes(file.toPath()));

        book.pause().stop();
        EpubReaderActivity reader = Robolectric.buildActivity(EpubReaderActivity.class, started).setup().get();
        assertTrue(shown(reader).contains("Chapter One"));
        button(reader, "Next").performClick();
        assertTrue(shown(reader).contains("Chapter Two"));
        // What the back key ends in on a device (Robolectric's back marks the reader finished
        // without calling its finish()).
        reader.finish();
        book.restart().resume();

        Chapters.tap(book.get(), "epub", R.id.btn_continue);
        EpubReaderActivity again = Robolectric.buildActivity(EpubReaderActivity.class, startedReader()).setup().get();
        assertTrue(shown(again).contains("Chapter Two"));
    }

    @Test
    public void theListCompletesAPartialFileAndTheReaderKeepsItsChapterWhenRecreatedAndStoresItWhenDestroyed() throws Exception {
        ListType before = DefaultConfig.listType;
        try {
            ActivityController<DetailsBookActivity> book = Chapters.openBook(ListType.LIST);
            File file = new File(book.get().getFilesDir(), "chapter_103");
            byte[] served = Chapters.served("sample.epub");
            Files.write(file.toPath(), Arrays.copyOf(served, 1000));
            Chapters.tap(book.get(), "epub", R.id.btn_read);
            Intent started = startedReader();
            assertArrayEquals(served, Files.readAllBytes(file.toPath()));

            ActivityController<EpubReaderActivity> controller = Robolectric.buildActivity(EpubReaderActivity.class, started).setup();
            EpubReaderActivity reader = controller.get();
            assertFalse(button(reader, "Previous").isEnabled());
            button(reader, "Next").performClick();
            button(reader, "Next").performClick();
            reader = controller.recreate().get(); // the screen turns
            assertTrue(shown(reader).contains("Chapter Three"));
            assertFalse(button(reader, "Next").isEnabled());
            controller.pause().stop().destroy();

            Chapters.tap(book.get(), "epub", R.id.btn_continue);
            EpubReaderActivity again = Robolectric.buildActivity(EpubReaderActivity.class, startedReader()).setup().get();
            assertTrue(shown(again).contains("Chapter Three"));
        } finally {
            DefaultConfig.listType = before;
        }
    }

    @Test
    public void aFileThatIsNotAnEpubClosesTheReaderWithAMessageAndStoresNoPosition() throws Exception {
        ActivityController<DetailsBookActivity> book = Chapters.openBook(ListType.GRID);
        // As long as the served file, so the download takes it as complete.
        Files.write(new File(book.get().getFilesDir(), "chapter_103").toPath(), new byte[Chapters.served("sample.epub").length]);
        Chapters.tap(book.get(), "epub", R.id.btn_read);

        EpubReaderActivity reader = Robolectric.buildActivity(EpubReaderActivity.class, startedReader()).setup().get();
        assertTrue(reader.isFinishing());
        assertEquals("This book could not be opened.", ShadowToast.getTextOfLatestToast());
        assertNull(DataStoreManager.getReadPosition(new Gson().fromJson("{\"id\":\"103\"}", Chapter.class)));
    }

    @Test
    public void aServerThatIgnoresRangeReplacesThePartialFile() throws Exception {
        ListType before = DefaultConfig.listType;
        StubServer.serveRanges(false);
        try {
            for (int type : new int[] {ListType.GRID, ListType.LIST}) {
                ActivityController<DetailsBookActivity> book = Chapters.openBook(type);
                File file = new File(book.get().getFilesDir(), "chapter_103");
                byte[] served = Chapters.served("sample.epub");
                Files.write(file.toPath(), Arrays.copyOf(served, 1000));
                Chapters.tap(book.get(), "epub", R.id.btn_read);
                startedReader();
                assertArrayEquals(served, Files.readAllBytes(file.toPath()));
            }
        } finally {
            StubServer.serveRanges(true);
            DefaultConfig.listType = before;
        }
    }

    @Test
    public void cancelInTheProgressDialogOpensNothingAndOffersNoRetry() {
        ListType before = DefaultConfig.listType;
        try {
            for (int type : new int[] {ListType.GRID, ListType.LIST}) {
                ActivityController<DetailsBookActivity> book = Chapters.openBook(type);
                new File(book.get().getFilesDir(), "chapter_103").delete(); // the last round's
                CountDownLatch slow = new CountDownLatch(1);
                StubServer.holdFiles(slow);
                Chapters.tap(book.get(), "epub", R.id.btn_read);
                TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                        && ShadowDialog.getLatestDialog().isShowing());
                Dialog progress = ShadowDialog.getLatestDialog();
                ((ProgressDialog) progress).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                TestUtil.settle();
                slow.countDown();
                TestUtil.settle();
                assertNull(nextReader());
                assertSame(progress, ShadowDialog.getLatestDialog());
            }
        } finally {
            StubServer.holdFiles(null);
            DefaultConfig.listType = before;
        }
    }

    @Test
    public void leavingTheBookEndsTheAdLoopStartedWithTheReader() {
        ActivityController<DetailsBookActivity> book = Chapters.openBook(ListType.GRID);
        Chapters.tap(book.get(), "epub", R.id.btn_read);
        startedReader();
        book.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** The next reader the app started, or null (a storage permission request is passed by). */
    private static Intent nextReader() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && EpubReaderActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The reader the app started. */
    private static Intent startedReader() {
        final Intent[] started = new Intent[1];
        TestUtil.waitFor(() -> (started[0] = nextReader()) != null);
        return started[0];
    }

    private static String shown(EpubReaderActivity reader) {
        WebView webView = Chapters.find(reader.getWindow().getDecorView(), WebView.class, null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private static Button button(EpubReaderActivity reader, String text) {
        return Chapters.find(reader.getWindow().getDecorView(), Button.class, text);
    }
}
