// Stand-in for ShareSDK's entry point: no share platforms to register; OnekeyShare hands shares
// to Android's own share sheet.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Empty here, unlike ShareSDK, which initializes itself.
     */
    public static void initSDK(Context context) {
    }
}
