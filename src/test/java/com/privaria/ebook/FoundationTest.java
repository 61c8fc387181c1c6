package com.privaria.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.privaria.ebook.configs.Apis;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.model.Category;
import com.privaria.ebook.model.Comment;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.network.BaseRequest;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import server.StubServer;

/**
 * The request layer against the stub server (job 16, offline cache, among them) and the ad slots
 * (job 17).
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /**
     * Keeps what a request answered.
     */
    private static class Answer implements ApiManager.CompleteListener {
        ApiResponse response;
        String error;

        @Override
        public void onSuccess(ApiResponse response) {
            this.response = response;
        }

        @Override
        public void onError(String message) {
            this.error = message;
        }

        Answer await() {
            TestUtil.waitFor(() -> response != null || error != null);
            return this;
        }
    }

    @Before
    public void setUp() {
        StubServer.start();
    }

    private static void setNetworkDown() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void requestReachesOnSuccessWithTheServersData() {
        Answer answer = new Answer();
        RequestManager.getCategory(null, answer);
        List<Category> categories = answer.await().response.getDataList(Category.class);
        assertEquals(4, categories.size());
        assertEquals("Novels", categories.get(0).getName());
    }

    @Test
    public void errorStatusReachesOnErrorWithTheServersMessage() {
        Comment comment = new Comment();
        comment.setChapterId(101);
        comment.setContent("No name given");
        Answer answer = new Answer();
        RequestManager.addComment(null, comment, answer);
        assertEquals("Name is required", answer.await().error);
        assertNull(answer.response);
    }

    @Test
    public void cachedAnswerIsServedWhenTheRequestFailsOrWhenOffline() {
        Answer first = new Answer();
        BaseRequest.get(Apis.getUrlCategory, new HashMap<String, String>(), false, true, first);
        assertEquals(4, first.await().response.getDataList(Category.class).size());

        // A failed request is answered from the store; with nothing stored the data is empty.
        String unreachable = "http://localhost:1/backend/web/index.php/api/category";
        DataStoreManager.saveCaching(unreachable, DataStoreManager.getCaching(Apis.getUrlCategory), "");
        Answer failed = new Answer();
        BaseRequest.get(unreachable, new HashMap<String, String>(), false, true, failed);
        assertEquals(4, failed.await().response.getDataList(Category.class).size());
        Answer nothingStored = new Answer();
        BaseRequest.get(unreachable + "-none", new HashMap<String, String>(), false, true, nothingStored);
        assertTrue(nothingStored.await().response.getDataList(Category.class).isEmpty());

        setNetworkDown();
        Answer offline = new Answer();
        BaseRequest.get(Apis.getUrlCategory, new HashMap<String, String>(), false, true, offline);
        assertEquals(4, offline.await().response.getDataList(Category.class).size());
    }

    @Test
    public void offlineWithoutCachingShowsTheConnectionMessageAndAnswersWithIt() {
        setNetworkDown();
        Answer answer = new Answer();
        RequestManager.getBookList(null, "all", "", "lighthouse", "1", answer);
        TestUtil.settle();
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
        assertNull(answer.response);
        assertEquals("Please check your network connection", answer.error);
    }

    @Test
    public void adSlotsAreSetUpAndStayEmptyWithoutFill() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        Intent intent = new Intent(main, DetailsBookActivity.class)
                .putExtra("KEY_BOOK", "{\"id\":\"6\",\"title\":\"Book\"}");
        DetailsBookActivity details = Robolectric.buildActivity(DetailsBookActivity.class, intent).setup().get();
        TestUtil.settle();
        Fragment ads = details.getSupportFragmentManager().findFragmentById(R.id.ads_container);
        ViewGroup nativeAd = (ViewGroup) ads.getView().findViewById(R.id.native_ad_container);
        assertEquals(0, nativeAd.getChildCount());
    }
}
