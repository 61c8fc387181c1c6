package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's "document loaded" callback: the served viewer draws
 * through a native renderer (pdfium) that is not available to the JVM test host.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
