/*
 * Stand-in for the device's dex files (dalvik.system.DexFile), which Robolectric does not have:
 * a Robolectric shadow that lists ARouter's route tables from the class path.
 */
package com.zaltabex.testing;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * ARouter.init() finds its route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$..., $$Providers$$,
 * $$Interceptors$$, also those inside arouter-api itself) by listing the classes of the app's dex files with
 * dalvik.system.DexFile. Under Robolectric there is no dex (DexFile's natives do nothing, entries() throws and
 * ARouter ends up with no routes). This shadow lists that package from the test class path instead, so
 * ARouter's own start-up code runs unchanged. Registered in robolectric.properties (shadows=...).
 */
@Implements(DexFile.class)
public class ShadowDexFileForARouter extends ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = ShadowDexFileForARouter.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                for (File f : files == null ? new File[0] : files) {
                    add(names, ROUTES + "/" + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(ROUTES + "/") && name.indexOf('/', ROUTES.length() + 1) < 0) {
                            add(names, name);
                        }
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
