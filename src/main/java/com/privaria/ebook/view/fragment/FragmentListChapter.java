package com.privaria.ebook.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.gallelio.GalleLio;
import com.gallelio.model.HighLight;
import com.gallelio.model.ReadPosition;
import com.gallelio.util.OnHighlightListener;
import com.gallelio.util.ReadPositionListener;
import com.google.gson.Gson;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.base.view.BaseFragment;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.listener.IOnRefresh;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.adapter.ListChapterAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists a book's chapters and opens the one tapped. EPUB chapters are downloaded to local storage
 * first, then opened in GalleLio, with an interstitial ad repeating while reading.
 */
public class FragmentListChapter extends BaseFragment implements IOnRefresh, OnHighlightListener, ReadPositionListener {

    private RecyclerView rcvData;
    private ListChapterAdapter mAdapter;
    private List<Chapter> listData;
    private Book mBook;
    private Bundle bundle;
    private Menu menu;
    private Chapter chapter;
    private ProgressDialog mProgressDialog;
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
    private int flag;
    private AlertDialog alertDialogReload;
    private GalleLio galleLio;
    private boolean isBookMasrks = true;
    private boolean isReadEPUB = false;
    private Handler handler = new Handler();
    /**
     * Re-posts itself after each run, so once started it repeats every GlobalFunction.TIME_DELAY
     * until handler.removeCallbacks(runAds) is called.
     */
    private Runnable runAds = new Runnable() {
        @Override
        public void run() {
            GlobalFunction.showInterstitialAdFB();
            handler.postDelayed(runAds, GlobalFunction.TIME_DELAY);
        }
    };

    public static FragmentListChapter newInstance(Bundle bundle) {

        FragmentListChapter fragment = new FragmentListChapter();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_list_chapter;
    }

    @Override
    protected void init() {

        listData = new ArrayList<>();

        setHasOptionsMenu(true);

        bundle = getArguments();
        if (bundle != null) {
            // The book arrives as JSON under "KEY_BOOK". With no arguments mBook stays null, and
            // getData then sends no request.
            mBook = new Gson().fromJson(bundle.getString("KEY_BOOK"), Book.class);
        }

    }


    @Override
    protected void initView(View v) {
        LinearLayout layoutAll = (LinearLayout) v.findViewById(R.id.layoutAll);

        rcvData = (RecyclerView) v.findViewById(R.id.rcv_data);
        rcvData.setLayoutManager(new LinearLayoutManager(self));
    }

