/*
 * Backs a paged "view more" book list. The constructor turns the Bundle's KEY_TYPE into a server
 * condition code and loads page 1. Each getData call requests one page, appends the books through
 * addListData, and passes the response's total_page to checkLoadingMoreComplete.
 */
package com.privaria.ebook.viewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import com.privaria.ebook.base.vm.BaseViewModelList;
import com.privaria.ebook.model.Book;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;

public class ListBookViewMoreVM extends BaseViewModelList {
    int type;

    public ListBookViewMoreVM(Context context, Bundle bundle) {
        super(context, bundle);
        // maps the incoming list type to the condition sent to the server
        int data=bundle.getInt("KEY_TYPE");
        // For example, KEY_TYPE 4 gives 1 and 2 gives 2. Any other value gives 3, including a
        // missing key, for which getInt returns 0.
        if(data==4){
            type=1;
        } else if(data==2){
            type=2;
        }else{
            type=3;
        }
        getData(1);
    }

    @Override
    public void getData(final int page) {
        // The page number is sent as a string together with the mapped condition code.
        RequestManager.getBookByCondition(self, type, page+"", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Book.class));
                // total_page is read from the response root and parsed as an int before it is
                // handed to the base class.
                checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot("total_page")));
            }

            @Override
            public void onError(String message) {
            AppUtil.showToast(self,message);
            }
        });
    }
}
