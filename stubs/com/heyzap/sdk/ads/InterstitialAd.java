/*
 * Stand-in for the Heyzap ad SDK, which no registry here serves. It shows no ad; it only lets
 * the game's code run.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {

    public static void display(Activity activity) {
    }

    public static void dismiss() {
    }
}
