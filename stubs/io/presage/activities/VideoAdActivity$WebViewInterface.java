// Stand-in for the Presage ad SDK's "Presage" page interface: no ad service here, so it offers
// the page nothing.
package io.presage.activities;

import android.content.Context;

import java.util.Map;

import io.presage.b.e;
import io.presage.b.f;

class VideoAdActivity$WebViewInterface {

    VideoAdActivity$WebViewInterface(Context context, VideoAdActivity activity, e advert,
            f<Object> parameters, Map<String, Object> values) {
    }
}
