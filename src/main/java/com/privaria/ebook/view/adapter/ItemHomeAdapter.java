package com.privaria.ebook.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.ebook.R;
import com.privaria.ebook.base.view.SingleAdapter;
import com.privaria.ebook.model.HomeCategory;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.view.activity.ListBookViewMoreActivity;
import com.privaria.ebook.viewmodel.item.ItemBookVM;
import com.privaria.ebook.viewmodel.item.ItemCategoryVM;

import java.util.ArrayList;

/**
 * The home sections, a row each: the title, "more" for the book sections that the view-more list
 * can show, and a horizontal list of books or categories.
 */
public class ItemHomeAdapter extends RecyclerView.Adapter<ItemHomeAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HomeCategory> listData;

    public ItemHomeAdapter(Context context, ArrayList<HomeCategory> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeCategory model = listData.get(position);
        holder.tvTitle.setText(model.name);
        holder.rcvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (HomeCategory.CATEGORY.equals(model.type)) {
            holder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_category_type_1, model.getListCategory(), ItemCategoryVM.class));
        } else {
            holder.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_book_grid_home, model.getListBooks(), ItemBookVM.class));
        }
        final int type = getViewMoreType(model.type);
        holder.tvMore.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_TYPE", type);
                AppUtil.startActivityClearTop(context, ListBookViewMoreActivity.class, bundle);
            }
        });
    }

    /**
     * The KEY_TYPE that makes the view-more list show this section: 4 the most read, 2 the hot and
     * 3 the newest books; 0 where it has no such list.
     */
    private int getViewMoreType(String type) {
        if (HomeCategory.FEATURED.equals(type)) {
            return 4;
        } else if (HomeCategory.HOT.equals(type)) {
            return 2;
        } else if (HomeCategory.NEW.equals(type)) {
            return 3;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMore;
        RecyclerView rcvData;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
            rcvData = (RecyclerView) view.findViewById(R.id.rcv_data);
        }
    }
}
