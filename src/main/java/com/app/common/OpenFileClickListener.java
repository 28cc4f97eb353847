/*
 * Opens the held file in whatever app handles its MIME type when the bound view is clicked, with
 * the file, type and activity fixed at construction.
 */
package com.app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import app.resources.StringIds;
import b.b.k.r;

/**
 * Opens the file in an app that handles the given MIME type.
 */
public class OpenFileClickListener implements View.OnClickListener {

    public final File file;
    public final String mime;
    public final Activity activity;

    public OpenFileClickListener(File file, String mime, Activity activity) {
        this.file = file;
        this.mime = mime;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the viewer as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mime);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            r.k2(activity, activity.getString(StringIds.cannotOpenFile));
        }
    }
}
