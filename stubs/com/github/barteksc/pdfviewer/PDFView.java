package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the PDF viewer library's view: the served viewer draws through a native renderer
 * (pdfium) that is not available to the JVM test host. This view renders nothing. load() opens
 * the file with Apache PDFBox to read the page count, the document information and the outline,
 * then reports them synchronously through the load and page change callbacks.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private int currentPage;
    private int pageCount;
    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = Collections.emptyList();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring a load of the local file at {@code uri.getPath()}. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** The zero-based page last reported, 0 before any load. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The information of the loaded document, or null before any successful load. */
    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    /** The outline of the loaded document, empty before any successful load. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    /** Options for one load; {@link #load()} runs it. */
    public class Configurator {

        private final Uri uri;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** The zero-based page to open at; clamped into the document's page range on load. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** Accepted and ignored: nothing is rendered. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** Accepted and ignored: nothing is rendered, so there is nothing to scroll. */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        /**
         * Reads the document, then calls loadComplete(pageCount) and onPageChanged(currentPage,
         * pageCount), both before returning. If the file is missing or cannot be read, the error
         * is logged, the view keeps its previous state and neither callback is called.
         */
        public void load() {
            int pages;
            PdfDocument.Meta meta;
            List<PdfDocument.Bookmark> toc;
            try (PDDocument document = PDDocument.load(new File(uri.getPath()))) {
                pages = document.getNumberOfPages();
                meta = readMeta(document.getDocumentInformation());
                toc = readOutline(document);
            } catch (IOException e) {
                Log.e(TAG, "Cannot load PDF " + uri, e);
                return;
            }
            pageCount = pages;
            documentMeta = meta;
            tableOfContents = toc;
            currentPage = Math.max(0, Math.min(defaultPage, pages - 1));
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, pages);
            }
        }
    }

    private static PdfDocument.Meta readMeta(PDDocumentInformation info) {
        COSDictionary dictionary = info.getCOSObject();
        return new PdfDocument.Meta(
                orEmpty(info.getTitle()),
                orEmpty(info.getAuthor()),
                orEmpty(info.getSubject()),
                orEmpty(info.getKeywords()),
                orEmpty(info.getCreator()),
                orEmpty(info.getProducer()),
                orEmpty(dictionary.getString(COSName.CREATION_DATE)),
                orEmpty(dictionary.getString(COSName.MOD_DATE)));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static List<PdfDocument.Bookmark> readOutline(PDDocument document) {
        PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
        if (outline == null) {
            return Collections.emptyList();
        }
        // Remembers every item already read, so a broken outline whose links loop ends.
        Set<COSDictionary> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        return readChildren(document, outline, seen);
    }

    private static List<PdfDocument.Bookmark> readChildren(PDDocument document, PDOutlineNode node,
                                                           Set<COSDictionary> seen) {
        List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();
        for (PDOutlineItem item : node.children()) {
            if (!seen.add(item.getCOSObject())) {
                break;
            }
            bookmarks.add(new PdfDocument.Bookmark(
                    item.getTitle(),
                    pageIndexOf(document, item),
                    readChildren(document, item, seen)));
        }
        return bookmarks;
    }

    /**
     * The zero-based page an outline item leads to, through its destination or else its GoTo
     * action; -1 when that is unknown. A destination that cannot be read counts as unknown rather
     * than failing the whole load.
     */
    private static long pageIndexOf(PDDocument document, PDOutlineItem item) {
        try {
            PDDestination destination = item.getDestination();
            if (destination == null) {
                PDAction action = item.getAction();
                if (action instanceof PDActionGoTo) {
                    destination = ((PDActionGoTo) action).getDestination();
                }
            }
            if (destination instanceof PDNamedDestination) {
                destination = document.getDocumentCatalog()
                        .findNamedDestinationPage((PDNamedDestination) destination);
            }
            if (!(destination instanceof PDPageDestination)) {
                return -1;
            }
            PDPageDestination pageDestination = (PDPageDestination) destination;
            PDPage page = pageDestination.getPage();
            int index = page != null
                    ? document.getPages().indexOf(page)
                    : pageDestination.getPageNumber();
            return index < document.getNumberOfPages() ? index : -1;
        } catch (IOException e) {
            Log.e(TAG, "Cannot read the target of bookmark " + item.getTitle(), e);
            return -1;
        }
    }
}
