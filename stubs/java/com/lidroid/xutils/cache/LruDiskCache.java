// Stand-in for xUtils 2's LruDiskCache: entries are files "<key>.<index>" in one directory, kept
// under maxSize by evicting the least recently used; written through an Editor, read as Snapshots.
package com.lidroid.xutils.cache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruDiskCache implements Closeable {

    private static final String VERSION_FILE = "cache.version";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    /** Entry sizes in bytes, least recently used first. */
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<String, Long>(16, 0.75f, true);
    private final Set<String> editing = new HashSet<String>();
    private long size;
    private boolean closed;

    private LruDiskCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** Opens the cache in directory; entries written by another app version or value count are dropped. */
    public static LruDiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        LruDiskCache cache = new LruDiskCache(directory, valueCount, maxSize);
        // Use order and sizes are rebuilt from the files' modification times and lengths together
        // with this version file. The library's cache instead replays a journal file, which this
        // stub never writes.
        File versionFile = new File(directory, VERSION_FILE);
        String version = appVersion + " " + valueCount;
        byte[] stored = new byte[64];
        int n = -1;
        if (versionFile.exists()) {
            FileInputStream in = new FileInputStream(versionFile);
            try {
                n = in.read(stored);
            } finally {
                in.close();
            }
        }
        boolean same = n > 0 && version.equals(new String(stored, 0, n, "UTF-8"));
        File[] files = directory.listFiles();
        // Oldest first, so the last modified time restores the use order of an earlier session.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (name.equals(VERSION_FILE)) {
                continue;
            } else if (!same || dot < 0 || name.endsWith(".tmp")) {
                file.delete();
            } else {
                String key = name.substring(0, dot);
                Long old = cache.entries.get(key);
                cache.entries.put(key, (old == null ? 0 : old) + file.length());
                cache.size += file.length();
            }
        }
        if (!same) {
            FileWriter writer = new FileWriter(versionFile);
            try {
                writer.write(version);
            } finally {
                writer.close();
            }
        }
        cache.trimToSize();
        return cache;
    }

    /** The entry for key, or null when it is not cached. */
    public synchronized Snapshot get(String key) throws IOException {
        checkKey(key);
        if (entries.get(key) == null) { // get (not containsKey) marks the entry as used
            return null;
        }
        InputStream[] ins = new InputStream[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            File file = file(key, i, false);
            // A missing value file leaves a null stream in the snapshot. The library's get instead
            // returns null when any value file of the entry cannot be opened.
            if (file.exists()) {
                file.setLastModified(now);
                ins[i] = new FileInputStream(file);
            }
        }
        return new Snapshot(ins);
    }

    /** An editor for key, or null while another edit of the same key is open. */
    public synchronized Editor edit(String key) throws IOException {
        checkKey(key);
        return editing.add(key) ? new Editor(key) : null;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    @Override
    public synchronized void close() throws IOException {
        // This only marks the cache closed. Open editors keep their temporary files and can still
        // commit, unlike the library's close, which aborts every open edit.
        closed = true;
    }

    private void checkKey(String key) {
        checkNotClosed();
        if (!key.matches("[A-Za-z0-9_-]{1,120}")) {
            throw new IllegalArgumentException("keys must match [A-Za-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private File file(String key, int index, boolean tmp) {
        return new File(directory, key + "." + index + (tmp ? ".tmp" : ""));
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            if (!editing.contains(eldest.getKey())) {
                for (int i = 0; i < valueCount; i++) {
                    file(eldest.getKey(), i, false).delete();
                }
                size -= eldest.getValue();
                it.remove();
            }
        }
    }

    private synchronized void complete(String key, boolean success) {
        editing.remove(key);
        if (!success) {
            for (int i = 0; i < valueCount; i++) {
                file(key, i, true).delete();
            }
            return;
        }
        long total = 0;
        boolean written = false;
        for (int i = 0; i < valueCount; i++) {
            File tmp = file(key, i, true);
            File clean = file(key, i, false);
            if (tmp.exists()) {
                clean.delete();
                written |= tmp.renameTo(clean);
            }
            total += clean.length();
        }
        // A new entry that got only some of its indexes written is accepted here. The library
        // throws IllegalStateException when a newly created entry lacks a value for any index.
        if (written || entries.containsKey(key)) {
            Long old = entries.put(key, total);
            size += total - (old == null ? 0 : old);
            // Eviction runs right here on the committing thread, while the library hands trimming
            // to a background executor.
            trimToSize();
        }
    }

    public final class Editor {
        private final String key;
        private final ArrayList<OutputStream> streams = new ArrayList<OutputStream>();
        private boolean done;

        private Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            if (done || index < 0 || index >= valueCount) {
                throw new IllegalStateException("no stream " + index + " for this edit");
            }
            OutputStream out = new FileOutputStream(file(key, index, true));
            streams.add(out);
            return out;
        }

        public void commit() throws IOException {
            finish(true);
        }

        public void abort() throws IOException {
            finish(false);
        }

        private void finish(boolean success) throws IOException {
            // A second commit or abort is silently ignored here, whereas the library throws
            // IllegalStateException when an edit is completed twice.
            if (!done) {
                done = true;
                for (OutputStream out : streams) {
                    out.close();
                }
                complete(key, success);
            }
        }
    }

    public static final class Snapshot implements Closeable {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                        // Nothing to do: the stream was only read.
                    }
                }
            }
        }
    }
}
