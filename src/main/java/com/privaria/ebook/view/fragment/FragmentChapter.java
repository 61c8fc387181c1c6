/*
 * Lists the chapters of a book that arrives as JSON under KEY_BOOK, and opens a chapter according
 * to its type. Normal, pdf, video and audio chapters get a detail fragment added to the back
 * stack. Epub chapters are downloaded to the chapter's sdcard path by an AsyncTask and then opened
 * in the GalleLio reader. initView and refresh fetch the chapters, convertListChapter pads them
 * with null slots, and a horizontal RecyclerViewPager shows them; its page changes drive a second
 * ViewPager of placeholder pages that the indicator follows. The options menu toggles a bookmark
 * through DetailsBookActivity. Once an epub opens, a Handler loop shows interstitial ads
 * repeatedly until onResume or onDestroy removes it, and read positions reported by GalleLio are
 * saved per chapter.
 */
package com.privaria.ebook.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gallelio.GalleLio;
import com.gallelio.model.HighLight;
import com.gallelio.model.ReadPosition;
import com.gallelio.util.OnHighlightListener;
import com.gallelio.util.ReadPositionListener;
import com.google.gson.Gson;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.databinding.FragmentChapterBinding;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.listener.IOnRefresh;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.adapter.ChapterAdapter;
import com.privaria.ebook.viewmodel.fragment.ChapterVM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FragmentChapter extends BaseFragmentBinding implements IOnRefresh, OnHighlightListener, ReadPositionListener {

    private FragmentChapterBinding binding;

    private ChapterVM viewModel;

    /**
     * Chosen by the click: onPostExecute opens the epub from the start for 1 and restores the
     * saved position for 2; any other value downloads the file without opening it.
     */
    private int flag;
    /**
     * Parsed from the arguments in initialize; while it is null, initView and refresh request no
     * chapters.
     */
    private Book mBook;
    private Bundle bundle;

    private RecyclerViewPager vpChapter;
    /**
     * Pager of FragmentHolder placeholders with one page per list slot, kept in step with
     * vpChapter so the indicator has a ViewPager to bind to.
     */
    private ViewPager vpChapterGone;

    /**
     * Mirrors whether the book is bookmarked; onCreateOptionsMenu sets it from DataStoreManager,
     * and each tap on the bookmark item flips it.
     */
    private boolean isBookMasrks = true;
    private Menu menu;
    private GalleLio galleLio;
    /**
     * Epub chapter being downloaded or read; doInBackground, the open methods and saveReadPosition
     * all read it.
     */
    private Chapter chapter;
    private ProgressDialog mProgressDialog;
    /**
     * Kept so that the dialog's cancel button and onDestroy can cancel the running download.
     */
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
    private AlertDialog alertDialogReload;
    /**
     * Set to true when an epub chapter is clicked and not reset in this class; from then on
     * onResume stops the ad loop.
     */
    private boolean isReadEPUB = false;

    public static FragmentChapter newInstance(Bundle bundle) {
        FragmentChapter mInstance = new FragmentChapter();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Passes mBook as it is when this runs, which is null unless initialize has already parsed
        // the arguments.
        viewModel = new ChapterVM(self, mBook);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentChapterBinding) binding;
        // Binds the viewModel field that getViewModel assigns; if getViewModel has not run, null
        // is bound.
        this.binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_chapter;
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);


        bundle = getArguments();
        if (bundle != null) {
            String jsonBook = bundle.getString("KEY_BOOK");
            // Gson returns null for a null JSON string, so a missing KEY_BOOK leaves mBook null.
            mBook = new Gson().fromJson(jsonBook, Book.class);

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.e("EEE:", "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);

        // Clears items added by the host or by other fragments, so only the chapter menu is shown.
        menu.clear();
        inflater.inflate(R.menu.chapter, menu);
        // Stored so that onOptionsItemSelected toggles the bookmark only after the menu exists.
        this.menu = menu;

        //Hiển thị item đã đánh dấu hay chưa
        MenuItem item = menu.findItem(R.id.action_bookmarks);

        // The bookmark state is looked up by the book id as a string in the LIST_BOOK_MARKS list,
        // and the icon and flag are set to match.
        if (DataStoreManager.isBookMarks(mBook.getId().toString(), DataStoreManager.LIST_BOOK_MARKS)) {//Đã đánh dấu
            item.setIcon(R.drawable.ic_book_marks_yellow);
            isBookMasrks = true;
        } else {//Chưa đánh dấu
            item.setIcon(R.drawable.ic_book_marks_white);
            isBookMasrks = false;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e("EEE:", "onOptionsItemSelected");

        switch (item.getItemId()) {
            // The host must be a DetailsBookActivity, which performs the actual add or delete; the
            // icon and flag only follow its result here.
            case R.id.action_bookmarks:
                if (menu != null) {
                    if (isBookMasrks) {//Trong dang bookmarks roi
                        ((DetailsBookActivity) self).deleteBookrMarks();
                        item.setIcon(R.drawable.ic_book_marks_white);
                        isBookMasrks = false;
                    } else {//Chua bookmars
                        ((DetailsBookActivity) self).addBookrMarks();
                        item.setIcon(R.drawable.ic_book_marks_yellow);
                        isBookMasrks = true;
                    }
                }


                // The tap is reported as handled even when the menu was not yet created and
                // nothing changed.
                return true;
        }

        return false;
    }

    @Override
    protected void initView(View view) {
        vpChapterGone = binding.vpChapterGone;
        vpChapter = binding.vpChapter;

            if (mBook != null) {
                // Requests every chapter of the book, page "1"; on success the list is padded and
                // shown, and on error a snackbar appears through the AbstractActivity host.
                RequestManager.getChapterByBookId(self, "all", "", mBook.getId(), String.valueOf(1), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        List<Chapter> listChapter = convertListChapter(response.getDataList(Chapter.class));
                        setDataFragment(listChapter);
                    }

                    @Override
                    public void onError(String error) {
                        ((AbstractActivity) self).showSnackBar(R.string.error);
                    }
                });
            }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes queued ad runs once an epub has been opened; removeCallbacks has no effect if
        // nothing is queued.
        if (isReadEPUB) {
            Log.e("ads_handler", " handler.removeCallbacks(runAds)");
            handler.removeCallbacks(runAds);
        }
    }

    private void setDataFragment(final List<Chapter> listChapter) {

        // The adapter gets the padded list, null slots included.
        ChapterAdapter adapter = new ChapterAdapter((Activity) self, listChapter);
        adapter.setIOnItemClick(new ChapterAdapter.IOnItemClick() {
            @Override
            public void onClick(int position, int flag) {

                // A null padding slot yields a null chapter, so the click does nothing.
                final Chapter chapter = listChapter.get(position);
                if (chapter != null) {
                    BaseFragmentBinding fragmentDetailsChapter = null;
                    // Only these five type strings are handled; for epub no fragment is built, and
                    // the file goes through download instead.
                    switch (chapter.getType()) {
                        case "normal":
                            fragmentDetailsChapter = FragmentDetailsChapterNORMAL.newInstance(chapter, mBook);
                            break;
                        case "pdf":
                            // Only the pdf detail receives this fragment as its refresh callback,
                            // so it can reload the chapter list; it also receives the click flag.
                            fragmentDetailsChapter = FragmentDetailsChapterPDF.newInstance(chapter, mBook, flag).setOnRefresh(FragmentChapter.this);
                            break;
                        case "video":
                            fragmentDetailsChapter = FragmentDetailsChapterVideo.newInstance(chapter, mBook);
                            break;
                        case "audio":
                            fragmentDetailsChapter = FragmentDetailsChapterMP3.newInstance(chapter, mBook);
                            break;
                        case "epub":
                            isReadEPUB = true;
                            loadFileEpub(chapter, flag);
                            break;
                    }


                    // The epub branch built no fragment, so it is excluded from the transaction.
                    if (!chapter.getType().equals("epub")) {
                        ((FragmentActivity) self).getSupportFragmentManager().beginTransaction()
                                .add(R.id.content_details, fragmentDetailsChapter, "FRAGMENT_DETAILS_CHAPTER").addToBackStack(null).commit();

                    }
                }
            }
        });

        vpChapter.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        vpChapter.setAdapter(adapter);

        //OnChangePage
        vpChapter.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Mirrors the new page with a smooth scroll so the indicator bound to the second
                // pager follows vpChapter.
                vpChapterGone.setCurrentItem(newPosition, true);
            }
        });


        // Uses the activity's fragment manager and creates a new placeholder for each page.
        vpChapterGone.setAdapter(new FragmentPagerAdapter(((FragmentActivity) self).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new FragmentHolder();
            }

            @Override
            public int getCount() {

                // The count includes the null slots, so 4 chapters give 5 pages.
                return listChapter == null ? 0 : listChapter.size();
            }
        });
        // The indicator binds to the second pager because it needs a ViewPager, not a
        // RecyclerView.
        binding.indicator.setViewPager(vpChapterGone);

    }

    /**
     * Input of 4 items A, B, C, D gives A, B, null, C, D: a null goes before index 2 only. For n
     * items, floor((n-1)/2) nulls are added, and an empty list returns an empty list.
     */
    private List<Chapter> convertListChapter(List<Chapter> list) {
        List<Chapter> listChapter = new ArrayList<>();

        // From index 2 on, a null is inserted before every even index, giving the pattern A, B,
        // null, C, D, null, E for seven items. The adapter must cope with those null slots, and
        // the click handler skips them.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                if ((i % 2) == 0) {
                    listChapter.add(null);
                }
            }
            listChapter.add(list.get(i));
        }
        return listChapter;
    }

    @Override
    public void refresh() {

            if (mBook != null) {
                RequestManager.getChapterByBookId(self, "all", "", mBook.getId(), String.valueOf(1), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        List<Chapter> listChapter = convertListChapter(response.getDataList(Chapter.class));
                        setDataFragment(listChapter);

                    }

                    @Override
                    public void onError(String error) {
                        ((AbstractActivity) self).showSnackBar(R.string.error);
                    }
                });
            }
    }

    private void loadFileEpub(Chapter chapter, int flag) {
        // Stored in fields because the AsyncTask callbacks read flag and chapter after this method
        // returns.
        this.flag = flag;
        this.chapter = chapter;

        // The log below runs at once, before the background download has finished.
        download();
        Log.e("readPosition", "flag " + flag);
    }

    public void download() {

        // A new task is built on every call, so a retry from the failure dialog gets a fresh task
        // and the field points to the latest one.
        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The dialog is created here but shown only from doInBackground once body bytes
                // will be read; on the early-return paths it is never shown.
                mProgressDialog = new ProgressDialog(self);
                mProgressDialog.setMessage(self.getString(R.string.downloading));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                // The dialog cannot be dismissed by touch; its only button cancels the task and
                // leaves the screen through back navigation.
                mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // cancel(true) interrupts the worker, and a cancelled AsyncTask
                                // skips onPostExecute, so the reader does not open.
                                downloadAsyntask.cancel(true);
                                ((FragmentActivity) self).onBackPressed();
                            }
                        });

                Log.e("EEE", "" + chapter.getAttachment());

            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                int count;
                try {

                    String urlFile = chapter.getAttachment();
                    String sdcardURL = chapter.getSdcardURL();

                    // The destination is the chapter's sdcard path, and an existing file there
                    // means a partial or complete earlier download.
                    File file = new File(sdcardURL);
                    URL url = new URL(urlFile);
                    URLConnection conection;
                    BufferedOutputStream output;

                    if (file.exists()) {
                        Log.e("XX","XXXXX");
                        conection = url.openConnection();
                        // Asks for the bytes after those already saved: a 1000-byte file sends
                        // "bytes=1000-", and the output stream opens in append mode.
                        conection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                        // bật chế độ nối đuôi file
                        output = new BufferedOutputStream(new FileOutputStream(file, true));
                    } else {
                        conection = url.openConnection();
                        // No file yet, so the whole body is requested and written to a new file.
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }
                    conection.connect();

                    // 416: the range starts at the end of the file, which is complete. A server that
                    // ignores Range answers 200 with the whole file, which replaces the partial one.
                    int code = ((HttpURLConnection) conection).getResponseCode();
                    if (code == 416) {
                        output.close();
                        return true;
                    }
                    if (code == HttpURLConnection.HTTP_OK && file.length() > 0) {
                        output.close();
                        // Opening the stream without append truncates the partial file before the
                        // full body is written.
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }

                    // With an unknown or zero content length while the file already has data, the
                    // file is taken as complete and the body is not read.
                    if(conection.getContentLength() <= 0 && file.length()>0){
                        Log.e("XX", "Có nghĩa gì đâu");
                        output.close();
                        return true;
                    }

                    ((Activity) self).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                mProgressDialog.show();
                            } else {
                                mProgressDialog.show();
                            }
                        }
                    });

                    InputStream input = new BufferedInputStream(conection.getInputStream());
                    byte data[] = new byte[8192];
                    long total = 0;

                    // On a resumed download this is the length of the remaining range, so the
                    // percentage measures this transfer: 500 of 2000 bytes gives 25.
                    int fileLength = conection.getContentLength();
                    Log.e("eee", "File Length: " + fileLength);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = input.read(data)) != -1) {

                        output.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        total = total + count;
                        //publishing the progress....
                        if (fileLength > 0) {
                            Log.e("eee", "progres: " + (int) (total * 100 / fileLength));
                            // The product is taken in long before the cast to int, so total * 100
                            // cannot overflow int for large files.
                            publishProgress((int) (total * 100 / fileLength));
                        }
                    }

                    input.close();

                    output.flush();
                    output.close();

                    return true;

                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            protected void onProgressUpdate(Integer... values) {

                // Runs on the UI thread; the values range from 0 to 100, matching the dialog's
                // default maximum of 100.
                mProgressDialog.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                mProgressDialog.dismiss();
                if(result){
                    // A successful download opens the reader: flag 1 from the start, flag 2 at the
                    // saved position.
                    if (flag == 1) {
                        openEpub();
                    } else if (flag == 2) {
                        openEpubContinue();
                    }
                    Log.e("XX","ghi xong rồi...");
                }else{
                    showDialodDownloadFailed();
                }

                Log.e("eee", "End");
                // The task's work is finished here; these calls only request a garbage collection.
                System.gc();
                Runtime.getRuntime().gc();

            }

        };

        // The thread pool executor runs this task in parallel with other AsyncTasks instead of
        // queueing it on the serial executor.
        downloadAsyntask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Try again calls download, which resumes from the bytes already saved through the Range
     * request; cancel leaves the screen.
     */
    public void showDialodDownloadFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FragmentActivity) self).onBackPressed();
                    }
                });
        alertDialogReload = builder.create();
        // The dialog is shown only while the fragment is visible; otherwise it is created and
        // dismissed without ever being shown.
        if (isVisible()) {
            if (!alertDialogReload.isShowing()) {
                alertDialogReload.show();
            }
        } else {
            alertDialogReload.dismiss();
        }
    }

    private void openEpubContinue(){
        // Shows an interstitial at once and starts the self-rescheduling loop, which runs until
        // onResume or onDestroy removes it.
        runAds.run();
        // The reader instance is created once per fragment, with this fragment as listener so that
        // highlight and read-position callbacks reach it.
        if (galleLio == null) {
            galleLio = GalleLio.getInstance(self)
                    .setOnHighlightListener(this).setReadPositionListener(this);
        }
        galleLio.openBook(chapter.getSdcardURL());

        // After the book opens, the position saved for this chapter by saveReadPosition is
        // restored.
        ReadPosition readPosition = DataStoreManager.getReadPosition(chapter);
        galleLio.setReadPosition(readPosition);
    }

    private void openEpub(){
        // Same as openEpubContinue, but the book opens without restoring a saved position.
        runAds.run();
        Log.e("ads_handler", "runAds");
        if (galleLio == null) {
            galleLio = GalleLio.getInstance(self)
                    .setOnHighlightListener(this).setReadPositionListener(this);
        }
        galleLio.openBook(chapter.getSdcardURL());
        Log.e("epub_path", chapter.getSdcardURL());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared GalleLio state when this fragment is destroyed, and ends the ad loop
        // and a download still running.
        GalleLio.clear();
        handler.removeCallbacks(runAds);
        if (downloadAsyntask != null) {
            downloadAsyntask.cancel(true);
        }
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void saveReadPosition(ReadPosition readPosition) {
        // Saved under the current chapter field, which is the last epub chapter passed to
        // loadFileEpub.
        DataStoreManager.saveReadPosition(chapter, readPosition);
    }

    /**
     * Placeholder page that gives the second pager one page per list slot so that the indicator
     * shows the count.
     */
    public static class FragmentHolder extends Fragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.item_book_grid_home, container, false);
        }
    }


    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    // Shows an interstitial ad and reschedules itself
    private Runnable runAds = new Runnable() {
        @Override
        public void run() {
            GlobalFunction.showInterstitialAdFB();
            // Queues the next run after GlobalFunction.TIME_DELAY; removeCallbacks(runAds) in
            // onResume and onDestroy removes every queued run.
            handler.postDelayed(runAds, GlobalFunction.TIME_DELAY);
        }
    };

}
