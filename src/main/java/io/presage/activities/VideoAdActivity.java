package io.presage.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
    private io.presage.b.e a_4;
    WebView b;
    YouTubePlayerView c_4;
    io.presage.utils.a.a e;
    int d;

    // Gives callers outside this class the player view.
    static YouTubePlayerView access$2600(VideoAdActivity activity) {
        return activity.c_4;
    }

    public VideoAdActivity() {
        io.presage.utils.g.b("VideoAdActivity", "VideoAdActivity construction");
    }

    @Override
    @SuppressLint(value={"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout mainLayout = new FrameLayout(this);
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(-1, -1);
        mainParams.setMargins(0, 0, 0, 0);
        setContentView(mainLayout, mainParams);
        this.d = -1;
        String advertID = getIntent().getExtras().getString("io.presage.extras.ADVERT_ID");
        io.presage.b.e advertToDisplay = io.presage.b.a.a().a(advertID);
        this.a_4 = advertToDisplay;
        if (advertToDisplay == null) {
            finish();
            return;
        }
        this.b = new WebView(this);
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        this.b.clearHistory();
        this.b.clearCache(true);
        this.b.clearAnimation();
        this.b.resumeTimers();
        this.c_4 = new YouTubePlayerView(this);
        this.c_4.setOnTouchListener(new a(this));
        this.b.getSettings().setJavaScriptEnabled(true);
        this.b.addJavascriptInterface(new VideoAdActivity$WebViewInterface(this, this, advertToDisplay, advertToDisplay.e(), advertToDisplay.e().f()), "Presage");
        Boolean muted = (Boolean) advertToDisplay.e().b("muted");
        boolean isMuted = false;
        if (muted != null) {
            isMuted = muted;
        }
        Boolean autoPlay = (Boolean) advertToDisplay.e().b("auto_start");
        boolean autoPlayb = true;
        if (autoPlay != null) {
            autoPlayb = autoPlay;
        }
        String showType = (String) advertToDisplay.e().b("show_type");
        c showType_ = c.DIRECT;
        if (showType != null) {
            if (showType.equals("AUTO")) {
                showType_ = c.AUTO;
            } else if (showType.equals("MANUAL")) {
                showType_ = c.MANUAL;
            }
        }
        String youtubeKey = advertToDisplay.d().b("youtube_id");
        this.e = new io.presage.utils.a.a(this, this.c_4, this, isMuted, autoPlayb, showType_, youtubeKey);
        this.b.addJavascriptInterface(new d(this), "PresageVideo");
        this.b.loadData("", "text/html", null);
        this.b.setBackgroundResource(android.R.color.transparent);
        this.b.setTag("webview");
        this.b.setWebChromeClient(new b(this));
        final String webviewUrl = (String) advertToDisplay.e().b("webview_url");
        this.b.setWebViewClient(new WebViewClient() {
            // The page interfaces are for the advert's own site, so links to other hosts open
            // outside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(webviewUrl)).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        this.b.setVerticalScrollBarEnabled(false);
        this.b.setHorizontalScrollBarEnabled(false);
        this.b.loadUrl(webviewUrl);
        mainLayout.addView(this.b, mainParams);
        FrameLayout.LayoutParams zoneParams = new FrameLayout.LayoutParams(-1, -1);
        zoneParams.leftMargin = 0;
        zoneParams.topMargin = 0;
        zoneParams.gravity = 51;
        Map zone = (Map) advertToDisplay.e().b("zone");
        if (zone != null) {
            Map size = (Map) zone.get("size");
            if (size != null) {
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
                zoneParams.gravity = 0;
                for (String grav : (ArrayList<String>) gravities) {
                    if (grav.equals("top")) {
                        int n = zoneParams.gravity;
                        zoneParams.gravity = n | 48;
                        continue;
                    }
                    if (grav.equals("left")) {
                        int n = zoneParams.gravity;
                        zoneParams.gravity = n | 3;
                        continue;
                    }
                    if (grav.equals("bottom")) {
                        int n = zoneParams.gravity;
                        zoneParams.gravity = n | 80;
                        continue;
                    }
                    if (grav.equals("right")) {
                        int n = zoneParams.gravity;
                        zoneParams.gravity = n | 5;
                        continue;
                    }
                    if (grav.equals("center")) {
                        int n = zoneParams.gravity;
                        zoneParams.gravity = n | 17;
                        continue;
                    }
                    if (grav.equals("center_horizontal")) {
                        int n = zoneParams.gravity;
                        zoneParams.gravity = n | 1;
                        continue;
                    }
                    if (!grav.equals("center_vertical")) continue;
                    int n = zoneParams.gravity;
                    zoneParams.gravity = n | 16;
                }
            }
        }
        int mb = zoneParams.bottomMargin;
        if (showType_ != c.DIRECT) {
            this.d = mb;
            zoneParams.bottomMargin = -99999;
        }
        mainLayout.addView(this.c_4, zoneParams);
        advertToDisplay.a("loaded");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.a_4 != null) {
            this.a_4.b("cancel");
            this.a_4 = null;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (this.e != null) {
            this.e.g();
            this.e.h();
        }
        super.onDestroy();
    }

    @Override
    public final void b() {
        this.b.loadUrl("javascript:VideoCallback.prepared();");
    }

    @Override
    public final void c() {
        if (this.a_4 != null) {
            this.a_4.b("youtube", "ERROR PLAYING");
        }
        this.b.loadUrl("javascript:VideoCallback.error();");
    }

    @Override
    public final void d() {
        this.b.loadUrl("javascript:VideoCallback.completed();");
    }

    @Override
    public final void a(String s) {
        if (this.a_4 != null) {
            this.a_4.b("youtube", s);
        }
        finish();
    }

    @Override
    public final void e() {
        if (this.a_4 != null) {
            this.a_4.a("shown");
        }
    }

    @Override
    public final void a(boolean fullscreen) {
        if (fullscreen) {
            FrameLayout.LayoutParams zoneParams = (FrameLayout.LayoutParams) this.c_4.getLayoutParams();
            zoneParams.bottomMargin = this.d;
            this.c_4.setLayoutParams(zoneParams);
            this.d = -1;
        } else {
            FrameLayout.LayoutParams zoneParams = (FrameLayout.LayoutParams) this.c_4.getLayoutParams();
            this.d = zoneParams.bottomMargin;
            zoneParams.bottomMargin = -99999;
            this.c_4.setLayoutParams(zoneParams);
        }
    }
}
