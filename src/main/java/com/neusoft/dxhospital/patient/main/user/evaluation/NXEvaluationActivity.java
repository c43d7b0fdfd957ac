/*
 * Hosts a two-page evaluation screen: a ViewPager shows a no-evaluation fragment at index 0 and a
 * have-evaluation fragment at index 1, and two tab layouts above it switch pages when tapped.
 * Whenever a page is selected, both tabs are restyled so the selected one stands out. onCreate
 * must inflate the layout and run view injection before init and pagerInit, because both read the
 * injected fields. The counts in the tabs are set from outside through refeshUI, whose type
 * argument uses the same 0/1 indexes as the pager.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

import java.util.ArrayList;

public class NXEvaluationActivity extends NXBaseActivity implements View.OnClickListener {

    /**
     * Bound by ViewUtils.inject to the back layout; tapping it closes this screen.
     */
    @OnClick(R.id.layout_previous)
    public void onClickPre(View v){
        finish();
    }

    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvTitle;
    @ViewInject(R.id.viewpager)
    private ViewPager pager = null;

    @ViewInject(R.id.ly_no_eva)
    private LinearLayout lyNoEva;
    @ViewInject(R.id.ly_have_eva)
    private LinearLayout lyHaveEva;

    @ViewInject(R.id.no_eva_count)
    private TextView tvNoEvaCount;
    @ViewInject(R.id.no_eva_title)
    private TextView tvNoEvaTitle;
    @ViewInject(R.id.have_eva_count)
    private TextView tvHaveEvaCount;
    @ViewInject(R.id.have_eva_title)
    private TextView tvHaveEvaTitle;

    private final static int NO_EVA = 0;
    private final static int HAVE_EVA = 1;

    /**
     * Page list in pager order: index 0 is the no-evaluation page and index 1 the have-evaluation
     * page; onClick and refeshUI rely on these positions.
     */
    ArrayList<Fragment> viewContainter = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);

        // Fills the @ViewInject fields and wires onClickPre; it must follow setContentView, since
        // the ids are looked up in that layout, and precede init and pagerInit.
        ViewUtils.inject(this);

        init();

        pagerInit();
    }

    /**
     * initialize UI.
     */
    private void init() {
        tvTitle.setText(getResources().getString(R.string.see_doc_consult));
    }

    /**
     * initiaize pager.
     */
    private void pagerInit() {
        Fragment f1 = new NXNoEvaluationFragment();
        Fragment f2 = new NXHaveEvaluationFragment();
        viewContainter.add(f1);
        viewContainter.add(f2);
        lyNoEva.setOnClickListener(this);
        lyHaveEva.setOnClickListener(this);
        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
                viewContainter));
        // Page 0 is already current and the change listener is attached only afterwards, so the
        // starting tab look comes from the layout rather than from onPageSelected.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int id) {
                // The selected tab gets the checked background and the disabled-white text color,
                // and the other tab gets the unchecked background and the primary color; for
                // example, swiping to page 1 highlights the have-evaluation tab and resets the
                // no-evaluation one.
                switch (id) {
                    case 0:
                        lyNoEva.setBackgroundResource(R.drawable.btn_checked);
                        tvNoEvaTitle.setTextColor(getResources().getColor(R.color.b1_white_text_color_diabled));
                        tvNoEvaCount.setTextColor(getResources().getColor(R.color.b1_white_text_color_diabled));
                        lyHaveEva.setBackgroundResource(R.drawable.favor_dr_unchecked);
                        tvHaveEvaTitle.setTextColor(getResources().getColor(R.color.primary_color));
                        tvHaveEvaCount.setTextColor(getResources().getColor(R.color.primary_color));
                        break;
                    case 1:
                        lyHaveEva.setBackgroundResource(R.drawable.favor_dr_checked);
                        tvHaveEvaTitle.setTextColor(getResources().getColor(R.color.b1_white_text_color_diabled));
                        tvHaveEvaCount.setTextColor(getResources().getColor(R.color.b1_white_text_color_diabled));
                        lyNoEva.setBackgroundResource(R.drawable.btn_unchecked);
                        tvNoEvaTitle.setTextColor(getResources().getColor(R.color.primary_color));
                        tvNoEvaCount.setTextColor(getResources().getColor(R.color.primary_color));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Serves fragments straight from the list it is given and keeps that same reference, so the
     * page count and order are those of viewContainter.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }

    @Override
    public void onClick(View view) {
        // Tab taps only move the pager; the restyling then follows from onPageSelected.
        switch (view.getId()) {
            case R.id.ly_no_eva:
                pager.setCurrentItem(0);
                break;
            case R.id.ly_have_eva:
                pager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * refesh the UI.
     */
    public void refeshUI(int type, int personCount) {
        // Type 0 updates the no-evaluation count and type 1 the have-evaluation count; any other
        // type is ignored. A count of 3 shows as "(3)".
        if (type == 0) {
            tvNoEvaCount.setText("(" + personCount + ")");
        } else if (type == 1) {
            tvHaveEvaCount.setText("(" + personCount + ")");
        }
    }
}
