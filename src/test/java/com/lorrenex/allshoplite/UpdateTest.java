package com.lorrenex.allshoplite;

import static com.lorrenex.allshoplite.Fixture.idle;
import static com.lorrenex.allshoplite.Fixture.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The in-app update paths, driven through the package's own FakeAppUpdateManager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateTest.ShadowAppUpdateManagerFactory.class,
        instrumentedPackages = "com.google.android.play.core.appupdate")
public class UpdateTest {
    /** The flows started, as "type/requestCode". */
    static final List<String> flows = new ArrayList<>();
    static FakeAppUpdateManager manager;

    /**
     * The factory returns the test's fake. instrumentedPackages is needed because Robolectric only
     * shadows classes in instrumented packages.
     */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        @Implementation
        public static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Before
    public void setUp() {
        // flows and manager are static and shared by every test, so they are reset before each
        // one.
        flows.clear();
        manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                // Records each flow before the fake's own handling, as "type/requestCode".
                flows.add(type + "/" + requestCode);
                return super.startUpdateFlowForResult(info, type, activity, requestCode);
            }
        };
    }

    @Test
    public void flexibleUpdateStartsAFlexibleFlow() {
        manager.setUpdateAvailable(6, AppUpdateType.FLEXIBLE);
        start(MainActivity2.class, null);
        // 123 is the request code the app passes. The failure test answers with the same code.
        assertTrue(flows.contains(AppUpdateType.FLEXIBLE + "/123"));
        assertTrue(manager.isConfirmationDialogVisible());
    }

    @Test
    public void immediateOnlyUpdateStartsAnImmediateFlow() {
        manager.setUpdateAvailable(6, AppUpdateType.IMMEDIATE);
        start(MainActivity2.class, null);
        // Exactly one flow: an immediate-only update must not also try a flexible one.
        assertEquals(Arrays.asList(AppUpdateType.IMMEDIATE + "/123"), flows);
        assertTrue(manager.isImmediateFlowVisible());
    }

    @Test
    public void failedUpdateSaysSoAndChecksAgain() {
        manager.setUpdateAvailable(6, AppUpdateType.IMMEDIATE);
        MainActivity2 activity = start(MainActivity2.class, null);
        // A cancelled result for request 123 shows the toast and checks again, which starts a
        // second flow.
        activity.onActivityResult(123, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Update failed! Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, flows.size());
    }

    @Test
    public void downloadedUpdateIsInstalled() {
        manager.setUpdateAvailable(6, AppUpdateType.FLEXIBLE);
        start(MainActivity2.class, null);
        // The fake's steps must run in this order: accept, start, complete.
        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.downloadCompletes();
        idle();
        // The install splash shows only once the app has asked for the downloaded update to be
        // installed.
        assertTrue(manager.isInstallSplashScreenVisible());
    }
}
