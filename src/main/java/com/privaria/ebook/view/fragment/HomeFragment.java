/*
 * Builds the home screen as a vertical list of section rows filled from a server dashboard.
 * initView finds the RecyclerView, setUpReclerView creates listData and the adapter that shows it,
 * and getData then requests the latest dashboard. On success the dashboard's book lists and the
 * app-wide cached categories become five HomeCategory rows in a fixed order, and the adapter is
 * refreshed. If the cached category list is empty, a second request loads the categories, stores
 * them in AppController and swaps them into the category row. The callbacks use listData and
 * adapter, so the recycler setup has to run before any request.
 */
package com.privaria.ebook.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.privaria.ebook.AppController;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragment;
import com.privaria.ebook.model.Category;
import com.privaria.ebook.model.Dashboard;
import com.privaria.ebook.model.HomeCategory;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.view.adapter.ItemHomeAdapter;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
    public static final String TAG = HomeFragment.class.getName();
    /**
     * Indexes of the rows in listData; convertData builds the rows in this order, which lets
     * getCategories find the category row by POSITION_CATEGORY. The build loop only covers 0 to 4,
     * so no row is made for POSITION_SONG.
     */
    public static final int POSITION_FEATURE = 0;
    public static final int POSITION_CATEGORY = 1;
    public static final int POSITION_NEW = 2;
    public static final int POSITION_HOT = 3;
    public static final int POSITION_TOP = 4;
    public static final int POSITION_SONG = 5;
    private RecyclerView rcvCollection;

    private ItemHomeAdapter adapter;
    /**
     * Rows shown by the adapter; they are cleared and refilled in place, so the adapter's
     * reference to this list stays valid.
     */
    private ArrayList<HomeCategory> listData;
    /**
     * The most recent dashboard; checkCategoryList reads its categories after each load.
     */
    private Dashboard home;
    public HomeFragment() {
    }
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void init() {


    }

    @Override
    protected void initView(View view) {
        rcvCollection = (RecyclerView) view.findViewById(R.id.rcv_Collection);
        // The recycler must be set up first, because the response callback clears listData and
        // notifies the adapter.
        setUpReclerView();
        getData();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void getData() {
        getHome();
    }

    private void getHome() {
        RequestManager.getLastest(self, "1", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Clearing before rebuilding keeps a repeated load from adding a second set of
                // five rows.
                if (!listData.isEmpty()) {
                    listData.clear();
                }
                home = response.getDataObject(Dashboard.class);
                // Categories come from the app-wide cache, not from the dashboard response, and
                // they replace whatever the dashboard held.
                home.setCategories(AppController.getInstance().getListCategories());
                convertData();
                adapter.notifyDataSetChanged();
                // Runs after convertData, so the category row exists when getCategories' callback
                // looks it up by index.
                checkCategoryList();
            }

            @Override
            public void onError(String message) {
            }

        });
    }

    private void checkCategoryList() {
        // An empty cache means no categories have been loaded yet, which triggers a separate
        // request.
        if(home.getCategories().size()==0){
            getCategories();
        }
    }

    private void setUpReclerView() {
        listData = new ArrayList<>();
        adapter = new ItemHomeAdapter(self, listData);
        rcvCollection.setHasFixedSize(true);
        rcvCollection.setLayoutManager(new LinearLayoutManager(self));
        rcvCollection.setAdapter(adapter);
    }

    private void convertData() {
        // Each index is matched against one POSITION constant. For example, i = 1 gives a CATEGORY
        // row holding a copy of the dashboard's categories. The featured row takes getListTop
        // while the TOP row takes getmListBookFeature.
        for (int i = 0; i < 5; i++) {
            HomeCategory model = new HomeCategory();
            if (i == POSITION_FEATURE) {
                model.setType(HomeCategory.FEATURED);
                model.getListBooks().addAll(home.getListTop());
                model.setName(getString(R.string.features));
            } else if (i == POSITION_CATEGORY) {
                model.setType(HomeCategory.CATEGORY);
                model.getListCategory().addAll(home.getCategories());
                model.setName(getString(R.string.category));
            } else if (i == POSITION_NEW) {
                model.setType(HomeCategory.NEW);
                model.getListBooks().addAll(home.getmListBookNew());
                model.setName(getString(R.string.home_new));
            } else if (i == POSITION_HOT) {
                model.setType(HomeCategory.HOT);
                model.getListBooks().addAll(home.getmListBookHot());
                model.setName(getString(R.string.home_hot));

            } else if (i == POSITION_TOP) {
                model.setType(HomeCategory.TOP);
                model.getListBooks().addAll(home.getmListBookFeature());
                model.setName(getString(R.string.home_feature));
            }
            // One row is added on each pass, so a cleared listData ends up with exactly five rows.
            listData.add(model);
        }
    }

    private void getCategories() {
        RequestManager.getCategory(self, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Category> listCategory = (ArrayList<Category>) response.getDataList(Category.class);
                AppController.getInstance().setListCategories(listCategory);
                // The category row holds its own copy of the old list, so the new categories are
                // put into that row before the adapter is told.
                listData.get(POSITION_CATEGORY).setListCategory(listCategory);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // Only logs the failure; the category row keeps the empty list it was built with.
                Log.e("HomeFragment", "can not get categoires");
            }

        });
    }

}
