package com.tordavex.android.designsystem.text;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ResourceStrings;

/**
 * The manifest's TxtInit provider caches the app's Resources for ResourceStrings. Robolectric creates manifest
 * providers on first use of their authority (not before Application.onCreate), so the test reaches it through the
 * app's ContentResolver by the manifest authority.
 */
@RunWith(RobolectricTestRunner.class)
public class TxtInitTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    public void manifestProviderStoresApplicationResources() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceStrings.resources = null;
        app.getContentResolver().getType(Uri.parse("content://com.tordavex.direct.txtinit/strings"));
        assertSame(app.getResources(), ResourceStrings.resources);
    }
}
