package com.privaria.ebook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.privaria.ebook.configs.DefaultConfig;
import com.privaria.ebook.model.ListType;
import com.privaria.ebook.view.activity.DetailsBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Job 10: the video (104) and audio (105) chapters of book "1".
 */
@RunWith(RobolectricTestRunner.class)
public class MediaChapterTest {

    @Test
    public void theVideoChapterShowsItsTextsAndCastAndPlaysUntilLeft() {
        ActivityController<DetailsBookActivity> controller = Chapters.openBook(ListType.GRID);
        DetailsBookActivity activity = controller.get();
        Chapters.tap(activity, "video", R.id.btn_read);

        View screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER").getView();
        List<String> texts = TestUtil.texts(screen);
        assertTrue(texts.containsAll(Arrays.asList("Chapter 4: The Storm (video)", "Eleanor Whitcombe",
                "Chapter 4: The Storm (video), from The Lighthouse Keeper's Daughter.")));
        RecyclerView cast = (RecyclerView) screen.findViewById(R.id.rcv_actor);
        TestUtil.row(cast, 2);
        assertEquals(3, cast.getChildCount());
        assertTrue(TestUtil.texts(cast).containsAll(Arrays.asList("Mara Quillon", "Jonas Wetherby", "Ida Farrowdale")));
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video_view));
        assertEquals("http://localhost:8089/files/sample.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Back from the background, it plays again.
        controller.pause().resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.onBackPressed();
        TestUtil.settle();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }

    @Test
    public void theAudioChapterFromTheListShowsItsTextsAndImageAndPlays() {
        ListType before = DefaultConfig.listType;
        try {
            ActivityController<DetailsBookActivity> controller = Chapters.openBook(ListType.LIST);
            DetailsBookActivity activity = controller.get();
            Chapters.tap(activity, "audio", R.id.btn_read);

            View screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER").getView();
            assertTrue(TestUtil.texts(screen).containsAll(Arrays.asList("Chapter 5: The Foghorn (audio)", "00:01",
                    "Chapter 5: The Foghorn (audio), from The Lighthouse Keeper's Daughter.")));
            final ImageView image = Chapters.find(screen, ImageView.class, null);
            // Picasso hands the decoded image over after a delay on its own looper: let time pass.
            TestUtil.waitFor(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
                return image.getDrawable() != null;
            });
            ShadowVideoView audio = shadowOf((VideoView) screen.findViewById(R.id.video_view));
            assertEquals("http://localhost:8089/files/sample.wav", audio.getVideoURIString());
            assertEquals(ShadowVideoView.START, audio.getCurrentVideoState());
            controller.pause().resume();
            assertEquals(ShadowVideoView.START, audio.getCurrentVideoState());
        } finally {
            DefaultConfig.listType = before;
        }
    }
}
