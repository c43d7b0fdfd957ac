// Stand-in for xUtils 2's BitmapDisplayConfig: the display settings handed to BitmapLoadCallBack
// (the app sets none; Glide's defaults apply).
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
