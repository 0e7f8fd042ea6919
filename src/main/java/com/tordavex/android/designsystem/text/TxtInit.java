/*
 * Uses a content provider's startup hook to store the application's Resources in the static
 * ResourceStrings.resources field. The data operations are stubs: each one only rejects a null uri
 * and then reports nothing.
 */
package com.tordavex.android.designsystem.text;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import unnamed.ResourceStrings;

public final class TxtInit extends ContentProvider {

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // getClass() on the argument throws a NullPointerException for a null uri. The method then
        // reports zero rows, as update does.
        uri.getClass();
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context applicationContext;
        // getContext() can be null, and so can the application context. In either case nothing is
        // stored, but creation still reports success.
        Context context = getContext();
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        if (applicationContext != null) {
            Resources resources = applicationContext.getResources();
            resources.getClass();
            // Caches the application resources for text lookups.
            ResourceStrings.resources = resources;
        }
        // Returning true tells the framework the provider started, so the data stubs stay
        // reachable.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }
}
