/*
 * Checks which launches call WebView.setWebContentsDebuggingEnabled. A shadow replaces that static
 * method with a recorder. Each test forces SDK_INT and optionally the debuggable flag, starts a
 * variant through the shared launch helper and reads what was recorded, where null means no call.
 * restore resets both after every test.
 */
package at.torvaria.contwise.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * rostock alone turns on WebView contents debugging, only in a debuggable build and only where the
 * API (19) has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebContentsDebuggingTest.RecordingWebView.class)
public class WebContentsDebuggingTest {
    /** Records the static call instead of reaching a WebView provider. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Boxed so null can mean "never called", distinct from a call passing false.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    /**
     * Captured when the test instance is built, before any test overwrites SDK_INT, so restore
     * puts back the real value.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        RecordingWebView.debugging = null;
    }

    private Boolean debuggingAfterStart(String place, int sdkInt, boolean debuggable)
            throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        // Only adds the flag; a false argument leaves the application info unchanged.
        if (debuggable) {
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |=
                    ApplicationInfo.FLAG_DEBUGGABLE;
        }
        // Also asserts the variant is a launcher entry, so a bad place name fails here rather than
        // returning null.
        ContwiseMapsActivityTest.launch(place);
        // The last value passed since restore cleared the field, or null if the activity never
        // made the call.
        return RecordingWebView.debugging;
    }

    @Test
    public void rostockTurnsItOnFromApi19InADebuggableBuild() throws Exception {
        assertEquals(Boolean.TRUE, debuggingAfterStart("rostock", 19, true));
    }

    @Test
    public void rostockLeavesItAloneInAReleaseBuild() throws Exception {
        assertNull(debuggingAfterStart("rostock", 19, false));
    }

    @Test
    public void rostockLeavesItAloneBelowApi19() throws Exception {
        // 18 is one level below where the call must start.
        assertNull(debuggingAfterStart("rostock", 18, true));
    }

    @Test
    public void otherAppsLeaveItAlone() throws Exception {
        assertNull(debuggingAfterStart("ivv", 19, true));
    }
}
