/*
 * Stand-in for the Heyzap ad SDK, which no registry here serves. It starts no ad service; it
 * only lets the game's code run.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {

    public static void start(String publisherId, Activity activity) {
    }
}
