/*
 * Checks that the app declares the C2D_MESSAGE permission with signature protection and also
 * requests it. It checks the name, the declaring package, the protection level and the request
 * list.
 */
package com.igaworks.liveops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void c2dMessageIsTheAppsOwnSignaturePermissionAndRequested() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = Manifest.permission.C2D_MESSAGE;
        // The text before ".permission." must be the package name. For example,
        // "pkg.permission.C2D_MESSAGE" gives "pkg". A name without that part makes substring
        // throw.
        assertEquals(app.getPackageName(), name.substring(0, name.indexOf(".permission.")));

        PackageManager pm = app.getPackageManager();
        // Throws NameNotFoundException if the manifest does not declare the permission, which
        // fails the test.
        PermissionInfo info = pm.getPermissionInfo(name, 0);
        assertEquals(app.getPackageName(), info.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());

        PackageInfo pkg = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(pkg.requestedPermissions).contains(name));
    }
}
