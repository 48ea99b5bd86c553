/*
 * Holds the ad-network IDs and more-apps link as static fields that SolutionActivity reads when it
 * starts its ads.
 */
package com.belredex.reasoning.veinroid;

public class Veinroid_Dev_Console {
    // Developer ID
    public static String dev_ID = "YOUR_STARTAPP_DEV_ID";
    public static String app_ID = "YOUR_STARTAPP_APP_ID";
    // link
    public static String more_apps = "http://short.example/more-apps";

    // appnext

    public static String inter_ID = "YOUR_APPNEXT_APP_ID";

}
