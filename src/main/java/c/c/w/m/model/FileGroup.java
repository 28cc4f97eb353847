/*
 * Plain serializable record of a named path, a count and its file items.
 */
package c.c.w.m.model;

import java.io.Serializable;
import java.util.List;

public class FileGroup implements Serializable {
    public String name;
    public String path;
    public int count;
    public List<FileItem> items;
}
