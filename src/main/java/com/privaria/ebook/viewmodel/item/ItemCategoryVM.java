/*
 * Exposes one Category's image, name and description for binding, and on a click opens
 * NewCategoryItem for that category. The category arrives either as an Object cast in the
 * position-aware constructor or already typed in the other one.
 */
package com.privaria.ebook.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privaria.ebook.R;
import com.privaria.ebook.base.vm.BaseAdapterVM;
import com.privaria.ebook.model.Category;
import com.privaria.ebook.util.AppUtil;
import com.privaria.ebook.view.activity.NewCategoryItem;
import com.privaria.ebook.viewmodel.fragment.ListBookVM;

public class ItemCategoryVM extends BaseAdapterVM {
    private Category category;

    public ItemCategoryVM(Context context, Object object, int position) {
        super(context, position);
        // The cast throws ClassCastException when the object is not a Category, and a null object
        // leaves category null so the getters would throw.
        this.category = (Category) object;
    }

    public ItemCategoryVM(Context context, Category category) {
        super(context);
        this.category = category;
    }

    @Override
    public void setData(Object object) {

    }

    public String getImage() {
        return category.getImage();
    }

    public String getName() {
        return category.getName();
    }

    public String getDescription() {
        return category.getDescription();
    }

    public int[] getBackgroundRandom() {
        // Returns the entire androidcolors integer array from resources on every call; no single
        // colour is chosen here.
        return self.getResources().getIntArray(R.array.androidcolors);
    }

    public void onItemClicked(View view) {
        Bundle bundle = new Bundle();
        // The opened screen lists this category's books; its id and name go along as extras.
        bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListBookVM.OPTION_CATEGORY);
        bundle.putString("KEY_CATEGORY", category.getId());
        bundle.putString("KEY_TITLE_TOOLBAR", category.getName());
        AppUtil.startActivityClearTop(self, NewCategoryItem.class, bundle);
    }

    /**
     * The placeholder drawable is returned for every category.
     */
    public int getBackground() {return R.drawable.placeholder;}
}
