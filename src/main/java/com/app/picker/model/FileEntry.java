package com.app.picker.model;

import java.io.File;

/**
 * One row of the folder browser: the file, how many items it holds, the label, the line under it
 * and the row icon.
 */
public class FileEntry {
    public File file;
    public int count;
    public String name;
    public String detail;
    public int icon;
    public boolean flag;

    public FileEntry(File file, int count, String name, String detail, int icon, boolean flag) {
        this.file = file;
        this.count = count;
        this.name = name;
        this.detail = detail;
        this.icon = icon;
        this.flag = flag;
    }
}
