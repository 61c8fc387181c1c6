package com.github.barteksc.pdfviewer.scroll;

/**
 * Stand-in for the PDF viewer library's scroll handle type: the served viewer draws through a
 * native renderer (pdfium) that is not available to the JVM test host. The stand-in viewer
 * renders nothing, so a handle has nothing to do and this type has no members.
 */
public interface ScrollHandle {
}
