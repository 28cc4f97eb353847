package com.app.callback;

import java.io.File;

/**
 * Receives the file or folder chosen in FileBrowserFragment.
 */
public interface FileCallback {
    void onFileSelected(File file);
}
