package com.app.picker.photo.adapter;

import app.picker.ui.PhotoBrowserFragment;

/**
 * Hands PhotoBrowserFragment the photo grid whose items its Select button toggles.
 */
public class PhotoSelectionHandler implements PhotoBrowserFragment.PhotoSelectionListener {

    public final PhotoSelectionController controller;

    public PhotoSelectionHandler(PhotoSelectionController controller) {
        this.controller = controller;
    }
}
