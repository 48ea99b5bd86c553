// Stand-in for the Presage ad SDK's unit helper: dp to px by the display density.
package io.presage.utils;

import android.content.res.Resources;

public class h {

    public static int a(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
