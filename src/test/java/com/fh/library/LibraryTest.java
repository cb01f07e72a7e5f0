package com.fh.library;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.fh.library.config.FhLibInit;
import com.fh.library.config.FhLibProvider;
import com.fh.library.tools.permission.PermissionEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void startUpHandsTheManifestValuesOn() {
        Robolectric.buildContentProvider(FhLibProvider.class).create();
        assertEquals("com.minotia.emptyproject", FhLibInit.getPackageName());
        assertEquals("1.0.0", FhLibInit.getVersionName());
        assertEquals(1, FhLibInit.getVersionCode());
        assertEquals("official", FhLibInit.getChannel());
        assertEquals("emptyproject", FhLibInit.getAppName());
        assertEquals(Build.BOARD, FhLibInit.getDevice());
        assertEquals(34, PermissionEnv.getTargetVersion());
    }
}
