package com.privaria.ebook.viewmodel.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.privaria.ebook.BR;
import com.privaria.ebook.R;
import com.privaria.ebook.base.vm.BaseViewModel;
import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Chapter;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.view.fragment.FragmentAbout;

import java.io.File;

/**
 * The settings: chapter list type, keep screen on, reading text size, clean cache and about. Each
 * choice is kept in DataStoreManager.
 */
public class SettingsVM extends BaseViewModel {
    private static final int MIN_TEXT_SIZE = 12;

    public SettingsVM(Context context) {
        super(context);
    }

    public String getListType() {
        return DefaultConfig.listType.getName();
    }

    /**
     * Toggles the chapters of a book between the grid pager and the list.
     */
    public void onClickChangeListType(View view) {
        if (DefaultConfig.listType.getId() == ListType.GRID) {
            DefaultConfig.listType = new ListType(ListType.LIST, "Listview");
        } else {
            DefaultConfig.listType = new ListType(ListType.GRID, "Gridview");
        }
        DataStoreManager.saveListType(DefaultConfig.listType);
        notifyPropertyChanged(BR.listType);
    }

    public boolean isScreenOn() {
        return DataStoreManager.isScreenOn();
    }

    public void setScreenOn(boolean screenOn) {
        DataStoreManager.setScreenOn(screenOn);
        if (screenOn) {
            ((Activity) self).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((Activity) self).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public int getProgres() {
        return DataStoreManager.getTextSize() - MIN_TEXT_SIZE;
    }

    /**
     * The reading text size, kept in sp, in pixels of this screen, which the sample text shows.
     */
    public int getSize() {
        return Math.round(DataStoreManager.getTextSize() * self.getResources().getDisplayMetrics().scaledDensity);
    }

    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DataStoreManager.saveTextSize(MIN_TEXT_SIZE + progress);
        notifyChange();
    }

    /**
     * Empties the request cache and deletes the downloaded chapter files.
     */
    public void onClickCleanCache(View view) {
        DataStoreManager.clearCaching();
        File[] files = self.getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(Chapter.FILE_PREFIX)) {
                    file.delete();
                }
            }
        }
        AppUtil.showToast(self, R.string.msg_clean_cache);
    }

    public void onClickAboutUs(View view) {
        ((FragmentActivity) self).getSupportFragmentManager().beginTransaction()
                .add(R.id.content_main, FragmentAbout.newInstance()).addToBackStack(null).commit();
    }
}
