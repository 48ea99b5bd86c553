// Stand-in for the Appnext ad SDK: no ad service here, so no bubble or more-apps panel shows.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {

    public Appnext(Context context) {
    }

    public void setAppID(String appId) {
    }

    public void showBubble() {
    }

    public void hideBubble() {
    }

    public void addMoreAppsLeft(String appId) {
    }
}
