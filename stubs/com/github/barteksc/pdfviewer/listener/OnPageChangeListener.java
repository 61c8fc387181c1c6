package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's page change callback: the served viewer draws through a
 * native renderer (pdfium) that is not available to the JVM test host. {@code page} is zero-based.
 */
public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
