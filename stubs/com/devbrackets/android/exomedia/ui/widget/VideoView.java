package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for ExoMedia's video view: the media renderer's served 5.x release is a different
 * (AndroidX) API from the one this app was written against. The stand-in is the platform video
 * view, so the app plays attachments through the inherited setVideoURI/start.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
