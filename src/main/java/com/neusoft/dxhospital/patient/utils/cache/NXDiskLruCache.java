/*
 * Wraps DiskLruCache in its own cache, editor and snapshot types, each of which holds the library
 * object and forwards calls to it. A writer calls edit, writes each value index through
 * newOutputStream, then calls commit or abort. A reader calls get and reads from the snapshot's
 * input streams.
 */
package com.neusoft.dxhospital.patient.utils.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件级硬盘缓存，交由 com.jakewharton.disklrucache.DiskLruCache 完成。
 * 键须为 [a-z0-9_-]{1,64}（如 MD5Util.MD5 的结果）。
 */
public class NXDiskLruCache {

    private final DiskLruCache cache;

    private NXDiskLruCache(DiskLruCache cache) {
        this.cache = cache;
    }

    /**
     * 打开 directory 下的缓存，appVersion 变化时旧内容作废
     */
    public static NXDiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Any IOException from opening the directory propagates to the caller; this method never
        // returns null.
        return new NXDiskLruCache(DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    /**
     * 开始写入 key；该键正被编辑时返回 null
     */
    public Editor edit(String key) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        // A null from the library is passed through rather than wrapped, so callers must check it
        // before writing.
        return editor == null ? null : new Editor(editor);
    }

    /**
     * 读取 key；没有已提交的值时返回 null
     */
    public Snapshot get(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    public void flush() throws IOException {
        cache.flush();
    }

    public static final class Editor {

        private final DiskLruCache.Editor editor;

        private Editor(DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // The index must be below the valueCount given to open.
            return editor.newOutputStream(index);
        }

        /**
         * Until commit succeeds, get does not see the new value.
         */
        public void commit() throws IOException {
            editor.commit();
        }

        public void abort() throws IOException {
            editor.abort();
        }
    }

    public static final class Snapshot {

        private final DiskLruCache.Snapshot snapshot;

        private Snapshot(DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public InputStream getInputStream(int index) {
            // The index follows the same range as on the editor, below valueCount.
            return snapshot.getInputStream(index);
        }
    }
}
