package com.privaria.ebook.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseAdapter;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.viewmodel.item.ItemBookVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Books found by a search; a null slot is a banner ad.
 */
public class BookAdapter extends BaseAdapter {
    private static final int TYPE_BOOK = 0;
    private static final int TYPE_ADS = 1;

    private ArrayList<Book> listData;

    public BookAdapter(Context context, ArrayList<Book> listData) {
        super(context);
        this.listData = listData;
    }

    @Override
    public void setDatas(List<?> datas) {
        listData = new ArrayList<>((List<Book>) datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return listData.get(position) == null ? TYPE_ADS : TYPE_BOOK;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADS) {
            LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_ads, parent, false);
            GlobalFunction.addBanner(context, null, container);
            return new BaseViewHolder(container);
        }
        return new BaseViewHolder(getViewBinding(parent, R.layout.item_book_list));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Book book = listData.get(position);
        if (book != null) {
            DataBindingUtil.getBinding(holder.itemView).setVariable(BR.viewModel, new ItemBookVM(context, book, position));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
