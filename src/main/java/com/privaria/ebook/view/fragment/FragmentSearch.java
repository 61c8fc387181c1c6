package com.privaria.ebook.view.fragment;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragmentBinding;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.databinding.FragmentSearchBinding;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.util.StringUtil;
import com.privaria.ebook.view.activity.MainActivity;
import com.privaria.ebook.view.adapter.BookAdapter;
import com.privaria.ebook.viewmodel.fragment.SearchVM;

import java.util.ArrayList;

/**
 * Searches books by keyword and lists the results.
 */
public class FragmentSearch extends BaseFragmentBinding {
    private FragmentSearchBinding binding;
    private SearchVM viewModel;
    private String key;
    private ArrayList<Book> dataList;

    public static FragmentSearch newInstance() {

        Bundle args = new Bundle();
        FragmentSearch fragment = new FragmentSearch();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_search;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SearchVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentSearchBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initView(View v) {
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action triggers the same handler as tapping the search
                // icon.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.imvSearch.performClick();
                    return true;
                }

                return false;
            }
        });


        binding.imvSearch.setColorFilter(Color.BLACK);

        binding.imvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide keyboard
                AppUtil.hideSoftKeyboard((Activity) self);

                key = binding.edtSearch.getText().toString();

                // An empty keyword sends no request and re-shows the previous results, or an empty
                // list if none were loaded yet.
                if (StringUtil.isEmpty(key)) {
                    ((MainActivity) self).showSnackBar(R.string.message_search_empty);
                    setDataRecycleView(dataList);
                } else {
                    ((MainActivity) self).showProgress(true);
                    RequestManager.getBookList(self, "all", "", key, String.valueOf(1), new ApiManager.CompleteListener() {
                        @Override
                        public void onSuccess(ApiResponse response) {

                            dataList = convertListChapter((ArrayList<Book>) response.getDataList(Book.class));
                            setDataRecycleView(dataList);
                            if (dataList.isEmpty()) {
                                ((MainActivity) self).showSnackBar(R.string.no_data);
                            } else {
                                ((MainActivity) self).showSnackBar(R.string.successfully);
                            }
                            ((MainActivity) self).showProgress(false);
                        }

                        @Override
                        public void onError(String message) {
                            ((MainActivity) self).showSnackBar(R.string.error);
                            // On error the previous results stay on screen.
                            setDataRecycleView(dataList);
                            ((MainActivity) self).showProgress(false);

                        }
                    });
                }

            }
        });

    }

    void setDataRecycleView(ArrayList<Book> dataList) {

        // A null list is replaced with an empty one, so the adapter always gets a list.
        if(dataList==null){
            dataList = new ArrayList<>();
        }

        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        BookAdapter adapter = new BookAdapter(self, dataList);
        binding.rcvData.setAdapter(adapter);
    }


    /**
     * Puts a null before every odd index after the first. For example, books A,B,C,D become
     * A,null,B,C,null,D. BookAdapter receives these null slots as list entries.
     */
    private ArrayList<Book> convertListChapter(ArrayList<Book> books) {
        ArrayList<Book> list_result = new ArrayList<>();
        for (int i = 0; i < books.size(); i++) {
            // i > 0 is redundant here, since i % 2 == 1 is never true at 0.
            if (i > 0 && i % 2 == 1) {
                list_result.add(null);
            }
            list_result.add(books.get(i));
        }

        return list_result;
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
