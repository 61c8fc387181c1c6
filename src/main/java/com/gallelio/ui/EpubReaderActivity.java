package com.gallelio.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallelio.GalleLio;
import com.gallelio.model.ReadPosition;
import com.gallelio.model.ReadPositionImpl;
import com.gallelio.util.ReadPositionListener;

import java.io.IOException;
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
    private static final String STATE_INDEX = "index";

    private GalleLio galleLio;
    private EpubBook book;
    private String path;
    private int index;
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
            book = new EpubBook(path);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot open " + path, e);
            Toast.makeText(getApplicationContext(), "This book could not be opened.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ReadPosition position = galleLio.getReadPosition();
        if (position != null && path.equals(position.getBookId())
                && position.getChapterIndex() >= 0 && position.getChapterIndex() < book.entries.size()) {
            index = position.getChapterIndex();
        }
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(STATE_INDEX, index);
        }
        buildUi();
        showChapter(index);
    }

    private void buildUi() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(this);
        previousButton.setText("Previous");
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChapter(index - 1);
            }
        });
        label = new TextView(this);
        label.setGravity(Gravity.CENTER);
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChapter(index + 1);
            }
        });
        bar.addView(previousButton);
        bar.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void showChapter(int target) {
        index = target;
        String entry = book.entries.get(target);
        String html;
        try {
            html = new String(book.read(entry), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + entry, e);
            html = "<html><body><p>This chapter could not be read.</p></body></html>";
        }
        webView.loadDataWithBaseURL(BASE_URL + Uri.encode(entry, "/"), html, "text/html", "UTF-8", null);
        previousButton.setEnabled(target > 0);
        nextButton.setEnabled(target < book.entries.size() - 1);
        label.setText((target + 1) + " / " + book.entries.size());
    }

    /** Keeps the chapter on screen when the reader is recreated, e.g. when the screen turns. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_INDEX, index);
    }

    /** Hands the current position to GalleLio's listener, at most once. */
    private void handOffPosition() {
        if (handedOff || book == null) {
            return;
        }
        handedOff = true;
        ReadPositionListener listener = galleLio.getReadPositionListener();
        if (listener != null) {
            listener.saveReadPosition(new ReadPositionImpl(path, book.ids.get(index), book.hrefs.get(index), index, false, ""));
        }
    }

    @Override
    public void finish() {
        handOffPosition();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        handOffPosition();
        if (book != null) {
            try {
                book.close();
            } catch (IOException e) {
                Log.w(TAG, "Cannot close " + path, e);
            }
        }
        super.onDestroy();
    }
}
