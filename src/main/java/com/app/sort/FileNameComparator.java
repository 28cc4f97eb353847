package com.app.sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name, ignoring case, as the folder browser lists them.
 */
public class FileNameComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
