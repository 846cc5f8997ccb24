/*
 * Callback told whether the pager draws the device wallpaper; ParallaxHandler calls it after every
 * setDeviceBackground.
 */
package com.cyrerex.pager;

public interface DeviceBackgroundListener {
    public void onDeviceBackgroundChanged(boolean deviceBg);
}
