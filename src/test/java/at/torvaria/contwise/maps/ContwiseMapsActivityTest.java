/*
 * Runs one launch check for each app variant. Each name in the parameter list resolves to a
 * subpackage activity class, which must be listed as a launcher entry, and Robolectric then starts
 * it fully. The test then inspects the started DroidGap activity's window flags, load timeout,
 * progress dialog, background, loaded URL and bundled start page.
 */
package at.torvaria.contwise.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.cordova.DroidGap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts each app from its launcher entry in the manifest and checks what it shows. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ContwiseMapsActivityTest {
    static final String START_PAGE = "file:///android_asset/www/index.html";

    /**
     * Each string is both the test name and a subpackage, so "ivv" resolves to
     * at.torvaria.contwise.maps.ivv.ContwiseMapsActivity; a new variant needs a matching class and
     * launcher entry.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<String> places() {
        return Arrays.asList("hotel_zirmerhof", "ivv", "jaegerhof", "johannis_stroblhof", "kastellatz",
                "marlene_juliane", "mauracherhof", "monte_paraccia", "muliac", "ortlerspitz",
                "pachmairhof_komfort_pension", "pederue_berggasthof", "pension_sachsalber", "pineta",
                "post_am_see", "quellenhof", "quellenhof_deluxe", "rostock");
    }

    private final String place;

    public ContwiseMapsActivityTest(String place) {
        this.place = place;
    }

    static DroidGap launch(String place) throws ClassNotFoundException {
        String name = "at.torvaria.contwise.maps." + place + ".ContwiseMapsActivity";
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("at.torvaria.contwise.maps");
        // OR-accumulates over every resolved activity, so order and other launchers in the package
        // do not matter, only that the expected class is among them.
        boolean launcher = false;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
            launcher |= info.activityInfo.name.equals(name);
        }
        assertTrue(place + " is a launcher in the manifest", launcher);
        // Pins the intent to the exact class, so the built activity gets the same action and
        // category the manifest check used.
        intent.setClassName("at.torvaria.contwise.maps", name);
        // setup() drives the activity up to resumed and visible, so the dialog, views and URL
        // checked afterwards already exist.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(DroidGap.class), intent).setup().get();
    }

    @Test
    public void startsAndShowsTheStartPage() throws Exception {
        DroidGap activity = launch(place);

        int flags = activity.getWindow().getAttributes().flags;
        assertTrue("screen kept on", (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Falls back to 0 when no value was stored under that key, which fails the check.
        assertEquals(60000, activity.getIntegerProperty("loadUrlTimeoutValue", 0));

        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App wird geladen...", shadowOf(dialog).getMessage().toString());

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        WebView webView = activity.findViewById(100);
        assertEquals(START_PAGE, shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("www/index.html")) {
            // read() returns -1 only at end of stream, so the page must hold at least one byte.
            assertTrue(page.read() >= 0);
        }
    }
}
