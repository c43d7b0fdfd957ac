/*
 * Shows the outcome of a booking from intent extras. A state of 0 shows the success icon, the
 * success text and how many changes to the booking time remain. Any other state shows the failure
 * icon and the server message. Both outcomes link to the appointment list. The back control opens
 * the appointment list when from is 1 and the check list otherwise.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.NXMyCheckListActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;

public class NXChooseResultActivity extends NXBaseActivity {
    @ViewInject(R.id.layout_previous)
    private LinearLayout layout_previous;
    @ViewInject(R.id.iv_reservation_result)
    private ImageView iv_reservation_result;
    @ViewInject(R.id.tv_reservation_result)
    private TextView tv_reservation_result;
    @ViewInject(R.id.tv_reservation_surpluscount)
    private TextView tv_reservation_surpluscount;
    @ViewInject(R.id.tv_list)
    private TextView tv_list;
    private int mState;
    private String mMsg;
    private long mSurplusCount;
    private int mFrom = 0;// 0是预约，1是改约


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxchoose_success);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // A missing "from" extra reads as 0, which routes back to the check list. The organization
        // screen sends no "from".
        mFrom = getIntent().getIntExtra("from",0);
        // The default of -1 means a missing state extra is shown as a failure.
        mState = getIntent().getIntExtra("state",-1);
        mMsg = getIntent().getStringExtra("msg");
 mSurplusCount = getIntent().getLongExtra("surplusCount",0);
        if(mState == 0){ // 成功
            iv_reservation_result.setImageResource(R.drawable.insurance_success_icon);
            tv_reservation_result.setText("预约成功");
            // The remaining count is put into the sentence as is. For example, a surplusCount of 2
            // gives "您有2次修改预约时间的机会，可在预约日期之前使用".
            tv_reservation_surpluscount.setText("您有"+mSurplusCount+"次修改预约时间的机会，可在预约日期之前使用");
            tv_list.setText("查看预约记录");
            tv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NXChooseResultActivity.this, NXMyAppointmentActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            iv_reservation_result.setImageResource(R.drawable.insurance_fail_icon);
            tv_reservation_result.setText("预约失败");
            // On failure the server message takes the place of the count line. A null message
            // leaves the line empty.
            tv_reservation_surpluscount.setText(mMsg);
            tv_list.setText("查看预约记录");
            tv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NXChooseResultActivity.this, NXMyAppointmentActivity.class);
                    startActivity(intent);
                }
            });
        }
        // Back starts a new activity rather than finishing this one, so this screen stays on the
        // back stack under it.
        layout_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFrom == 1){
                    Intent intent = new Intent(NXChooseResultActivity.this, NXMyAppointmentActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(NXChooseResultActivity.this, NXMyCheckListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
