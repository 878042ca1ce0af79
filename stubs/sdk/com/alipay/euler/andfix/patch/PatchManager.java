// Stand-in for the AndFix hot-patch SDK (com.alipay.euler.andfix), which no registry serves and
// whose class swapping needs its native library. It keeps the SDK's file handling: patches live in
// the app's private folder "apatch", are dropped when the app version changes, and are read as
// .apatch jars (META-INF/PATCH.MF: Patch-Name, Patch-Classes). It cannot replace methods of
// loaded classes on a JVM, so loadPatch only reads and logs the stored patches.
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class PatchManager {
    private static final String TAG = "PatchManager";
    private static final String DIR = "apatch";
    private static final String SUFFIX = ".apatch";
    private static final String PATCH_MF = "META-INF/PATCH.MF";
    private static final String SP_NAME = "_andfix_";
    private static final String SP_VERSION = "version";

    private final Context context;
    private final File patchDir;

    public PatchManager(Context context) {
        this.context = context;
        this.patchDir = new File(context.getFilesDir(), DIR);
    }

    /**
     * Removes every stored patch when appVersion differs from the version seen last time, since
     * a patch is made for one build only, then remembers appVersion.
     */
    public void init(String appVersion) {
        if (!patchDir.exists() && !patchDir.mkdirs()) {
            Log.e(TAG, "patch dir create error.");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String stored = sp.getString(SP_VERSION, null);
        if (stored == null || !stored.equalsIgnoreCase(appVersion)) {
            File[] files = patchDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            sp.edit().putString(SP_VERSION, appVersion).commit();
        }
    }

    /** Reads and logs every stored patch, in name order. */
    public void loadPatch() {
        File[] files = patchDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            readPatch(file);
        }
    }

    /**
     * Copies the patch file at path into the private patch folder and reads it. A patch already
     * stored under the same name is left as it is.
     */
    public void addPatch(String path) throws IOException {
        File src = new File(path);
        if (!src.exists()) {
            throw new FileNotFoundException(path);
        }
        File dest = new File(patchDir, src.getName());
        if (dest.exists()) {
            Log.d(TAG, "patch [" + path + "] has be loaded.");
            return;
        }
        if (!patchDir.exists() && !patchDir.mkdirs()) {
            throw new IOException("patch dir create error: " + patchDir);
        }
        copy(src, dest);
        // Here the copied patch is only read and logged, while the real SDK's addPatch goes on to
        // apply it to the loaded classes.
        readPatch(dest);
    }

    private void readPatch(File file) {
        if (!file.getName().endsWith(SUFFIX)) {
            return;
        }
        try (JarFile jar = new JarFile(file)) {
            JarEntry entry = jar.getJarEntry(PATCH_MF);
            Attributes attrs = entry == null ? null
                    : new Manifest(jar.getInputStream(entry)).getMainAttributes();
            if (attrs == null || attrs.getValue("Patch-Name") == null) {
                Log.e(TAG, "not a patch: " + file);
                return;
            }
            Log.i(TAG, "patch " + attrs.getValue("Patch-Name") + " read, classes "
                    + attrs.getValue("Patch-Classes") + " not replaced on this host");
        } catch (IOException e) {
            Log.e(TAG, "read patch " + file, e);
        }
    }

    private static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
