package com.privaria.ebook;

import android.app.Application;

import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.configs.GlobalFunction;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Category;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.network.BaseRequest;
import com.privaria.ebook.widgets.textview.TypeFaceUtil;

import java.util.ArrayList;

/**
 * The application: loads the fonts, prepares the request layer and the interstitial ad, and keeps
 * the app-wide category cache.
 */
public class AppController extends Application {
    private static AppController instance;

    private ArrayList<Category> listCategories = new ArrayList<>();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TypeFaceUtil.getInstant().initTypeFace(this);
        BaseRequest.init(this);
        GlobalFunction.initInterstitialAdFB(this);
        ListType listType = DataStoreManager.getListType();
        if (listType != null) {
            DefaultConfig.listType = listType;
        }
    }

    /**
     * The token kept in preferences; empty when none was saved.
     */
    public String getToken() {
        return DataStoreManager.getToken();
    }

    public ArrayList<Category> getListCategories() {
        return listCategories;
    }

    public void setListCategories(ArrayList<Category> listCategories) {
        this.listCategories = listCategories;
    }
}
