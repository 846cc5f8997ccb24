/*
 * Relays background-change notices from ViewPagerParallax to its static listeners on the thread
 * whose Looper the handler was bound to when the view was built. getBitmap can run inside
 * BackgroundLoadTask.doInBackground and sends these messages from there, so the hop keeps listener
 * calls off the worker thread.
 */
package com.cyrerex.pager;

import android.os.Handler;
import android.os.Message;

class ParallaxHandler extends Handler {
    final ViewPagerParallax parallax;

    ParallaxHandler(ViewPagerParallax parallax) {
        this.parallax = parallax;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // The flag is read when the message is handled, not when it was sent, so a listener sees
        // the latest value, and two quick sends can deliver the same value twice.
        if (msg.what == 1) { // default background changed
            if (ViewPagerParallax.defaultBackgroundListener != null) {
                ViewPagerParallax.defaultBackgroundListener
                        .onDefaultBackgroundChanged(ViewPagerParallax.defaultBackground);
            }
        } else if (msg.what == 2 && ViewPagerParallax.deviceBackgroundListener != null) {
            ViewPagerParallax.deviceBackgroundListener.onDeviceBackgroundChanged(parallax
                    .isDeviceBackground());
        }
    }
}
