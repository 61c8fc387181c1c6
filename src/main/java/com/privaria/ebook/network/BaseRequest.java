/*
 * Sends API calls through one shared BaseRequest instance, tells an optional loading listener when
 * each call starts and ends, and can store or replay responses for each URL. init must run before
 * any get overload, because getInstance throws until it has. Each get overload forwards to
 * request, which checks connectivity, posts through ApiManager and passes the result to the
 * caller's CompleteListener. Live data is passed on and, when caching is on, stored under its URL.
 * Missing data, failures or no network fall back to the stored JSON when caching is on, and
 * otherwise reach onError.
 */
package com.privaria.ebook.network;

import android.content.Context;

import com.privaria.ebook.AppController;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.AbstractActivity;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.util.AppUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseRequest make request, cache data if needed.
 */
public class BaseRequest {
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_TOKEN = "token";

    /**
     * Set only by init and shared by every static get call.
     */
    private static BaseRequest instance;
    /**
     * Held by the shared instance, so whichever listener was set last receives the progress
     * callbacks for every request started with isShowProgress true.
     */
    private ListenerLoading listenerLoading;
    private AbstractActivity mActivity;

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
    }

    public interface ListenerLoading{
        public void onLoadingIsProcessing();
        public void onLoadingIsCompleted();
    }

    /**
     * Replaces any existing instance, which drops its loading listener; the context argument is
     * not used.
     */
    public static void init(Context context) {
        instance = new BaseRequest();
        ApiManager.getInstance();
    }

    private static void addDefaultParams(HashMap<String, String> params) {
        String userId = DataStoreManager.getUser() != null ? DataStoreManager.getUser().getId() : "";
        String token = AppController.getInstance().getToken();
        params.put(PARAM_USER_ID, userId);
        params.put(PARAM_TOKEN, token);
    }

    /**
     * Throws until init has run, so no get overload can run before init either.
     */
    public static BaseRequest getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Both this and hideProgress do nothing when the flag is false or no listener is set, so each
     * request passes the same flag to both.
     */
    private void showProgress(boolean isShowProgress){
        if(isShowProgress && listenerLoading != null) listenerLoading.onLoadingIsProcessing();
    }

    public void hideProgress(boolean isShowProgress){
        if(isShowProgress && listenerLoading != null) listenerLoading.onLoadingIsCompleted();
    }

    public static void get(String url, HashMap<String, String> params, boolean isShowProgress, boolean isCaching, ApiManager.CompleteListener completeListener) {
        BaseRequest.getInstance().request(url, params, isShowProgress, isCaching, completeListener);
    }
    /**
     * Caching is off and the progress flag is taken as given.
     */
    public static void get(String url, HashMap<String, String> params, boolean isShowProgress, ApiManager.CompleteListener completeListener) {
        BaseRequest.getInstance().request(url, params, isShowProgress, false, completeListener);
    }

    /**
     * Shows progress and turns caching off.
     */
    public static void get(String url, HashMap<String, String> params, ApiManager.CompleteListener completeListener) {
        BaseRequest.getInstance().request(url, params, true, false, completeListener);
    }

    /**
     * Every request is sent with ApiManager.post, even from the get overloads. When offline and
     * isCaching is false, a toast shows the connection message and onError gets it too.
     */
    private void request(final String url, HashMap<String, String> params, final boolean isShowProgress, final boolean isCaching, final ApiManager.CompleteListener completeListener) {
        //Check Network
        if (NetworkUtility.isNetworkAvailable()) {//Co ket noi Internet
            showProgress(isShowProgress);
            ApiManager.post(url, params, new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    hideProgress(isShowProgress);
                    // A response counts as empty when it has neither a data object nor a data
                    // array; with caching on, the stored copy for this URL replaces it even if the
                    // server reported no error.
                    if(response.getDataObject() == null && response.getDataArray() == null){
                        if(isCaching){
                            completeListener.onSuccess(new ApiResponse(getOfflineResponse(url)));
                        } else {
                            // An empty response that is an error and uncached reaches onError
                            // with the server's message.
                            if(!response.isError()){
                                completeListener.onSuccess(response);
                            } else {
                                completeListener.onError(response.getValueFromRoot("message"));
                            }
                        }
                    } else {//da get dc data
                        // The root is turned into a string before the caller sees the response,
                        // and the cache write comes after the callback, stored under the URL with
                        // the root's time_updated value.
                        String strResponse = response.getRoot().toString();
                        completeListener.onSuccess(response);
                        if(isCaching){
                            DataStoreManager.saveCaching(url,strResponse, response.getValueFromRoot("time_updated"));
                        }
                    }

                }

                @Override
                public void onError(String strMessage) {
                    hideProgress(isShowProgress);
                    // With caching on, a failure reaches the caller as a success built from the
                    // last stored response for this URL.
                    if(!isCaching){
                        completeListener.onError(strMessage);
                    } else {
                        completeListener.onSuccess(new ApiResponse(getOfflineResponse(url)));
                    }
                }
            });
        } else {
            // No request is sent while offline, and the listener is called before request returns.
            if(isCaching){
                completeListener.onSuccess(new ApiResponse(getOfflineResponse(url)));
            } else {
                AppUtil.showToast(AppController.getInstance(), R.string.msg_connection_network_error);
                completeListener.onError(AppController.getInstance().getString(R.string.msg_connection_network_error));
            }
        }
    }

    /**
     * Parses the string stored for this URL and returns null when it is not valid JSON object
     * text; callers wrap that result in an ApiResponse as it is.
     */
    private JSONObject getOfflineResponse(String url){
        try {
            return new JSONObject(DataStoreManager.getCaching(url));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
