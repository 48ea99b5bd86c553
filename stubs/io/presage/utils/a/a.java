// Stand-in for the Presage ad SDK's YouTube player controller: no player runs here, so it plays
// nothing and never calls back.
package io.presage.utils.a;

import android.app.Activity;

import com.google.android.youtube.player.YouTubePlayerView;

public class a {

    public a(Activity activity, YouTubePlayerView view, c callback, boolean muted,
            boolean autoPlay, io.presage.activities.c showType, String youtubeKey) {
    }

    public void g() {
    }

    public void h() {
    }
}
