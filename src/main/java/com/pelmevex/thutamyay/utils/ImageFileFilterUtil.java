/*
 * Accepts files whose lowercased name ends in jpg, png or jpeg, through one shared instance that
 * is created lazily.
 */
package com.pelmevex.thutamyay.utils;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilterUtil implements FileFilter {

    private static ImageFileFilterUtil objInstance = null;

    private final String[] okFileExtensions = new String[]{"jpg", "png", "jpeg"};

    public static ImageFileFilterUtil getObjInstance() {
        if (objInstance == null) {
            objInstance = new ImageFileFilterUtil();
        }
        return objInstance;
    }

    @Override
    public boolean accept(File file) {

        for (String extension : okFileExtensions) {
            // Lowercasing makes the match case-insensitive, so IMG_01.PNG is accepted.
            if (file.getName().toLowerCase().endsWith(extension)) {
                return true;
            }
        }

        return false;
    }
}
