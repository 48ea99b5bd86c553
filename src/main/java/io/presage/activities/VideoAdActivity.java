/*
 * Plays a YouTube video advert under a full-screen WebView page, looking up the advert by the ID
 * in the intent extras and finishing at once if none is found. onCreate clears cookies and WebView
 * state and adds two JavaScript interfaces to the page. It builds the player from values read
 * under keys such as muted, auto_start, show_type and youtube_id, and places the player view in a
 * zone sized, offset and aligned by the advert's zone map. The interface methods b, c, d and e and
 * the two a overloads run VideoCallback functions in the page or pass status strings to the
 * advert.
 */
package io.presage.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Map;

public class VideoAdActivity extends YouTubeBaseActivity implements io.presage.utils.a.c {
    /**
     * Set to null by onPause so later callbacks skip calls on it.
     */
    private io.presage.b.e advert;
    WebView webView;
    YouTubePlayerView playerView;
    io.presage.utils.a.a player;
    /**
     * -1 means no margin is saved; otherwise it holds the zone's bottom margin while the player
     * view carries -99999.
     */
    int savedBottomMargin;

    // Gives callers outside this class the player view.
    static YouTubePlayerView getPlayerView(VideoAdActivity activity) {
        return activity.playerView;
    }

    public VideoAdActivity() {
        io.presage.utils.g.b("VideoAdActivity", "VideoAdActivity construction");
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout mainLayout = new FrameLayout(this);
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainParams.setMargins(0, 0, 0, 0);
        setContentView(mainLayout, mainParams);
        this.savedBottomMargin = -1;
        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        String advertID = getIntent().getExtras().getString("io.presage.extras.ADVERT_ID");
        io.presage.b.e advertToDisplay = io.presage.b.a.a().a(advertID);
        this.advert = advertToDisplay;
        // With no advert nothing else is built, so player and webView stay null; onDestroy checks
        // player for this case.
        if (advertToDisplay == null) {
            finish();
            return;
        }
        this.webView = new WebView(this);
        // Cookies, history and cache are cleared before any page loads, so each advert starts
        // without state left by an earlier page.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        this.webView.clearHistory();
        this.webView.clearCache(true);
        this.webView.clearAnimation();
        this.webView.resumeTimers();
        this.playerView = new YouTubePlayerView(this);
        this.playerView.setOnTouchListener(new a(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new VideoAdActivity$WebViewInterface(this, this, advertToDisplay, advertToDisplay.e(), advertToDisplay.e().f()), "Presage");
        // A missing muted value leaves isMuted false and a missing auto_start value leaves
        // isAutoStart true; the casts throw if the values are of another type.
        Boolean muted = (Boolean) advertToDisplay.e().b("muted");
        boolean isMuted = false;
        if (muted != null) {
            isMuted = muted;
        }
        Boolean autoStart = (Boolean) advertToDisplay.e().b("auto_start");
        boolean isAutoStart = true;
        if (autoStart != null) {
            isAutoStart = autoStart;
        }
        String showTypeName = (String) advertToDisplay.e().b("show_type");
        // DIRECT is the default; only the exact strings AUTO and MANUAL change it, so any other
        // value stays DIRECT.
        c showType = c.DIRECT;
        if (showTypeName != null) {
            if (showTypeName.equals("AUTO")) {
                showType = c.AUTO;
            } else if (showTypeName.equals("MANUAL")) {
                showType = c.MANUAL;
            }
        }
        String youtubeKey = advertToDisplay.d().b("youtube_id");
        this.player = new io.presage.utils.a.a(this, this.playerView, this, isMuted, isAutoStart, showType, youtubeKey);
        this.webView.addJavascriptInterface(new d(this), "PresageVideo");
        // An empty page is loaded and the background made transparent before the page at
        // webview_url is loaded below.
        this.webView.loadData("", "text/html", null);
        this.webView.setBackgroundResource(android.R.color.transparent);
        this.webView.setTag("webview");
        this.webView.setWebChromeClient(new b(this));
        final String webviewUrl = (String) advertToDisplay.e().b("webview_url");
        this.webView.setWebViewClient(new WebViewClient() {
            // The page interfaces are for the advert's own site, so links to other hosts open
            // outside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host as webview_url load in this WebView, and any other host
                // is opened with ACTION_VIEW. String.valueOf turns a null webview_url into the
                // text "null" rather than passing null to Uri.parse.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(webviewUrl)).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.loadUrl(webviewUrl);
        mainLayout.addView(this.webView, mainParams);
        // Defaults are fill-parent size, zero margins and top-left gravity; the zone map overrides
        // only the values it supplies.
        FrameLayout.LayoutParams zoneParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        zoneParams.leftMargin = 0;
        zoneParams.topMargin = 0;
        zoneParams.gravity = Gravity.TOP | Gravity.LEFT;
        Map zone = (Map) advertToDisplay.e().b("zone");
        if (zone != null) {
            Map size = (Map) zone.get("size");
            if (size != null) {
                // Sizes and margins apply only when present and above zero; each is rounded to an
                // int and passed through h.a, so a width of 319.6 reaches h.a as 320. Zero or
                // negative values keep the defaults.
                Double width = (Double) size.get("width");
                if (width != null && width > 0) {
                    zoneParams.width = io.presage.utils.h.a((int) Math.round(width.doubleValue()));
                }
                Double height = (Double) size.get("height");
                if (height != null && height > 0) {
                    zoneParams.height = io.presage.utils.h.a((int) Math.round(height.doubleValue()));
                }
            }
            Map margins = (Map) zone.get("margins");
            if (margins != null) {
                Double left = (Double) margins.get("left");
                if (left != null && left > 0) {
                    zoneParams.leftMargin = io.presage.utils.h.a((int) Math.round(left.doubleValue()));
                }
                Double top = (Double) margins.get("top");
                if (top != null && top > 0) {
                    zoneParams.topMargin = io.presage.utils.h.a((int) Math.round(top.doubleValue()));
                }
                Double right = (Double) margins.get("right");
                if (right != null && right > 0) {
                    zoneParams.rightMargin = io.presage.utils.h.a((int) Math.round(right.doubleValue()));
                }
                Double bottom = (Double) margins.get("bottom");
                if (bottom != null && bottom > 0) {
                    zoneParams.bottomMargin = io.presage.utils.h.a((int) Math.round(bottom.doubleValue()));
                }
            }
            ArrayList gravities = (ArrayList) zone.get("gravity");
            if (gravities != null) {
                // A gravity list replaces the TOP|LEFT default: it is cleared to 0 and each known
                // name is ORed in, so ["bottom", "center_horizontal"] gives
                // BOTTOM|CENTER_HORIZONTAL. Unknown names are skipped, and an empty list leaves
                // gravity 0.
                zoneParams.gravity = 0;
                for (String grav : (ArrayList<String>) gravities) {
                    if (grav.equals("top")) {
                        zoneParams.gravity |= Gravity.TOP;
                        continue;
                    }
                    if (grav.equals("left")) {
                        zoneParams.gravity |= Gravity.LEFT;
                        continue;
                    }
                    if (grav.equals("bottom")) {
                        zoneParams.gravity |= Gravity.BOTTOM;
                        continue;
                    }
                    if (grav.equals("right")) {
                        zoneParams.gravity |= Gravity.RIGHT;
                        continue;
                    }
                    if (grav.equals("center")) {
                        zoneParams.gravity |= Gravity.CENTER;
                        continue;
                    }
                    if (grav.equals("center_horizontal")) {
                        zoneParams.gravity |= Gravity.CENTER_HORIZONTAL;
                        continue;
                    }
                    if (!grav.equals("center_vertical")) continue;
                    zoneParams.gravity |= Gravity.CENTER_VERTICAL;
                }
            }
        }
        // For AUTO and MANUAL the computed bottom margin is saved and replaced by -99999 until
        // a(true) puts it back.
        if (showType != c.DIRECT) {
            this.savedBottomMargin = zoneParams.bottomMargin;
            zoneParams.bottomMargin = -99999;
        }
        // The player view is added after the WebView, so the FrameLayout draws it above the page.
        mainLayout.addView(this.playerView, zoneParams);
        advertToDisplay.a("loaded");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen passes cancel to the advert once and then finishes, so the advert is
        // never resumed.
        if (this.advert != null) {
            this.advert.b("cancel");
            this.advert = null;
        }
        finish();
    }

    /**
     * Empty, so the back key does not close the advert.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // player is still null when onCreate returned early for a missing advert.
        if (this.player != null) {
            this.player.g();
            this.player.h();
        }
        super.onDestroy();
    }

    @Override
    public final void b() {
        this.webView.loadUrl("javascript:VideoCallback.prepared();");
    }

    @Override
    public final void c() {
        // The advert gets the error only while it is still set, but the page is told in either
        // case.
        if (this.advert != null) {
            this.advert.b("youtube", "ERROR PLAYING");
        }
        this.webView.loadUrl("javascript:VideoCallback.error();");
    }

    @Override
    public final void d() {
        this.webView.loadUrl("javascript:VideoCallback.completed();");
    }

    /**
     * Unlike c(), this finishes the activity after passing the reason. The advert is still set at
     * that point, so onPause also passes cancel to it.
     */
    @Override
    public final void a(String reason) {
        if (this.advert != null) {
            this.advert.b("youtube", reason);
        }
        finish();
    }

    @Override
    public final void e() {
        if (this.advert != null) {
            this.advert.a("shown");
        }
    }

    /**
     * true restores the saved bottom margin and marks it unsaved with -1; false saves the current
     * margin and sets -99999 again.
     */
    @Override
    public final void a(boolean fullscreen) {
        if (fullscreen) {
            FrameLayout.LayoutParams zoneParams = (FrameLayout.LayoutParams) this.playerView.getLayoutParams();
            zoneParams.bottomMargin = this.savedBottomMargin;
            this.playerView.setLayoutParams(zoneParams);
            this.savedBottomMargin = -1;
        } else {
            FrameLayout.LayoutParams zoneParams = (FrameLayout.LayoutParams) this.playerView.getLayoutParams();
            this.savedBottomMargin = zoneParams.bottomMargin;
            zoneParams.bottomMargin = -99999;
            this.playerView.setLayoutParams(zoneParams);
        }
    }
}
