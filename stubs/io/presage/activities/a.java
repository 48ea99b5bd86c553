// Stand-in for the Presage ad SDK's player touch listener: touches pass on to the player view.
package io.presage.activities;

import android.view.MotionEvent;
import android.view.View;

class a implements View.OnTouchListener {

    a(VideoAdActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
