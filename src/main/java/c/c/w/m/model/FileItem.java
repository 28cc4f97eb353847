/*
 * Serializable record pairing a file with its size, a selection flag that starts false, and a
 * progress value.
 */
package c.c.w.m.model;

import java.io.File;
import java.io.Serializable;

public class FileItem implements Serializable {
    public File file;
    public int size;
    public boolean selected = false;
    public int progress;
}
