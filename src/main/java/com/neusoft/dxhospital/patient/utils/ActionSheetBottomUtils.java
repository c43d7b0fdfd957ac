/*
 * Builds a bottom action sheet on demand inside a ViewGroup the caller supplies. showView inflates
 * a fresh container and fills its inner list with an optional title row, one row per non-empty
 * option and a cancel row, then adds the whole sheet to root at full size. Tapping an option
 * stores its index in position, passes that index to the listener and removes the sheet; the
 * cancel row and the ll_remove_view area only remove it. The constructor's Activity supplies the
 * inflater and colours, and parent and container always hold the sheet from the latest showView
 * call, which is what removeView acts on.
 */
package com.neusoft.dxhospital.patient.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;

import rx.functions.Action1;

public class ActionSheetBottomUtils {

    private View parent = null;
    private Animation animShow;
    private Animation animHide;
    private LinearLayout removeView = null;
    private Activity activity = null;
    private String title;
    private String[] content = null;
    /**
     * Index of the option tapped most recently; -1 until an option is clicked.
     */
    private int position = -1;
    private ViewGroup container = null;

    public ActionSheetBottomUtils(Activity act) {
        this.activity = act;
    }

    public interface OnActionSheetItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * Every option row calls listener, so it must be non-null whenever content has a non-empty
     * entry.
     */
    public void showView(ViewGroup root, String title, String[] content, final OnActionSheetItemClickListener listener) {
        initAnim();
        this.title = title;
        this.content = content;
        try {
            if (activity != null) {
                container = root;
                LayoutInflater inflater = (LayoutInflater)
                        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each call inflates a new sheet and overwrites parent, so an earlier sheet still
                // in its root can no longer be removed through removeView.
                parent = inflater.inflate(R.layout.action_sheet_container, null);
                LinearLayout llParent = (LinearLayout) parent.findViewById(R.id.ll_sheet_container);
                removeView = (LinearLayout) parent.findViewById(R.id.ll_remove_view);
                RxView.clicks(removeView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                removeView();
                            }
                        });
                // Clears any rows the container layout already holds, so rows appear in the order
                // added below: title, options, cancel.
                llParent.removeAllViews();
                if (!TextUtils.isEmpty(title)) {
                    View viewTitle = inflater.inflate(R.layout.action_sheet_title, null);
                    TextView tvTitle = (TextView) viewTitle.findViewById(R.id.tv_action_title);
                    tvTitle.setText(title);
                    tvTitle.setBackgroundResource(R.drawable.buttong_up);
                    if (viewTitle != null) {
                        llParent.addView(viewTitle, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Registering a click handler makes the title clickable, so taps on it are
                        // consumed here and trigger nothing.
                        RxView.clicks(viewTitle)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {

                                    }
                                });
                    }
                }
                if (content != null && content.length != 0) {
                    for (int i = 0; i < content.length; i++) {
                        final TextView tvContent;
                        View vContent = inflater.inflate(R.layout.action_sheet_content, null);
                        tvContent = (TextView) vContent.findViewById(R.id.tv_action_content);
                        View line = vContent.findViewById(R.id.view_line);
                        // Empty entries get no row, but the tag keeps the array index: with
                        // content {"A", "", "C"}, tapping C reports 2.
                        if (!TextUtils.isEmpty(content[i])) {
                            tvContent.setText(content[i]);
                            tvContent.setTag(i);
                            RxView.clicks(tvContent)
                                    .subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            ActionSheetBottomUtils.this.position = (int) tvContent.getTag();
                                            listener.onItemClicked(position);
                                            removeView();
                                        }
                                    });
                            if (vContent != null) {
                                // The row style is chosen by array index: the row of the final
                                // array element gets the button_down background and no divider,
                                // and every other row is white with a visible divider.
                                if (content.length - 1 == i) {
                                    tvContent.setBackgroundResource(R.drawable.button_down);
                                    line.setVisibility(View.GONE);
                                } else {
                                    line.setVisibility(View.VISIBLE);
                                    tvContent.setBackgroundColor(activity.getResources().getColor(R.color.white));
                                }
                                llParent.addView(vContent, new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                }
                View viewCancel = inflater.inflate(R.layout.action_sheet_cancel, null);
                if (viewCancel != null) {
                    llParent.addView(viewCancel, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    RxView.clicks(viewCancel)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    removeView();
                                }
                            });
                }
                // Like the title, the list area consumes its own taps, so they do nothing.
                RxView.clicks(llParent)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {

                            }
                        });

            }
        } catch (Exception e) {

        }
        root.addView(parent, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing before the first showView, because parent is still null; after that it removes
     * the latest sheet from the root passed to showView.
     */
    public void removeView() {
        if (parent != null) {
            container.removeView(parent);
        }

    }

    /**
     * animShow slides from one own height below (relative y 1) to its resting place (0), and
     * animHide does the reverse, each over 300 ms; both are rebuilt on every showView.
     */
    private void initAnim() {
        animShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f
        );
        animShow.setDuration(300);

        animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1
        );
        animHide.setDuration(300);
    }

}
