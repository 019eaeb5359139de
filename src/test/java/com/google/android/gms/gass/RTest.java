/*
 * Checks that the generated resource-ID classes match the resources the app actually packages. The
 * first test looks up every integer field of both ID classes against the app's resources. It also
 * checks that the manifest label and a meta-data value point to the expected resources. The second
 * test checks how styled attributes and a colour state list resolve. Both tests use the same
 * application context from Robolectric.
 */
package com.google.android.gms.gass;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesTheAppsResourceOfThatName() throws Exception {
        Resources res = app.getResources();
        // Each field of each nested class, as read by reflection, must resolve to this app's
        // package, to the nested class's simple name as the resource type, and to the field name
        // as the entry. Dots in entry names become underscores, so an entry "a.b" is compared as
        // "a_b".
        for (Class<?> r : new Class<?>[] {R.class, com.zenbevio.purchasing.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // The styleable fields include arrays, such as the one passed to
                // obtainStyledAttributes, and plain indexes. The array fields would make getInt
                // throw.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    // Passing null works only because the fields are static.
                    int id = field.getInt(null);
                    assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                            res.getResourcePackageName(id) + ":" + res.getResourceTypeName(id) + "/"
                                    + res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
        assertEquals(res.getInteger(R.integer.google_play_services_version),
                app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void styleableReadsEnumsAndColourStateListPicksItsStateColours() {
        // The enum names given here must map to their declared values: "icon_only" to 2 and
        // "light" to 1. The default of -1 makes a missing attribute fail the check.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .build();
        TypedArray values = app.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        assertEquals(2, values.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, values.getInt(R.styleable.SignInButton_colorScheme, -1));
        values.recycle();

        ColorStateList text = app.getColorStateList(R.color.common_google_signin_btn_text_dark);
        assertEquals(app.getColor(R.color.common_google_signin_btn_text_dark_disabled),
                text.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
        assertEquals(app.getColor(R.color.common_google_signin_btn_text_dark_default),
                text.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }
}
