// Stand-in for the StartApp ad SDK's interstitial and slider: no ad service here, so nothing is loaded or shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void onBackPressed() {
    }

    public static void showSlider(Activity activity) {
    }
}
