/*
 * Shows the list of examination institutes for the configured hospital and opens the district
 * screen for the one tapped. onCreate sets the layout, injects views and starts a single fetch.
 * The request runs on an IO thread and its result is handled on the main thread. There, a reply
 * with header status 0 fills instituteList and sets up the RecyclerView with
 * NXSelectExamAreaAdapter. The adapter reports taps back through onItemClicked, which reads the
 * chosen entry from instituteList, so that list has to be set before a tap can be handled.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPhysicalInstituteListResp;
import com.telralor.api1.tf.resp.PhysicalInstituteDto;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择体检区域
 */
public class NXSelectExamAreaActivity extends NXBaseActivity implements NXSelectExamAreaAdapter.OnRecyclerViewItemClickListener
{

    private static final String TAG = "NXExaminationMainActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.recycler_view_exam_area)
    private NXRecyclerView listExamArea;   // 列表

    /**
     * Created on the first successful reply; whether it exists decides if a reply sets up the
     * RecyclerView or only asks it to redraw.
     */
    private NXSelectExamAreaAdapter mNXSelectExamAreaAdapter;
    private Context mContext;

    /**
     * Set from each successful reply in onNext and indexed by onItemClicked with the position the
     * adapter reports.
     */
    private List<PhysicalInstituteDto> instituteList;    // 体检机构集合

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exam_area);
        // Used as the context for the adapter and for the navigation intent built inside the
        // callbacks.
        mContext = this;
        // Injection must come after setContentView so the annotated views exist, and before the
        // fetch whose callback uses listExamArea.
        ViewUtils.inject(this);
        callGetPhysicalInstituteApi();
    }

    /**
     * Closes the screen; the clicked view is not inspected.
     */
    @OnClick(2131886319)
    public void onClickView(View view)
    {
        this.finish();
    }

    /**
     * 获取体检机构列表
     */
    private void callGetPhysicalInstituteApi()
    {
        // The dialog shown here is hidden in both onCompleted and onError, so it goes away on
        // success and on failure alike.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetPhysicalInstituteListResp>()
        {
            @Override
            public void call(Subscriber<? super GetPhysicalInstituteListResp> subscriber)
            {
                // Skips the network call when nobody is subscribed any more.
                if (!subscriber.isUnsubscribed())
                {
                    try
                    {
                        GetPhysicalInstituteListResp resp = getPhysicalInstituteListResp();
                        subscriber.onNext(resp == null ? null : resp);
                        subscriber.onCompleted();
                    }
                    catch (Exception e)
                    {
                        // Any exception from the call, including a hospital id that cannot be
                        // parsed, ends the stream through onError, which only hides the dialog.
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(NXSelectExamAreaActivity.this.<GetPhysicalInstituteListResp> bindToLifecycle())
          .subscribe(new Subscriber<GetPhysicalInstituteListResp>()
          {

              @Override
              public void onCompleted()
              {
                  hideWaitingDialog();
              }

              @Override
              public void onError(Throwable e)
              {
                  hideWaitingDialog();
              }

              @Override
              public void onNext(GetPhysicalInstituteListResp resp)
              {
                  // A null reply or a header status other than 0 leaves the screen unchanged;
                  // onCompleted still hides the dialog.
                  if (resp != null)
                  {
                      RespHeader header = resp.getHeader();
                      if (header != null && header.getStatus() == 0)
                      {
                          instituteList = resp.getPhysicalInstitutes();
                          // The first load wires up the RecyclerView: the adapter, fixed size, a
                          // vertical LinearLayoutManager, the default item animator and this
                          // activity as the tap listener.
                          if (mNXSelectExamAreaAdapter == null)
                          {
                              mNXSelectExamAreaAdapter = new NXSelectExamAreaAdapter(
                                      mContext, instituteList);
                              listExamArea.setHasFixedSize(true);
                              listExamArea.setAdapter(mNXSelectExamAreaAdapter);
                              listExamArea.setLayoutManager(new LinearLayoutManager(
                                      getApplicationContext()));
                              listExamArea.setItemAnimator(new DefaultItemAnimator());
                              mNXSelectExamAreaAdapter.setOnRecyclerViewItemClickListener(NXSelectExamAreaActivity.this);
                          }
                          else
                          {
                              // Later replies only ask the existing adapter to redraw its rows.
                              mNXSelectExamAreaAdapter.notifyDataSetChanged();
                          }
                      }

                  }
              }
          });
    }

    private GetPhysicalInstituteListResp getPhysicalInstituteListResp()
    {
        // Runs on the IO thread; Integer.parseInt throws NumberFormatException when HOSPITAL_ID is
        // not a decimal integer, and the caller passes that to onError.
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        return nioxApi.getPhysicalInstitute(hospitalId);
    }

    //友盟统计
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);  //统计时长
        MobclickAgent.onPageStart(getString(R.string.nx_select_exam_area_activity)); //统计页面
    }

    protected void onPause()
    {
        super.onPause();
        // Ends the page timing started in onResume, using the same page name string.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_select_exam_area_activity));
    }

    @Override
    public void onItemClicked(NXSelectExamAreaAdapter adapter, int position)
    {
        // Positions outside the list are ignored, for example RecyclerView's NO_POSITION of -1,
        // which a row can report while it is being removed.
        if (position < 0 || position >= instituteList.size())
        {
            return;
        }
        PhysicalInstituteDto mPhysicalInstituteDto = instituteList.get(position);
        Intent intent = new Intent(mContext, NXExamHospitalDistrictActivity.class);  //跳转到院区信息
        // The chosen institute is passed to NXExamHospitalDistrictActivity under the key "dto".
        intent.putExtra("dto", mPhysicalInstituteDto);
        startActivity(intent);
    }
}
