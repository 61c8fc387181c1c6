package com.gallelio.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallelio.GalleLio;
import com.gallelio.model.ReadPosition;
import com.gallelio.model.ReadPositionImpl;
import com.gallelio.util.ReadPositionListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Shows an EPUB one spine chapter at a time in a WebView, with Previous/Next buttons. The file
 * path comes from {@link #EXTRA_PATH}; when the reader closes, its position is handed once to
 * GalleLio's {@link ReadPositionListener}.
 */
public class EpubReaderActivity extends Activity {

    /** Intent extra (String): the EPUB file path, also used as the book id. */
    public static final String EXTRA_PATH = "com.gallelio.extra.EPUB_PATH";

    private static final String TAG = "EpubReaderActivity";
    private static final String BASE_URL = "file:///android_asset/gallelio/";
    private static final String STATE_INDEX = "gallelio.index";
    private static final String STATE_SCROLL = "gallelio.scroll";

    private GalleLio galleLio;
    private EpubBook book;
    private String path;
    private int index;
    private int pendingScroll;
    private boolean handedOff;
    private WebView webView;
    private Button previousButton;
    private Button nextButton;
    private TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleLio = GalleLio.getInstance(this);
        path = getIntent().getStringExtra(EXTRA_PATH);
        try {
            if (path == null || path.isEmpty()) {
                throw new IOException("No EPUB path given");
            }
            book = new EpubBook(path);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot open " + path, e);
            Toast.makeText(getApplicationContext(), "This book could not be opened.",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(STATE_INDEX);
            pendingScroll = savedInstanceState.getInt(STATE_SCROLL);
        } else {
            ReadPosition position = galleLio.getReadPosition();
            if (position != null && path.equals(position.getBookId())) {
                index = position.getChapterIndex();
                pendingScroll = parseScroll(position.getValue());
            }
        }
        if (index < 0 || index >= book.entries.size()) {
            index = 0;
            pendingScroll = 0;
        }
        buildUi();
        showChapter(index);
    }

    private static int parseScroll(String value) {
        try {
            return value == null || value.isEmpty() ? 0
                    : Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void buildUi() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(this);
        webView.setWebViewClient(new ChapterClient());
        root.addView(webView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(this);
        previousButton.setText("Previous");
        previousButton.setOnClickListener(v -> showChapter(index - 1));
        label = new TextView(this);
        label.setGravity(Gravity.CENTER);
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> showChapter(index + 1));
        bar.addView(previousButton);
        bar.addView(label,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void showChapter(int target) {
        if (target < 0 || target >= book.entries.size()) {
            return;
        }
        if (target != index) {
            pendingScroll = 0;
        }
        index = target;
        String entry = book.entries.get(target);
        String html;
        try {
            html = new String(book.read(entry), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + entry, e);
            html = "<html><body><p>This chapter could not be read.</p></body></html>";
        }
        webView.loadDataWithBaseURL(BASE_URL + Uri.encode(entry, "/"), html, "text/html", "UTF-8",
                null);
        previousButton.setEnabled(target > 0);
        nextButton.setEnabled(target < book.entries.size() - 1);
        label.setText((target + 1) + " / " + book.entries.size());
    }

    /** Maps a URL under {@link #BASE_URL} to a zip entry name, or returns null. */
    private static String entryFor(String url) {
        if (url == null || !url.startsWith(BASE_URL)) {
            return null;
        }
        String rest = url.substring(BASE_URL.length());
        int query = rest.indexOf('?');
        return EpubBook.resolve("", query >= 0 ? rest.substring(0, query) : rest);
    }

    /** Hands the current position to GalleLio's listener, at most once. */
    private void handOffPosition() {
        if (handedOff || book == null) {
            return;
        }
        handedOff = true;
        ReadPositionListener listener = galleLio.getReadPositionListener();
        if (listener != null) {
            String scroll = webView != null ? String.valueOf(webView.getScrollY()) : "";
            listener.saveReadPosition(new ReadPositionImpl(path, book.ids.get(index),
                    book.hrefs.get(index), index, false, scroll));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (book != null) {
            outState.putInt(STATE_INDEX, index);
            outState.putInt(STATE_SCROLL, webView.getScrollY());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        handOffPosition();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (!isChangingConfigurations()) {
            handOffPosition();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (book != null) {
            try {
                book.close();
            } catch (IOException e) {
                Log.w(TAG, "Cannot close " + path, e);
            }
        }
        super.onDestroy();
    }

    /** Serves the book's files to the WebView and turns links to spine files into page turns. */
    private class ChapterClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pendingScroll > 0) {
                final int y = pendingScroll;
                pendingScroll = 0;
                view.postDelayed(() -> view.scrollTo(0, y), 150);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            String entry = entryFor(url);
            InputStream in = entry == null ? null : book.open(entry);
            if (in == null) {
                return null;
            }
            String type = book.mediaType(entry);
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(entry);
            }
            return new WebResourceResponse(type != null ? type : "application/octet-stream", null,
                    in);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String entry = entryFor(url);
            if (entry != null) {
                int target = book.entries.indexOf(entry);
                if (target >= 0) {
                    showChapter(target);
                }
                return true;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (RuntimeException e) {
                Log.w(TAG, "No app for " + url, e);
            }
            return true;
        }
    }
}
