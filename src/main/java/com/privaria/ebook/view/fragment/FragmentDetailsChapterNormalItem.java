/*
 * Displays a single normal chapter as an image and a text block. newInstance places the
 * ChapterNomal parcelable in the arguments under CHAPTER_NORMAL, and onCreateView reads it back to
 * fill the avatar image and chapter text.
 */
package com.privaria.ebook.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.ebook.R;
import com.privaria.ebook.model.ChapterNomal;
import com.privaria.ebook.util.AppUtil;

public class FragmentDetailsChapterNormalItem extends Fragment {
    private Context sefl;
    public static final String CHAPTER_NORMAL = "CHAPTER_NORMAL";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sefl = context;
    }

    public static Fragment newInstance(ChapterNomal chapterNomal) {
        FragmentDetailsChapterNormalItem fragment = new FragmentDetailsChapterNormalItem();
        Bundle bundle = new Bundle();
        // The CHAPTER_NORMAL key is shared with onCreateView, which reads the parcelable back.
        bundle.putParcelable(CHAPTER_NORMAL, chapterNomal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_chapter_normal_item, container, false);
        Bundle bundle = getArguments();
        // With no arguments, the inflated layout is returned without its image or text being set.
        if (bundle != null) {
            ChapterNomal chapterNomal = bundle.getParcelable(CHAPTER_NORMAL);
            ImageView imvAvatar = (ImageView) view.findViewById(R.id.imv_avatar);
            TextView tvChapter = (TextView) view.findViewById(R.id.tv_chapter);
            // The chapter's image value is passed to AppUtil.setImage for the avatar view, and its
            // content becomes the chapter text.
            AppUtil.setImage(imvAvatar, chapterNomal.getImage());
            tvChapter.setText(chapterNomal.getContent());
        }
        return view;
    }

}
