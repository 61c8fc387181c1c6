package com.privaria.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.datastore.DataStoreManager;
import com.privaria.ebook.databinding.FragmentSettingsBinding;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.view.activity.DetailsBookActivity;
import com.privaria.ebook.view.activity.MainActivity;
import com.privaria.ebook.view.fragment.FragmentAbout;
import com.privaria.ebook.view.fragment.FragmentListChapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import server.StubServer;

/**
 * Jobs 13 to 15: settings, feedback and help, opened from MainActivity's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        DefaultConfig.listType = new ListType(ListType.GRID, "Gridview");
    }

    private void open(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        TestUtil.settle();
    }

    private FragmentSettingsBinding settings() {
        open(R.id.nav_settings);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void settingsChangeWhatTheySayAndSurviveARestart() {
        FragmentSettingsBinding binding = settings();
        TextView listType = (TextView) findByText(binding, "Gridview");
        ((View) listType.getParent()).performClick();
        TestUtil.settle();
        assertEquals("Listview", listType.getText().toString());

        Switch screenOn = (Switch) findByText(binding, "Keep screen on");
        screenOn.performClick();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        SeekBar seekBar = findSeekBar(binding);
        seekBar.setProgress(12);
        TestUtil.settle();
        float sample = binding.tvSample.getTextSize();
        // 24sp on this screen, whatever its density.
        assertEquals(24 * activity.getResources().getDisplayMetrics().scaledDensity, sample, 0.5f);
        seekBar.setProgress(2);
        TestUtil.settle();
        assertTrue(binding.tvSample.getTextSize() < sample);

        // A new start of the app reads the choices back.
        DefaultConfig.listType = new ListType(ListType.GRID, "Gridview");
        RuntimeEnvironment.getApplication().onCreate();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        binding = settings();
        assertTrue(TestUtil.texts(binding.getRoot()).contains("Listview"));
        assertTrue(((Switch) findByText(binding, "Keep screen on")).isChecked());
        assertEquals(2, findSeekBar(binding).getProgress());

        // The list type is what a book's chapters follow.
        Intent intent = new Intent(activity, DetailsBookActivity.class).putExtra("KEY_BOOK", "{\"id\":\"6\",\"title\":\"Book\"}");
        DetailsBookActivity details = Robolectric.buildActivity(DetailsBookActivity.class, intent).setup().get();
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.content_details) instanceof FragmentListChapter);
        // So does the screen: it stays on while reading.
        assertTrue((details.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void cleanCacheEmptiesTheRequestCacheAndTheDownloadedFiles() throws Exception {
        DataStoreManager.saveCaching("http://localhost:8089/x", "{\"status\":\"success\"}", "");
        File chapter = new File(activity.getFilesDir(), "chapter_102.gdf");
        assertTrue(chapter.createNewFile());
        FragmentSettingsBinding binding = settings();
        ((View) findByText(binding, "Clean cache").getParent()).performClick();
        assertEquals("", DataStoreManager.getCaching("http://localhost:8089/x"));
        assertFalse(chapter.exists());
        assertEquals("Cache cleaned", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        findByText(settings(), "About us").performClick();
        TestUtil.settle();
        Fragment about = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(about instanceof FragmentAbout);
        assertTrue(TestUtil.texts(about.getView()).contains("Version 1.0"));
    }

    @Test
    public void feedbackWithEveryFieldReachesTheServer() {
        open(R.id.nav_feedback);
        fill("Ann", "ann@example.com", "Fonts", "Bigger fonts, please.");
        activity.findViewById(R.id.btn_send).performClick();
        TestUtil.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackRefusesAnEmptyFieldAndShowsTheServersRefusal() {
        open(R.id.nav_feedback);
        fill("Ann", "ann@example.com", "", "Bigger fonts, please.");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter a subject", ShadowToast.getTextOfLatestToast());
        fill("Ann", "not an address", "Fonts", "Bigger fonts, please.");
        activity.findViewById(R.id.btn_send).performClick();
        TestUtil.waitFor(() -> "Invalid email".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void helpLoadsItsPageWithABannerSlot() {
        open(R.id.nav_help);
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("https://support.office.com/en-us/access.html", shadowOf(webView).getLastLoadedUrl());
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.content_main).findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    private void fill(String name, String email, String subject, String content) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_email)).setText(email);
        ((EditText) activity.findViewById(R.id.edt_subject)).setText(subject);
        ((EditText) activity.findViewById(R.id.edt_content)).setText(content);
    }

    private static View findByText(FragmentSettingsBinding binding, String text) {
        ArrayList<View> found = new ArrayList<>();
        binding.getRoot().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static SeekBar findSeekBar(FragmentSettingsBinding binding) {
        ViewGroup column = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof SeekBar) {
                return (SeekBar) column.getChildAt(i);
            }
        }
        throw new AssertionError("no seek bar");
    }
}
