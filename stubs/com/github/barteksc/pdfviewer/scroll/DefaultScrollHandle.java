package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * Stand-in for the PDF viewer library's default scroll handle: the served viewer draws through a
 * native renderer (pdfium) that is not available to the JVM test host. The stand-in viewer
 * renders nothing, so this handle is never drawn.
 */
public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