    @Override
    protected void getData() {
        if (mBook != null) {
            RequestManager.getChapterByBookId(self, "all", "", mBook.getId(), String.valueOf(1), new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {

                    if(listData==null){
                        listData = new ArrayList<>();
                    }else {
                        listData.clear();
                    }
                    // The list from the response replaces listData, so the clear above has no
                    // effect on what the adapter shows.
                    listData = response.getDataList(Chapter.class);

                    Log.e("List chapter", listData.size() + "");

                    setDataFragment();
                }

                @Override
                public void onError(String message) {
                    ((AbstractActivity) self).showSnackBar(R.string.error);
                }
            });
        }

    }


    // Bind the chapter list and open the chosen chapter by its type
    private void setDataFragment() {

        mAdapter = new ListChapterAdapter(self, listData);
        rcvData.setAdapter(mAdapter);
        mAdapter.setIOnItemClick(new ListChapterAdapter.IOnItemClick() {
            @Override
            public void onClick(int position, int flag) {

                Chapter chapter = listData.get(position);
                BaseFragmentBinding fragment = null;
                // A type outside these five leaves fragment null, and the transaction below would
                // then add a null fragment.
                switch (chapter.getType()) {
                    case "normal":
                        fragment = FragmentDetailsChapterNORMAL.newInstance(chapter, mBook);
                        break;

                    case "video":
                        fragment = FragmentDetailsChapterVideo.newInstance(chapter, mBook);
                        break;

                    case "audio":
                        fragment = FragmentDetailsChapterMP3.newInstance(chapter, mBook);
                        break;

                    case "pdf":
                        fragment = FragmentDetailsChapterPDF.newInstance(chapter, mBook, flag).setOnRefresh(FragmentListChapter.this);
                        break;

                    // EPUB does not open a fragment here. It downloads the file and then hands it
                    // to GalleLio, which is why the transaction below skips "epub".
                    case "epub":
                        isReadEPUB = true;
                        loadFileEpub(chapter, flag);
                        break;

                    default:
                        break;
                }

                if (!chapter.getType().equals("epub"))

                    ((FragmentActivity) self).getSupportFragmentManager().beginTransaction()
                            .add(R.id.content_details, fragment, "FRAGMENT_DETAILS_CHAPTER")
                            .addToBackStack(null)
                            .commit();
            }
        });


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.e("EEE:", "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.chapter, menu);
        this.menu = menu;

        MenuItem itemBookMarks = menu.findItem(R.id.action_bookmarks);
        // The bookmark icon and isBookMasrks are seeded from the stored bookmark list. This uses
        // mBook without a null check, so it fails if no book was passed.
        if (DataStoreManager.isBookMarks(mBook.getId().toString(), DataStoreManager.LIST_BOOK_MARKS)) {
            itemBookMarks.setIcon(R.drawable.ic_book_marks_yellow);
            isBookMasrks = true;
        } else {
            itemBookMarks.setIcon(R.drawable.ic_book_marks_white);
            isBookMasrks = false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e("EEE:", "onOptionsItemSelected");
        switch (item.getItemId()) {
            case R.id.action_bookmarks:

                if (menu != null) {
                    // Toggles between two states: the icon and the flag are flipped together after
                    // the activity adds or removes the bookmark.
                    if (isBookMasrks) {
                        ((DetailsBookActivity) self).deleteBookrMarks();
                        item.setIcon(R.drawable.ic_book_marks_white);
                        isBookMasrks = false;
                    } else {
                        ((DetailsBookActivity) self).addBookrMarks();
                        item.setIcon(R.drawable.ic_book_marks_yellow);
                        isBookMasrks = true;
                    }

                }
                return true;

            default:
                break;
        }

        return false;
    }


    @Override
    public void refresh() {

        getData();

    }

    private void loadFileEpub(Chapter chapter, int flag) {
        // flag picks how the book opens once the download finishes: 1 opens from the start, 2
        // restores the saved read position, and any other value downloads without opening.
        this.flag = flag;
        this.chapter = chapter;
        download();
    }

    public void download() {
        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The dialog is built here but only shown from doInBackground once the connection
                // answers, so a request that ends early never flashes it.
                mProgressDialog = new ProgressDialog(self);
                mProgressDialog.setMessage(self.getString(R.string.downloading));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The back key cannot dismiss the dialog. Its only exit is the cancel button,
                // which cancels the download and leaves the screen through onBackPressed.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadAsyntask.cancel(true);
                        ((FragmentActivity) self).onBackPressed();
                    }
                });

                Log.e("EEE", "" + chapter.getAttachment());
            }

            /**
             * Downloading file in background thread
             */

            @Override
            protected Boolean doInBackground(Void... params) {
                int count;
                try {
                    // Get path of file with name
                    String url = chapter.getAttachment();
                    String path = chapter.getSdcardURL();

                    File file = new File(path);
                    OutputStream output;
                    URLConnection connection = new URL(url).openConnection();
                    // An existing file is treated as a partial download. The request asks only for
                    // the bytes after its current length, and the output appends to the file. For
                    // example, a 300000-byte file asks for "bytes=300000-".
                    if (file.exists()) {
                        Log.e("XX", "XXXXX");
                        connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                        output = new BufferedOutputStream(new FileOutputStream(file, true));
                    } else {
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }
                    connection.connect();

                    // 416: the range starts at the end of the file, which is complete. A server that
                    // ignores Range answers 200 with the whole file, which replaces the partial one.
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code == 416) {
                        output.close();
                        return true;
                    }
                    if (code == HttpURLConnection.HTTP_OK && file.length() > 0) {
                        output.close();
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }

                    // getting file length
                    int lenghtOfFile = connection.getContentLength();

                    // With no reported length and a non-empty local file, the file counts as
                    // complete and the book opens without a transfer.
                    if (lenghtOfFile <= 0 && file.length() > 0) {
                        Log.e("XX", "Co nghĩa gì đâu");
                        output.close();
                        return true;
                    }

                    ((Activity)self).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Always ends with the dialog showing. When it was already visible, it
                            // is dismissed and shown again.
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                mProgressDialog.show();
                            } else {
                                mProgressDialog.show();
                            }

                        }
                    });

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    byte[] data = new byte[8192];
                    long total = 0;
                    // For a ranged request this is the length of the remaining part, while total
                    // counts bytes from this session only, so the percentage covers just the
                    // resumed part.
                    int lenght = connection.getContentLength();
                    Log.e("eee", "File Length: " + lenght);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // writing data to file
                        output.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        // publishing the progress....
                        if (lenght > 0) {
                            // total is a long, so total*100 does not overflow for large files. For
                            // example, 4096 of 8192 bytes gives 50.
                            int progress = (int) (total * 100 / lenght);
                            Log.e("eee", "progres: " + progress);
                            publishProgress(progress);
                        }

                    }
                    // flushing output
                    input.close();
                    output.flush();
                    output.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            /**
             * Updating progress bar
             * */
            protected void onProgressUpdate(Integer... progress) {
                // setting progress percentage
                mProgressDialog.setProgress(progress[0]);

            }

            /**
             * After completing background task dismiss the progress dialog
             * and open the downloaded book
             *
             * @param result true if file was downloaded successfully
             **/
            @Override
            protected void onPostExecute(Boolean result) {
                mProgressDialog.dismiss();
                if (result) {
                    // flag 1 opens from the start and flag 2 resumes at the saved position. Any
                    // other value leaves the downloaded file unopened.
                    if (flag == 1) {
                        openEpub();
                    } else if (flag == 2) {
                        openEpubContinue();
                    }
                    Log.e("XX", "ghi xong rồi...");
                } else {
                    // Any IOException leads here. "Try again" calls download() again, which
                    // resumes from the bytes already written.
                    showDialodDownloadFailed();
                }
                Log.e("eee", "End");
                System.gc();
                Runtime.getRuntime().gc();

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void showDialodDownloadFailed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(self)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FragmentActivity) self).onBackPressed();
                    }
                });


            alertDialogReload = alertDialogBuilder.create();

        // The retry dialog is shown only while this fragment is visible, and never twice.
        if (isVisible()) {
            if(!alertDialogReload.isShowing()){
                alertDialogReload.show();
            }

        } else
            alertDialogReload.dismiss();

    }

    private void openEpubContinue() {
        // Runs the ad now and schedules its repeats. onResume cancels them once an EPUB has been
        // read and the user comes back here, and onDestroy when this screen goes.
        runAds.run();
        if (galleLio == null) {
            galleLio = GalleLio.getInstance(self).setOnHighlightListener(this).setReadPositionListener(this);
        }

        galleLio.openBook(chapter.getSdcardURL());
        ReadPosition readPosition = DataStoreManager.getReadPosition(chapter);
        // Applies the position stored for this chapter after opening the book.
        galleLio.setReadPosition(readPosition);
    }

    private void openEpub() {
        runAds.run();
        if (galleLio == null) {
            galleLio = GalleLio.getInstance(self).setOnHighlightListener(this).setReadPositionListener(this);
        }
        galleLio.openBook(chapter.getSdcardURL());

        Log.e("epub_path", chapter.getSdcardURL());
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void saveReadPosition(ReadPosition position) {
        DataStoreManager.saveReadPosition(chapter, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared GalleLio instance with this fragment, and ends the ad loop and a
        // download still running.
        GalleLio.clear();
        handler.removeCallbacks(runAds);
        if (downloadAsyntask != null) {
            downloadAsyntask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isReadEPUB){
            Log.e("ads_handler"," handler.removeCallbacks(runAds)");
            handler.removeCallbacks(runAds);
        }

    }
}
