package com.privaria.ebook;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.view.activity.DetailsBookActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Opens book "1" the way a tap on it does (DetailsBookActivity with KEY_BOOK, the book's JSON as
 * the server sends it) and taps a chapter's buttons in the chapter pager or list.
 */
final class Chapters {
    private Chapters() {
    }

    /**
     * Opens book "1" with its chapters as a pager (ListType.GRID) or a list (ListType.LIST); the
     * caller puts DefaultConfig.listType back when it chose the list.
     */
    static ActivityController<DetailsBookActivity> openBook(int listType) {
        DefaultConfig.listType = new ListType(listType, listType == ListType.GRID ? "Gridview" : "Listview");
        StubServer.start();
        final List<Book> books = new ArrayList<>();
        RequestManager.getBookList(RuntimeEnvironment.getApplication(), "", "", "", "1", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                books.addAll(response.getDataList(Book.class));
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        TestUtil.waitFor(() -> !books.isEmpty());
        Book book = null;
        for (Book b : books) {
            book = "1".equals(b.getId()) ? b : book;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsBookActivity.class)
                .putExtra("KEY_BOOK", new Gson().toJson(book));
        return Robolectric.buildActivity(DetailsBookActivity.class, intent).setup();
    }

    /**
     * Taps the read (R.id.btn_read) or continue (R.id.btn_continue) button of the chapter of the
     * given type, in the pager (grid mode) or the list.
     */
    static void tap(DetailsBookActivity activity, String type, int button) {
        View pager = activity.findViewById(R.id.vp_chapter);
        final RecyclerView list = (RecyclerView) (pager != null ? pager : activity.findViewById(R.id.rcv_data));
        TestUtil.waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = TestUtil.row(list, i);
            TextView tvType = (TextView) row.findViewById(R.id.tv_type);
            if (tvType != null && type.contentEquals(tvType.getText())) {
                row.findViewById(button).performClick();
                TestUtil.settle();
                return;
            }
        }
        fail("no " + type + " chapter");
    }

    /** The first view of the class under root showing the text (any text if null), or null. */
    static <T extends View> T find(View root, Class<T> cls, String text) {
        if (cls.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The bytes of a file the stub server serves under /files/. */
    static byte[] served(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs/server/files", name));
    }
}
