/*
 * Shows ten family relations in a grid and passes the user's pick on through
 * ChooseRelationAdapter. Two extras in the launching intent set it up: isFromPatientInfo decides
 * whether a tap returns the relation to the caller or opens a new personal-info screen, and
 * keySpouseGender chooses the spouse picture. When that personal-info screen comes back with
 * RESULT_OK, this activity finishes as well and reports result code 16 to its own caller.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NXChooseRelationActivity extends NXBaseActivity {

    /**
     * Extra read by init: the value 1 shows the male picture for the spouse; any other value,
     * including a missing extra, which reads as 0, shows the female picture.
     */
    public final static String KEY_SPOUSE_GENDER = "keySpouseGender";

    private static final String TAG = NXChooseRelationActivity.class.getSimpleName();
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.gv_choose_relation)
    private GridView gvChooseRelation;

    /**
     * Read once from the intent in init and handed unchanged to the adapter, which picks its tap
     * behaviour from it.
     */
    private boolean isFrom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_relation);
        // Injection must come after setContentView so that gvChooseRelation can be found, and
        // before init, which sets its adapter.
        ViewUtils.inject(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking, paired with the calls in onPause.
        MobclickAgent.onResume(this);
        //统计页面
        MobclickAgent.onPageStart(getString(R.string.nx_choose_relation_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_choose_relation_activity));
    }

    private void init() {
        try {
            isFrom = getIntent().getBooleanExtra("isFromPatientInfo", false);
            // The cached personal-info patient is cleared only when this chooser was not opened
            // from patient info; otherwise it is kept for that screen.
            if (!isFrom) {
                NXCacheUtils.remove("personalInfoCachePatientDto");
            }
            int spouseGender = getIntent().getIntExtra(KEY_SPOUSE_GENDER, 0);
            List<ChooseRelationAdapter.Relation> relationList = new ArrayList<ChooseRelationAdapter.Relation>();
            // The three arrays are parallel: index i gives the picture, caption and relation id of
            // one choice, so index 3 pairs pic_boy with relation_son and id 6. The loop below runs
            // up to a fixed 10, which must match the arrays' length.
            int[] picResIdArr = {R.drawable.pic_grandpa, R.drawable.pic_grandma, R.drawable.pic_male_me,
                    R.drawable.pic_boy, R.drawable.pic_girl, R.drawable.pic_male_me, R.drawable.pic_female_me,
                    R.drawable.pic_male_me, R.drawable.pic_male_me, R.drawable.pic_male_me};
            int[] relDesResIdArr = {R.string.relation_dad, R.string.relation_mom, R.string.relation_spouse,
                    R.string.relation_son, R.string.relation_daughter, R.string.relation_brother, R.string.relation_sister,
                    R.string.relation_rel, R.string.reletion_friend, R.string.relation_other};
            int[] relId = {3, 2, 11, 6, 7, 4, 5, 8, 9, 10};
            for (int i = 0; i < 10; i++) {
                ChooseRelationAdapter.Relation relation = new ChooseRelationAdapter.Relation();
                // Index 2 is the spouse entry; only its picture depends on spouseGender, and its
                // caption and id come from the arrays like the others.
                if (2 == i) {
                    if (1 == spouseGender) {
                        relation.picResId = picResIdArr[i];
                    } else {
                        relation.picResId = R.drawable.pic_female_me;
                    }
                } else {
                    relation.picResId = picResIdArr[i];
                }
                relation.relDescResId = relDesResIdArr[i];
                relation.relationId = relId[i];
                relationList.add(relation);
            }
            ChooseRelationAdapter chooseRelationAdapter = new ChooseRelationAdapter(this, relationList, isFrom);
            gvChooseRelation.setAdapter(chooseRelationAdapter);
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    /**
     * The back button closes the chooser without setting a result.
     */
    @OnClick(R.id.btn_navi_previous)
    public void onClickPrevious(View v) {
        logUtil.d(TAG, "in onClickPrevious()");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one the adapter uses to open the personal-info screen. Any other
        // request code, or a result other than RESULT_OK, goes only to the superclass.
        if (10 == requestCode && RESULT_OK == resultCode) {
            try {
                setResult(16);
                finish();
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
