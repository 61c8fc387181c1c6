/*
 * Downloads a chapter's attachment into a local file, then shows it in a PDFView. If part of the
 * file is already on disk, the download resumes with an HTTP Range request. initView starts
 * download(), whose AsyncTask writes the bytes off the UI thread and reports a percentage to a
 * ProgressDialog. On success the file opens at page 0 or at the page index saved by
 * DataStoreManager, as chosen by flag and the continueRead field. Page changes update the footer
 * indicator and count toward an interstitial ad, while onStop saves the current page and cancels
 * the download and its dialogs. Menu items open comments, toggle the bookmark, enter full screen
 * or jump to a typed page.
 */
package com.privaria.ebook.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.databinding.FragmentDetailsChapterPdfBinding;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.listener.IOnRefresh;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.util.StringUtil;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.viewmodel.fragment.DetailsChapterPDFVM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Showing chapter in details
 */
public class FragmentDetailsChapterPDF extends BaseFragmentBinding implements OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG = "PDF";

    private FragmentDetailsChapterPdfBinding binding;
    private DetailsChapterPDFVM viewModel;


    private IOnRefresh onRefresh;
    private Chapter chapter;
    /**
     * Set only by newInstance and kept in this instance rather than in the arguments Bundle.
     * onPostExecute reads it: 1 opens at page 0, 2 opens at the saved page, and any other value
     * leaves continueRead as it is.
     */
    private int flag;
    private DetailsBookActivity detailsBookActivity;
    /**
     * Read by openPDF: true loads the page index saved for this chapter, false loads page 0.
     */
    private boolean continueRead = false;
    /**
     * Kept so onStop can cancel a download that is still running.
     */
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
    private ProgressDialog mProgressDialog;
    private AlertDialog alertDialogReload;

    /**
     * Stays null until openPDF first runs; the move dialog and onStop check for null before using
     * it.
     */
    private PDFView pdfView;
    /**
     * Assigned in initView only when a chapter exists; onPageChanged writes "page/total" into it.
     */
    private TextView tvIndicator;

    /**
     * Creates the fragment for the given chapter and book.
     */
    public static FragmentDetailsChapterPDF newInstance(Chapter chapter, Book book, int flag) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_CHAPTER", chapter);
        arguments.putParcelable("KEY_BOOK", book);

        FragmentDetailsChapterPDF fragment = new FragmentDetailsChapterPDF();
        fragment.setArguments(arguments);
        fragment.flag = flag;

        return fragment;
    }


    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_pdf;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a DetailsBookActivity; initView later hands it the page
        // indicator.
        detailsBookActivity = (DetailsBookActivity) context;

    }

    @Override
    protected void initialize() {

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            chapter = bundle.getParcelable("KEY_CHAPTER");


            // Each initialization that finds arguments adds one read count to the chapter's book.
            GlobalFunction.addCountReadBook(self, chapter.getBookId());
        }

    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterPDFVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentDetailsChapterPdfBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added by the activity or other fragments before this screen's menu is
        // inflated.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);

        // The bookmark item is hidden, but its icon is still set to match the stored bookmark
        // state.
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        if (DataStoreManager.isBookMarks(chapter.getBookId(), DataStoreManager.LIST_BOOK_MARKS)) {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_book_marks_yellow);
        } else {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_book_marks_white);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Adds the comment fragment over content_details and puts it on the back stack, so
            // Back returns to the reader.
            case R.id.action_comment:
                ((FragmentActivity) self).getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT")
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.action_bookmarks:
                // Works as a toggle: a bookmarked book is removed and gets the white icon;
                // otherwise it is added and gets the yellow icon.
                if (DataStoreManager.isBookMarks(chapter.getBookId(), DataStoreManager.LIST_BOOK_MARKS)) {
                    ((DetailsBookActivity) self).deleteBookrMarks();
                    item.setIcon(R.drawable.ic_book_marks_white);
                } else {
                    ((DetailsBookActivity) self).addBookrMarks();
                    item.setIcon(R.drawable.ic_book_marks_yellow);
                }

                break;
            case R.id.action_fullscreen:
                ((DetailsBookActivity) self).showFullScreen(true);
                // Full screen also hides the page indicator.
                tvIndicator.setVisibility(View.GONE);

                break;
            case R.id.action_move:
                showDialogMove();
                break;
            default:
                // Returning false lets other handlers process items this fragment does not know.
                return false;
        }

        return true;
    }

    @Override
    protected void initView(final View v) {
        if (chapter != null) {

            Log.e(TAG, chapter.getAttachment());
            tvIndicator = (TextView) v.findViewById(R.id.tv_indicator);
            tvIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialogMove();
                }
            });
            download();

        }

        detailsBookActivity.setFooterChapter(tvIndicator);
    }

    /**
     * Asks for a page number and reloads the downloaded file starting at that page.
     */
    private void showDialogMove() {
        AlertDialog.Builder alert = new AlertDialog.Builder(self);
        final EditText input = new EditText(self);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(R.string.input_page);

        // A limit of five digits caps the value at 99999, so parseInt cannot overflow an int; the
        // number input type keeps the text to digits.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});


        alert.setTitle(R.string.app_name).setMessage(R.string.move_to_page).setView(input)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String contentInput = input.getText().toString();//page
                        if (pdfView != null && !StringUtil.isEmpty(contentInput)) {
                            // Typed pages count from 1 while defaultPage counts from 0, so
                            // entering 5 opens index 4. The whole document is reloaded rather than
                            // scrolled.
                            pdfView.fromUri(Uri.parse(getSdCardUrl()))
                                    .defaultPage(Integer.parseInt(contentInput) - 1)
                                    .onPageChange(FragmentDetailsChapterPDF.this)
                                    .enableAnnotationRendering(true)
                                    .onLoad(FragmentDetailsChapterPDF.this)
                                    .scrollHandle(new DefaultScrollHandle(self))
                                    .load();

                        }
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * dialog continue read file .gdf
     */
    private void showDialogContinue() {


        // A saved index of -1 means no position has been stored, so the file opens at page 0
        // without asking.
        int indexSP = Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter));
        if (indexSP == -1) {
            continueRead = false;
            openPDF();
        } else {
            new AlertDialog.Builder(self)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            continueRead = false;
                            openPDF();
                        }
                    })
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.message_continue_read)
                    .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            continueRead = true;
                            openPDF();
                        }
                    }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    continueRead = false;
                    openPDF();
                }
            }).create().show();
        }
    }

    /**
     * start read now
     */
    private void startRead() {
        continueRead = false;
        openPDF();
    }

    /**
     * continue last index of page
     */
    private void readContinues() {
        continueRead = true;
        openPDF();
    }

    /**
     * Runs on the thread pool. The progress dialog appears only when bytes are about to be
     * streamed, so a file already complete on disk opens without it.
     */
    public void download() {


        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = new ProgressDialog(self);
                mProgressDialog.setMessage(self.getString(R.string.downloading));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be dismissed by touching outside or pressing Back; its cancel
                // button leaves the screen through onBackPressed instead.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // backPress
                        ((FragmentActivity) self).onBackPressed();
                    }
                });
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                int count = -1;
                try {
                    String urlFile = chapter.getAttachment();
                    // The local copy lives at the chapter's sdcard URL with ".gdf" appended, the
                    // same path openPDF reads.
                    String path = getSdCardUrl();

                    File fileDownload = new File(path);

                    URL url = new URL(urlFile);
                    URLConnection conexion = url.openConnection();
                    BufferedOutputStream output;

                    // resume a partial download by appending the missing bytes
                    if (fileDownload.exists()) {
                        long fileLength = fileDownload.length();
                        // Asks only for the bytes after the partial file and appends them. For
                        // example, a 40000-byte file sends "bytes=40000-".
                        conexion.setRequestProperty("Range", "bytes=" + fileLength + "-");
                        output = new BufferedOutputStream(new FileOutputStream(fileDownload, true));
                    } else {
                        output = new BufferedOutputStream(new FileOutputStream(fileDownload));
                    }

                    conexion.connect();

                    // 416: the range starts at the end of the file, which is complete. A server that
                    // ignores Range answers 200 with the full body, which replaces the partial file.
                    int code = ((HttpURLConnection) conexion).getResponseCode();
                    if (code == 416) {
                        output.close();
                        return true;
                    }
                    if (code == HttpURLConnection.HTTP_OK && fileDownload.length() > 0) {
                        output.close();
                        output = new BufferedOutputStream(new FileOutputStream(fileDownload));
                    }

                    // A zero or unknown length with a file already on disk counts as success
                    // without reading, so that file is opened.
                    if (conexion.getContentLength() <= 0 && fileDownload.length() > 0) {
                        output.close();
                        return true;
                    }


                     ((Activity)self).runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             if(mProgressDialog.isShowing()){
                                 mProgressDialog.dismiss();
                                 mProgressDialog.show();
                             }else{
                                 mProgressDialog.show();
                             }
                         }
                     });


                    InputStream input = new BufferedInputStream(conexion.getInputStream());
                    byte data[] = new byte[8 * 1024];
                    long total = 0;
                    // Returns -1 when the server sends no length; in that case the loop writes the
                    // bytes but publishes no progress.
                    int lenghtOfFile = conexion.getContentLength();
                    Log.e("eee", "File Length: " + lenghtOfFile);


                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        if (lenghtOfFile > 0) {
                            Log.e("eee", "progres: " + (int) (100 * total / lenghtOfFile));
                            // The percentage covers this response only. If 40000 bytes are already
                            // on disk and the range response is 60000 bytes long, 30000 new bytes
                            // report 50. total is a long, so 100 * total does not overflow.
                            publishProgress((int) (100 * total / lenghtOfFile));
                        }
                    }
                    input.close();
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }

                return true;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                Log.e("eee", values[0] + " %");
                mProgressDialog.setProgress(values[0]);

            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();
                if (result) {
                    // startRead sets continueRead to false and readContinues sets it to true, and
                    // each opens the file. The openPDF below then loads it with that same setting.
                    if (flag == 1) {
                        startRead();
                    } else if (flag == 2) {
                        readContinues();
                    }
                    openPDF();
                } else {
                    showDialodDownloadFailed();
                }

                Log.e("eee", "End");
                // Runs after every download, whether it succeeded or failed.
                System.gc();
                Runtime.getRuntime().gc();
            }
        };
        downloadAsyntask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        if (pdfView != null && chapter != null) {
            // Stores the current page as a 0-based string, which openPDF later parses when reading
            // continues.
            DataStoreManager.saveIndexChapter(self, chapter, String.valueOf(pdfView.getCurrentPage()));

        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (alertDialogReload != null) {
            alertDialogReload.dismiss();
        }
        if (downloadAsyntask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so no reader or failure dialog
            // appears after the fragment has stopped.
            downloadAsyntask.cancel(true);
        }
    }

    /**
     * Counts page changes since the last interstitial; it starts at 1 and is reset to 1 after each
     * ad.
     */
    private int countChange = 1;

    /**
     * open file pdf by path
     */
    public void openPDF() {


        pdfView = binding.pdfView;
        // The saved index is stored as a string and parsed here; when not continuing, reading
        // starts at page 0.
        String indexPage = continueRead ? DataStoreManager.getIndexChapter(self, chapter) : "0";
        pdfView.fromUri(Uri.parse(getSdCardUrl()))
                .defaultPage(Integer.parseInt(indexPage))
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(self))
                .load();

    }

    /**
     * @return chapter URL in sdcard
     */
    private String getSdCardUrl() {
        Log.e("pdf_path", chapter.getSdcardURL());
        // The download, openPDF and the move dialog all reach the local file through this path.
        return chapter.getSdcardURL() + ".gdf";
    }

    public void showDialodDownloadFailed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(self)
                .setTitle(R.string.app_name).setCancelable(false).setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retrying builds a new AsyncTask, replaces downloadAsyntask, and resumes
                        // from the bytes already on disk.
                        download();
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((FragmentActivity) self).onBackPressed();
            }
        });
        alertDialogReload = alert.create();
        // The dialog is shown only while the fragment is visible; otherwise the newly built dialog
        // is dismissed and the failure shows nothing.
        if (isVisible()) {
            if (!alertDialogReload.isShowing()) {
                alertDialogReload.show();
            }
        } else {
            alertDialogReload.dismiss();
        }

    }


    /**
     * Logs the outline recursively and adds one dash per level, so a child of a top-level entry
     * logs with "--".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }


    @Override
    public void loadComplete(int nbPages) {
        // Once loading finishes, logs the document's metadata fields and then its outline.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        Log.e(TAG, " " + page + "  -  " + pageCount);
        // page counts from 0, so the first page shows as 1/total.
        tvIndicator.setText((page + 1) + "/" + pageCount);

        // With a limit of N, the ad appears on every Nth page change: the counter starts at 1,
        // reaches N on the Nth change, and then goes back to 1.
        if (countChange >= GlobalFunction.COUNT_PAGE) {
            Log.e("ads_", "showInterstitialAdFB");
            GlobalFunction.showInterstitialAdFB();
            countChange = 1;
        } else {
            countChange++;
        }

        Log.e(TAG, " " + countChange + "  -  " + countChange);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Notifies the listener set through setOnRefresh while the view is torn down.
        onRefresh.refresh();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public FragmentDetailsChapterPDF setOnRefresh(IOnRefresh onRefresh) {
        this.onRefresh = onRefresh;
        return this;
    }
}
