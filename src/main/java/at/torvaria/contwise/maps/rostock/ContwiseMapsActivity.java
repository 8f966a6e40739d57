package at.torvaria.contwise.maps.rostock;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import org.apache.cordova.DroidGap;

public class ContwiseMapsActivity extends DroidGap 
{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        /** set this flag to keep screen on **/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        
        //allow a longer timeout for loading the page
        super.setIntegerProperty("loadUrlTimeoutValue", 60000);
        // 60000 ms is 60 seconds, set ahead of loadUrl so the very first page load already uses
        // it.
        super.onCreate(savedInstanceState);
        super.setStringProperty("loadingDialog", "App wird geladen...");
        super.setIntegerProperty("backgroundColor", Color.WHITE);
        super.loadUrl("file:///android_asset/www/index.html");
        
        // This static method exists only from API level 19, so the check keeps older devices from
        // failing on the call; it affects every WebView in the app, so only a debuggable build
        // turns it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        	WebView.setWebContentsDebuggingEnabled(true);
        }
        
    }
}
