/*
 * Base activity for a paged list screen that loads pages in the background and shows them in a
 * recycler view. onCreate inflates the subclass layout, finds the swipe-refresh layout and
 * recycler view inside it, attaches a ListAdapter over the shared list and requests the first
 * page. callApi runs the subclass getData on an io thread and handles the result on the main
 * thread: page 1 replaces the list and later pages append to it. Pull-to-refresh restarts at page
 * 1, and reaching the bottom asks for the next page while the list is shorter than the reported
 * total. The adapter's can-not-read-bottom flag is set while a request is pending, so refresh
 * skips a new call then.
 */
package com.neusoft.dxhospital.patient.ui.commonAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.telralor.api1.tf.base.Page;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ComRefreshAndLoadActivity<T> extends NXBaseActivity {

    public RecyclerView recyclerView;
    public NXSwipeRefreshLayout swipeRefreshLayout;
    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract int getItemLayoutId();

    /**
     * Runs on an io thread inside callApi; a null result leaves the list and pageNo unchanged, and
     * a thrown exception is routed to onError.
     */
    protected abstract Object getData(Page page);

    protected abstract  List<T> getDataFromResp(Object resp);

    protected abstract long getTotalNumberFromResp(Object resp);

    protected abstract int getEmptyViewId();

    public abstract void convertItemToDisplay(ComRecyclerViewHolder myViewHolder, T t);

    public ListAdapter adapter = null;
    /**
     * The same list object is handed to the adapter, so it is only cleared and appended in place
     * and notifyDataSetChanged then shows the change.
     */
    List<T> list = new ArrayList<>();

    /**
     * Next page to request; reset to 1 by refresh and incremented after each non-null response.
     */
    int pageNo = 1;
    int pageSize = 5;
    /**
     * Stays -1 until the first response supplies the server total.
     */
    long totalNo = -1;
    /**
     * Read by convertFootToDisplay to choose between the load-done and load-more footer text.
     */
    boolean dataCompleted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The first child of the content frame is the root of the inflated layout; both views must
        // be found there before the listener and adapter are attached below.
        ViewGroup contentView = ((ViewGroup) this.findViewById(android.R.id.content));
        View contentChild = contentView.getChildAt(0);
        getSwipeAndRecycleView(contentChild);
        swipeRefreshLayout.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onStart() {
                // A set flag means a request is already pending, so the spinner is stopped without
                // starting a second call.
                if (adapter != null && adapter.isCanNotReadBottom()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                else {
                    if (adapter != null) {
                        adapter.setCanNotReadBottom(true);
                    }
                    // Resetting to page 1 makes onNext clear the list before adding the fresh
                    // results.
                    pageNo = 1;
                    callApi();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this,list,getItemLayoutId());
        adapter.setFootViewId(getFootViewId());
        adapter.setHeadViewId(getHeaderViewId());
        adapter.setEmptyView(getEmptyViewId());
        recyclerView.setAdapter(adapter);
        // The first request starts before init runs, so init executes while that request may still
        // be pending.
        callApi();
        init();
    }



    // Walks the layout tree to find the swipe-refresh layout and the recycler view.
    private void getSwipeAndRecycleView(View view) {
        if (view instanceof ViewGroup){
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i ++) {
                if (((ViewGroup) view).getChildAt(i) instanceof ViewGroup)
                    getSwipeAndRecycleView(((ViewGroup) view).getChildAt(i));
                // Each child is searched first and then tested itself, so when several views of a
                // kind exist the last one met in this depth-first walk is kept.
                if (((ViewGroup) view).getChildAt(i) instanceof NXSwipeRefreshLayout)
                    swipeRefreshLayout = (NXSwipeRefreshLayout)((ViewGroup) view).getChildAt(i);
                else if (((ViewGroup) view).getChildAt(i) instanceof RecyclerView)
                    recyclerView = (RecyclerView)((ViewGroup) view).getChildAt(i);
            }
        }
    }

    /**
     * Subclasses override to supply a header layout; the default -1 is passed unchanged to
     * setHeadViewId.
     */
    protected int getHeaderViewId(){
        return -1;
    }

    protected int getFootViewId(){
        return -1;
    }

    public boolean isDataCompleted() {
        return dataCompleted;
    }

    public void setDataCompleted(boolean dataCompleted) {
        this.dataCompleted = dataCompleted;
    }
    public void callApi() {
        showWaitingDialog();
        // The page number is copied into Page now, before the background work, so later changes to
        // pageNo do not affect this request.
        final Page page = new Page();
        page.setPageSize(pageSize);
        page.setPageNo(pageNo);
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(getData(page));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The bottom flag is not touched here because onNext has already cleared
                        // it for a successful response.
                        swipeRefreshLayout.setRefreshing(false);
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        hideWaitingDialog();
                        if (adapter != null) adapter.setCanNotReadBottom(false);
                    }

                    @Override
                    public void onNext(Object resp) {
                        if (resp != null) {
                            methodForExtend(resp);
                            // Example with pageSize 5 and a total of 12: after page 1 the list
                            // holds 5, after page 2 it holds 10, both below 12 so not completed;
                            // after page 3 it holds 12 and dataCompleted becomes true.
                            totalNo = getTotalNumberFromResp(resp);
                            if (pageNo == 1) {
                                list.clear();
                            }
                            list.addAll(getDataFromResp(resp));
                            if (list.size()<totalNo) {
                                setDataCompleted(false);
                            }else {
                                setDataCompleted(true);
                            }
                            adapter.notifyDataSetChanged();
                            // Advancing here means the next bottom event requests the following
                            // page.
                            pageNo++;
                            adapter.setCanNotReadBottom(false);
                            // A new bottom listener replaces the previous one on every response;
                            // once the list reaches totalNo it only clears the flag and makes no
                            // call.
                            adapter.setOnRecyclerViewBottomListener(new ComRecyclerAdapter.OnRecyclerViewBottomListener() {
                                @Override
                                public void OnBottom() {
                                    adapter.setCanNotReadBottom(true);
                                    if (list.size()<totalNo) {
                                        callApi();
                                    }else {
                                        adapter.setCanNotReadBottom(false);
                                    }
                                }
                            });
                        } else {
                            // Clearing the flag lets a later refresh or bottom event try again.
                            if (adapter != null) adapter.setCanNotReadBottom(false);
                        }
                    }
                });

    }

    /**
     * Called with each non-null response before it is parsed; its body is empty.
     */
    private void methodForExtend(Object resp) {

    }

    public void convertHeadToDisplay(ComRecyclerViewHolder myViewHolder) {
    }

    /**
     * Fills the first TextView found in the footer with load-done or load-more text; any exception
     * is printed and the footer is left as is.
     */
    public void convertFootToDisplay(ComRecyclerViewHolder myViewHolder){
        try {
            TextView textview = getTextViewFromWholeView(myViewHolder.getWholeView());
            if (textview != null) {
                if (dataCompleted) {
                    textview.setText(getString(R.string.load_done));
                }
                else {
                    textview.setText(getString(R.string.load_more));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Direct TextView children are returned in order, and a ViewGroup child is searched when
     * reached, so a TextView nested in an earlier group wins over a later direct one.
     */
    private TextView getTextViewFromWholeView(View view ) {
        if (view instanceof TextView) {
            return (TextView)view;
        }else if (view instanceof ViewGroup){
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i ++) {
                if (((ViewGroup) view).getChildAt(i) instanceof TextView)
                    return (TextView)((ViewGroup) view).getChildAt(i);
                else if (((ViewGroup) view).getChildAt(i) instanceof ViewGroup) {
                    TextView textview = getTextViewFromWholeView(((ViewGroup) view).getChildAt(i));
                    if (textview != null) return textview;
                }
            }
        }
        return null;
    }



    /**
     * Routes the adapter's item, header and footer callbacks to this activity's methods.
     */
    public class ListAdapter extends ComRecyclerAdapter<T>{

        public ListAdapter(Context context, List<T> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ComRecyclerViewHolder myViewHolder, T t) {
            convertItemToDisplay(myViewHolder, t);
        }

        @Override
        public void convertHeader(ComRecyclerViewHolder myViewHolder) {
            // The base adapter's header binding runs first, then the activity hook.
            super.convertHeader(myViewHolder);
            convertHeadToDisplay(myViewHolder);
        }

        @Override
        public void convertFooter(ComRecyclerViewHolder myViewHolder) {
            super.convertFooter(myViewHolder);
            convertFootToDisplay(myViewHolder);
        }


    }
}
