package at.torvaria.contwise.maps.monte_paraccia;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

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
        // Loads the bundled start page; the properties set above must come before this call.
        super.loadUrl("file:///android_asset/www/index.html");
    }
}
