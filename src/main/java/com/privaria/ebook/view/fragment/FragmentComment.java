/*
 * Shows the comment list for one chapter and lets the user post a new comment from a dialog opened
 * through the options menu. The chapter arrives in the fragment arguments; getViewModel reads it
 * and builds CommentVM, and setUpRecyclerView then takes the list data, layout manager and scroll
 * listener from that view model, so it depends on getViewModel having run first. A submitted
 * comment goes to RequestManager.addComment, and only on success is it added to the adapter. The
 * dialog field is shared between showDialogComment and onStop.
 */
package com.privaria.ebook.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.base.view.BaseListFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.Comment;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.view.adapter.CommentAdapter;
import com.privaria.ebook.viewmodel.fragment.CommentVM;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FragmentComment extends BaseListFragmentBinding {
    private CommentVM viewModel;
    private CommentAdapter mAdapter;
    private Chapter chapter;


    /**
     * Stores the chapter under "KEY_CHAPTER", the same key getViewModel reads back.
     */
    public static FragmentComment newInstance(Chapter chapter){
        Bundle args=new Bundle();
        args.putParcelable("KEY_CHAPTER",chapter);
        FragmentComment fragment=new FragmentComment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    protected void initialize() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items the host put in the menu, so only the comment menu shows
        // while this fragment is active.
        menu.clear();
        inflater.inflate(R.menu.comment,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for other ids leaves those items for the host or other handlers to
        // handle.
        switch (item.getItemId()){
            case R.id.action_comment2:
                showDialogComment();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        // viewModel is only assigned in getViewModel, and only when arguments exist.
        mAdapter=new CommentAdapter(self,viewModel.getListData());
        recyclerView.setLayoutManager(viewModel.getLayoutManager());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(viewModel.getOnScrollListener());
    }

    @Override
    protected BaseViewModel getViewModel() {
        Bundle args=getArguments();
        // With no arguments, chapter and viewModel are not set here and the current viewModel
        // value is returned.
        if (args!=null){
            chapter=args.getParcelable("KEY_CHAPTER");
            viewModel=new CommentVM(self,chapter);
        }
        return viewModel;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers the case where the menu item was never tapped, so no dialog was
        // created.
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * Holds the most recent dialog; each call to showDialogComment replaces it, and onStop
     * dismisses only that one.
     */
    private Dialog dialog ;
    private void showDialogComment(){
        dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes means only the width and height below change.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        final EditText txtName = (EditText) dialog.findViewById(R.id.txtName);
        final EditText txtContent = (EditText) dialog.findViewById(R.id.txtContent);
        // The content field wraps its text and shows between 4 and 8 lines.
        txtContent.setHorizontallyScrolling(false);
        txtContent.setMaxLines(8);
        txtContent.setMinLines(4);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
        TextView btnAdd = (TextView) dialog.findViewById(R.id.btnAdd);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=txtName.getText().toString();
                String content=txtContent.getText().toString();
                // The name is checked first, so if both fields are empty only the name prompt is
                // shown.
                if (name.isEmpty()){
                    ((AbstractActivity)self).showToast(R.string.input_name);
                }else if (content.isEmpty()){
                    ((AbstractActivity)self).showToast(R.string.input_comment);
                }else {
                    // Timestamp pattern is four-digit year, month, day, then 24-hour hours,
                    // minutes and seconds, formatted with the device locale.
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String time=sdf.format(System.currentTimeMillis());
                    final Comment comment=new Comment();
                    // Chapter ids are held as strings; Integer.parseInt throws
                    // NumberFormatException if the id is not numeric.
                    comment.setChapterId(Integer.parseInt(chapter.getId()));
                    // The book id is optional and stays unset on the comment when the chapter has
                    // none.
                    if (chapter.getBookId()!=null){
                        comment.setBookId(Integer.parseInt(chapter.getBookId()));
                    }
                    comment.setName(name);
                    comment.setContent(content);
                    comment.setDatetime(time);
                    comment.setStatus(1);
                    // The request runs asynchronously, and the callbacks report through the host
                    // activity's snackbar because the dialog is already dismissed by then.
                    RequestManager.addComment(self, comment, new ApiManager.CompleteListener() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            ((AbstractActivity)self).showSnackBar(R.string.success);
                            // The same comment object is added locally only after the server
                            // accepts it, so the list updates without reloading.
                            mAdapter.create(comment);
                        }

                        @Override
                        public void onError(String response) {
                            ((AbstractActivity)self).showSnackBar(R.string.error);
                        }
                    });
                    // Dismissed right after sending, without waiting for the response; a failure
                    // is reported only by the error snackbar.
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


}
