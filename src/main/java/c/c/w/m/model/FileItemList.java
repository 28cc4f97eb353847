/*
 * Serializable wrapper around a single list of file items.
 */
package c.c.w.m.model;

import java.io.Serializable;
import java.util.List;

public class FileItemList implements Serializable {
    public List<FileItem> items;
}
