/*
 * Holds the app's external cache directory as a file Uri, resolved once in the constructor.
 */
package com.lormelia.scarryicescreammcpe.util.download;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDirectory {
    public final Context context;
    public final Uri directory;

    public DownloadDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        directory = Uri.fromFile(context.getExternalCacheDir());
    }
}
