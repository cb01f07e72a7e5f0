/*
 * Checks, under Robolectric, what the library keeps at start-up and what its permission and dialog
 * helpers do. Each test first runs FhLibProvider's create, which fills FhLibInit and PermissionEnv
 * from the app's manifest. The other tests then read permissions through Robolectric's shadow of
 * the application, check the intent that the settings helper starts, and show a SynNotifyDialog on
 * a real activity.
 */
package com.fh.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.fh.library.config.FhLibInit;
import com.fh.library.config.FhLibProvider;
import com.fh.library.tools.permission.PermissionCheck;
import com.fh.library.tools.permission.PermissionEnv;
import com.fh.library.tools.permission.SynNotifyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startUp() {
        // Without this, PermissionEnv has no application, so getTargetVersion throws a
        // NullPointerException, and the FhLibInit getters return null or 0.
        Robolectric.buildContentProvider(FhLibProvider.class).create();
    }

    @Test
    public void startUpHandsTheManifestValuesOn() {
        assertEquals("com.minotia.emptyproject", FhLibInit.getPackageName());
        assertEquals("1.0.0", FhLibInit.getVersionName());
        assertEquals(1, FhLibInit.getVersionCode());
        assertEquals("official", FhLibInit.getChannel());
        assertEquals("emptyproject", FhLibInit.getAppName());
        // The device value is the board name, not the model.
        assertEquals(Build.BOARD, FhLibInit.getDevice());
        // The store group test relies on this default of 34 being at or above 33.
        assertEquals(34, PermissionEnv.getTargetVersion());
    }

    @Test
    public void storePermissionGroupNeedsTargetAndDeviceAt33() {
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO}, PermissionCheck.getStorePermissionGroup());
        // PermissionEnv reads targetSdkVersion afresh on each call, so this change shows in the
        // next getStorePermissionGroup call and drops it to the pre-33 pair.
        app.getApplicationInfo().targetSdkVersion = 32;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionCheck.getStorePermissionGroup());
    }

    @Test
    public void permissionChecksTellGrantedFromDenied() {
        // Only these two are granted; every other permission reads as denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(PermissionCheck.hasPermission(app, Manifest.permission.READ_PHONE_STATE));
        assertFalse(PermissionCheck.lacksPermission(app, Manifest.permission.READ_PHONE_STATE));
        assertTrue(PermissionCheck.lacksPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));
        // One missing permission is enough for lacksPermissions to be true.
        assertTrue(PermissionCheck.lacksPermissions(app, new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}));
        // The list holds just what is still missing, in this order.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionCheck.getGDTlacksPermissions(app));
        assertTrue(PermissionCheck.isGDTLacksPermissions(app));

        // Granting the rest empties the GDT list, and isGDTLacksPermissions follows it to false.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(PermissionCheck.lacksPermissions(app, new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}));
        assertTrue(PermissionCheck.getGDTlacksPermissions(app).isEmpty());
        assertFalse(PermissionCheck.isGDTLacksPermissions(app));
    }

    @Test
    public void gotoAppDetailIntentOpensTheAppsSettings() {
        PermissionCheck.gotoAppDetailIntent(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.minotia.emptyproject", intent.getDataString());
        // A start from the application context, not an activity, needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void synNotifyDialogShowsAtTheTopAndStays() {
        // The dialog needs a real activity window to show in, so one is built and brought up
        // first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SynNotifyDialog dialog = new SynNotifyDialog.Builder().setContext(activity)
                .setContent("Syncing your notes").builder();
        dialog.show();

        assertEquals("Syncing your notes",
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.TOP, lp.gravity);
        float density = activity.getResources().getDisplayMetrics().density;
        // 330 dp in pixels, rounded to nearest: at density 1.5 that is (int) (495 + 0.5) = 495,
        // and at 2.0 it is 660.
        assertEquals((int) (330 * density + 0.5f), lp.width);
        // Back does not close it, and a touch outside can't either.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
