/*
 * Copies assets to files, reads whole files into byte arrays, and splits an asset SQL script into
 * statements, all through one buffered copy loop. Streams are closed in finally blocks, and the
 * input stream is closed last. Read failures in the two readers are logged and become null or an
 * empty list, while copyAssets throws instead.
 */
package com.telralor.db.utils;

import android.content.Context;

import com.telralor.logic.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：文件与assets读写
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * 把assets中的文件复制出来。dest 为已存在的目录时，复制为该目录下的同名文件，否则 dest 即目标文件路径。
     */
    public static void copyAssets(Context context, String assetName, String dest) throws IOException {
        File target = new File(dest);
        if (target.isDirectory()) {
            // Only the last path segment of the asset name is used, so "db/init.sql" copied into a
            // directory becomes init.sql inside it.
            target = new File(target, new File(assetName).getName());
        }
        InputStream in = context.getAssets().open(assetName);
        try {
            // If the output cannot be opened, the inner finally is skipped, but the outer one
            // still closes the asset stream.
            OutputStream out = new FileOutputStream(target);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        // Logged only after both streams have closed without error.
        logUtil.d(TAG, "in copyAssets(), " + assetName + " -> " + target);
    }

    /**
     * 读出整个文件；读取失败时返回 null
     */
    public static byte[] getByteArray(String path) {
        // A null path returns null without logging, unlike a read error.
        if (path == null) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            logUtil.e(TAG, "in getByteArray(), path=" + path, e);
            return null;
        }
    }

    /**
     * 读取assets中的SQL脚本，按“;”拆成语句，略去空语句与“--”注释行；文件不存在时返回空列表
     */
    public static List<String> getFromAssets(Context context, String fileName) {
        List<String> list = new ArrayList<String>();
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            // Splitting on \r?\n handles both Unix and Windows line ends. A line whose trimmed
            // text starts with "--" is dropped whole, but a "--" after code on the same line is
            // kept.
            for (String line : out.toString("UTF-8").split("\r?\n")) {
                if (!line.trim().startsWith("--")) {
                    sb.append(line).append('\n');
                }
            }
            // Each statement is trimmed and empty pieces are dropped, so "a;\nb;\n" splits into
            // "a", "\nb" and "\n", and yields ["a", "b"].
            for (String sql : sb.toString().split(";")) {
                if (sql.trim().length() > 0) {
                    list.add(sql.trim());
                }
            }
        } catch (IOException e) {
            // Every IOException ends here, not only a missing file; the list is filled only after
            // reading succeeds, so it comes back empty.
            logUtil.d(TAG, "in getFromAssets(), no " + fileName);
        }
        return list;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Uses an 8 KiB buffer. read returns -1 only at end of stream, and only n bytes are
        // written because a read may fill only part of buf.
        byte[] buf = new byte[8 * 1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
