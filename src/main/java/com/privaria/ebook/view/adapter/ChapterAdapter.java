package com.privaria.ebook.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.ebook.R;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.model.Chapter;

import java.util.List;

/**
 * A book's chapters as pages of the chapter pager; a null slot is a banner ad.
 */
public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CHAPTER = 0;
    private static final int TYPE_ADS = 1;
    private static final int FLAG_READ = 1;
    private static final int FLAG_CONTINUE = 2;

    private Activity activity;
    private List<Chapter> listData;
    private IOnItemClick iOnItemClick;

    public interface IOnItemClick {
        /**
         * flag 1 reads from the start, flag 2 continues where the reader left off.
         */
        void onClick(int position, int flag);
    }

    public ChapterAdapter(Activity activity, List<Chapter> listData) {
        this.activity = activity;
        this.listData = listData;
    }

    public void setIOnItemClick(IOnItemClick iOnItemClick) {
        this.iOnItemClick = iOnItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        return listData.get(position) == null ? TYPE_ADS : TYPE_CHAPTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADS) {
            LinearLayout container = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_ads, parent, false);
            GlobalFunction.addBanner(activity, null, container);
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return new ChapterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Chapter chapter = listData.get(position);
        if (chapter != null) {
            ((ChapterViewHolder) holder).bind(chapter);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * One chapter: its title and type, read from the start (flag 1) and continue (flag 2).
     */
    class ChapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvType;

        ChapterViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            view.findViewById(R.id.btn_read).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOnItemClick.onClick(getAdapterPosition(), FLAG_READ);
                }
            });
            view.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOnItemClick.onClick(getAdapterPosition(), FLAG_CONTINUE);
                }
            });
        }

        void bind(Chapter chapter) {
            tvTitle.setText(chapter.getTitle());
            tvType.setText(chapter.getType());
        }
    }
}
