package com.privaria.ebook.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the server: {"status", "message", "data", "total_page", "time_updated"}. A null
 * root (nothing cached yet) gives empty data.
 */
public class ApiResponse {
    private static final String KEY_STATUS = "status";
    private static final String KEY_DATA = "data";
    private static final String STATUS_SUCCESS = "success";

    private final JSONObject root;

    public ApiResponse(JSONObject root) {
        this.root = root;
    }

    public JSONObject getRoot() {
        return root;
    }

    public boolean isError() {
        return root == null || !STATUS_SUCCESS.equals(root.optString(KEY_STATUS));
    }

    public JSONObject getDataObject() {
        return root == null ? null : root.optJSONObject(KEY_DATA);
    }

    public JSONArray getDataArray() {
        return root == null ? null : root.optJSONArray(KEY_DATA);
    }

    public <T> T getDataObject(Class<T> clazz) {
        JSONObject data = getDataObject();
        return new Gson().fromJson(data == null ? "{}" : data.toString(), clazz);
    }

    public <T> List<T> getDataList(Class<T> clazz) {
        JSONArray data = getDataArray();
        if (data == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(data.toString(), TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public String getValueFromRoot(String key) {
        return root == null ? "" : root.optString(key);
    }
}
