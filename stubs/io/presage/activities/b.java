// Stand-in for the Presage ad SDK's web chrome client: the WebView's default behaviour.
package io.presage.activities;

import android.webkit.WebChromeClient;

class b extends WebChromeClient {

    b(VideoAdActivity activity) {
    }
}
