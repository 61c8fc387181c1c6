package com.shockwave.pdfium;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the pdfium binding's document types: the served binding is a native renderer that
 * is not available to the JVM test host. Only the document information ({@link Meta}) and the
 * outline ({@link Bookmark}) are kept; the stand-in PDF viewer fills them in with Apache PDFBox.
 */
public final class PdfDocument {

    private PdfDocument() {
    }

    /** The document information dictionary. A missing entry is an empty string. */
    public static class Meta {

        private final String title;
        private final String author;
        private final String subject;
        private final String keywords;
        private final String creator;
        private final String producer;
        private final String creationDate;
        private final String modDate;

        /** Dates are the raw PDF date strings, for example "D:20240131120000+01'00'". */
        public Meta(String title, String author, String subject, String keywords, String creator,
                    String producer, String creationDate, String modDate) {
            this.title = title;
            this.author = author;
            this.subject = subject;
            this.keywords = keywords;
            this.creator = creator;
            this.producer = producer;
            this.creationDate = creationDate;
            this.modDate = modDate;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }

    /** One outline entry with its sub-entries. */
    public static class Bookmark {

        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children;

        /** {@code pageIdx} is the zero-based target page, or -1 when it is unknown. */
        public Bookmark(String title, long pageIdx, List<Bookmark> children) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.children = Collections.unmodifiableList(children);
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
