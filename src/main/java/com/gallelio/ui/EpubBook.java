package com.gallelio.ui;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An open EPUB file: its zip and the spine in reading order.
 */
final class EpubBook implements Closeable {

    private final ZipFile zip;
    /** Spine item ids, manifest hrefs as written, and zip entry names, in reading order. */
    final List<String> ids = new ArrayList<>();
    final List<String> hrefs = new ArrayList<>();
    final List<String> entries = new ArrayList<>();

    /** Opens and parses the book; throws if it is not a readable EPUB with a non-empty spine. */
    EpubBook(String path) throws IOException {
        zip = new ZipFile(path);
        try {
            parse();
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            zip.close();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void parse() throws IOException, XmlPullParserException {
        String opfPath = null;
        XmlPullParser p = parser("META-INF/container.xml");
        for (int e = p.next(); e != XmlPullParser.END_DOCUMENT && opfPath == null; e = p.next()) {
            if (e == XmlPullParser.START_TAG && "rootfile".equals(p.getName())) {
                opfPath = p.getAttributeValue(null, "full-path");
            }
        }
        if (opfPath == null) {
            throw new IOException("container.xml names no rootfile");
        }
        opfPath = resolve("", opfPath);
        String opfDir = opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
        Map<String, String> idToHref = new HashMap<>();
        List<String> spine = new ArrayList<>();
        p = parser(opfPath);
        for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e != XmlPullParser.START_TAG) {
                continue;
            }
            if ("item".equals(p.getName())) {
                String id = p.getAttributeValue(null, "id");
                String href = p.getAttributeValue(null, "href");
                if (id != null && href != null) {
                    idToHref.put(id, href);
                }
            } else if ("itemref".equals(p.getName())) {
                String idref = p.getAttributeValue(null, "idref");
                if (idref != null) {
                    spine.add(idref);
                }
            }
        }
        for (String id : spine) {
            String href = idToHref.get(id);
            if (href != null) {
                ids.add(id);
                hrefs.add(href);
                entries.add(resolve(opfDir, href));
            }
        }
        if (entries.isEmpty()) {
            throw new IOException("The spine is empty");
        }
    }

    private XmlPullParser parser(String entry) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(new ByteArrayInputStream(read(entry)), null);
        return p;
    }

    /**
     * Resolves a manifest href (URL-encoded, maybe with a fragment) against a folder inside the
     * zip and returns the normalized entry name.
     */
    private static String resolve(String dir, String href) {
        int hash = href.indexOf('#');
        if (hash >= 0) {
            href = href.substring(0, hash);
        }
        try {
            href = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // Keep the href as written.
        }
        Deque<String> parts = new ArrayDeque<>();
        for (String s : ((href.startsWith("/") ? "" : dir) + href).split("/")) {
            if ("..".equals(s)) {
                parts.pollLast();
            } else if (!s.isEmpty() && !".".equals(s)) {
                parts.addLast(s);
            }
        }
        return String.join("/", parts);
    }

    /** Reads a whole zip entry. */
    byte[] read(String entry) throws IOException {
        ZipEntry zipEntry = zip.getEntry(entry);
        if (zipEntry == null) {
            throw new FileNotFoundException(entry);
        }
        try (InputStream in = zip.getInputStream(zipEntry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }
}
