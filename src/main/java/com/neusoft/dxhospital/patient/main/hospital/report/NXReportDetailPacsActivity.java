/*
 * Full-screen viewer for a PACS image. It decodes the file whose path comes in the "PACSR" extra
 * into a PhotoView, which supports zooming, and finishes when the close button is clicked.
 */
package com.neusoft.dxhospital.patient.main.hospital.report;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import uk.co.senab.photoview.PhotoView;

/**
 * Description：PACS影像大图展示. <br> <br>
 */

public class NXReportDetailPacsActivity extends NXBaseActivity {
    @ViewInject(R.id.report_detail_pacs_img)
    private  PhotoView tvPacsImg;
    @ViewInject(R.id.report_detail_pacs_close)
    private ImageView tvPacsclose;

    private static final int THROTTLE_TIME = 500;


    /**
     * Holds the decoded image for the life of the activity; it is null when no path was passed.
     */
    Bitmap pacsBitmap;
    String pacsimgRosource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail_pacs);
        ViewUtils.inject(this);
        // The image file comes from the "PACSR" extra set by NXReportDetailActivity; when it is
        // missing, nothing is drawn.
        pacsimgRosource = getIntent().getStringExtra("PACSR");
        if (pacsimgRosource != null) {
            // decodeFile returns null for a missing or undecodable file, and the view then stays
            // empty.
            pacsBitmap = BitmapFactory.decodeFile(pacsimgRosource);
            tvPacsImg.setImageBitmap(pacsBitmap);
        }
        pacsclose();

    }

    private void pacsclose() {
        // A throttled click logs an analytics event and finishes; further clicks within 500 ms are
        // ignored, and the lifecycle binding ends the subscription.
        RxView.clicks(tvPacsclose)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)//timeunit单位
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        UmengClickAgentUtil.onEvent(NXReportDetailPacsActivity.this, R.string.close_picture_report);//umeng统计
                        finish();
                    }
                });

    }






    /**
     * Does nothing beyond the base class behaviour.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

}
