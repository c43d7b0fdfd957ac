// Stand-in for ShareSDK's one-key share panel: show() hands title, text and link to Android's
// share sheet (ACTION_SEND chooser); images are not shared.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class OnekeyShare {

    private String title;
    private String text;
    private String titleUrl;
    private String url;

    public void disableSSOWhenAuthorize() {
        // The system share sheet signs in to nothing.
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        // Not shared: the share sheet gets plain text.
    }

    public void setBitmap(Bitmap bitmap) {
        // Not shared: the share sheet gets plain text.
    }

    public void show(Context context) {
        String link = url != null ? url : titleUrl;
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{title, text, link}) {
            if (part != null && !part.isEmpty()) {
                body.append(body.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
