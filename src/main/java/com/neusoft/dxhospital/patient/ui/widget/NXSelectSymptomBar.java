/*
 * Flow layout of removable symptom tags. add wraps each non-empty string in a TagHolder, marks the
 * first one as the original, and inflates a tag view one or two slots wide in a four-per-row grid
 * computed from the screen width in init. Clicks are throttled. Clicking the original finishes the
 * hosting Activity; clicking any other tag removes it, reports the remaining strings to the
 * ICallback, rebuilds all views from the remaining list and then asks the AddSymptomCallback to
 * refresh. getSymptoms returns the current tag strings in insertion order.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.TextMeasureUtil;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NXSelectSymptomBar extends NXFlowLayout{

    private static final String TAG = "NXSelectSymptomBar";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * 存放Tag的实体存储类的集合
     */
    private List<TagHolder> tagList = new ArrayList<>();
    private Context context;
    private int screenWidth;
    private NXSelectSymptomViewPager.AddSymptomCallback callback;
    /**
     * Static, so every instance shares the values set by the most recent init.
     */
    public static int maxTagWidth;
    public static int verticalSpacing;
    /**
     * Ordered and matched by tag text only; isOriginal plays no part in compareTo.
     */
    static class TagHolder implements Comparable<TagHolder>{
        boolean isOriginal = false;
        String tag = null;
        @Override
        public int compareTo(TagHolder another) {
            return tag.compareTo(another.tag);
        }
        @Override
        public String toString() {
            return "TagHolder[isOriginal="+isOriginal+", tag="+tag+"]";
        }
    }
    /**
     * 点击Item的回调接口，回传剩余的label
     */
    public interface ICallback {
        void onItemClicked(List<String> lables);
    }
    private ICallback cb = null;
    public NXSelectSymptomBar(Context context) {
        super(context);
        init(context, null, -1);
    }
    public NXSelectSymptomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, -1);
    }
    public NXSelectSymptomBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet, -1);
    }

    public void setAddSymptomCallback(NXSelectSymptomViewPager.AddSymptomCallback callback){
        this.callback = callback;
    }

    private void init(Context context, AttributeSet attributeSet, int defStyle){
        this.context = context;
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        screenWidth = outSize.x;
        logUtil.d(TAG, "screenWidth = "+screenWidth+" getVerticalSpacing(getLayoutParams()) = " + getVerticalSpacing() + " getPaddingLeft() = " + this.getPaddingLeft()) ;
        // Four slots per row with three gaps between them, inside left padding counted on both
        // sides. Example: screen 1080, spacing 20 and padding 30 give (1080 - 60 - 60) / 4 = 240.
        maxTagWidth = (screenWidth - getVerticalSpacing() * 3 - this.getPaddingLeft() * 2)/4;
        verticalSpacing = getVerticalSpacing();
    }
    
    private static final int THROTTLE_TIME = 500;
    
    /**
     * 添加一个Item，第一个添加的为原始Item
     *
     * @param item
     */
    public void add(String item) {
        try{
            if (!TextUtils.isEmpty(item)) {
                TagHolder tagHolder = new TagHolder();
                tagHolder.tag = item;
                // The first string added to an empty list becomes the original tag; later ones are
                // removable.
                if(tagList != null && tagList.size() == 0){
                    tagHolder.isOriginal = true;
                }else{
                    tagHolder.isOriginal = false;
                }
                // The entry is listed before its view is inflated; if inflation fails, the error
                // is logged inside inflateTagView and the entry stays in the list.
                tagList.add(tagHolder);
                inflateTagView(tagHolder);
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in add(), ERROR !!", e);
        }
    }
    
    public int getTagListSize(){
        return tagList==null?0:tagList.size();
    }

    /**
     * 设置Item的点击事件
     *
     * @param item
     */
    private void setClickObserver(final View item) {
        // throttleFirst passes the first click and drops further clicks on the same view within
        // the next 500 ms.
        RxView.clicks(item)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            TextView view = (TextView)item.findViewById(R.id.tv_symptom);
                            TagHolder holder = (TagHolder)item.getTag();
                            // A non-original tag is removed and the host is asked to reload; the
                            // original tag closes the screen instead.
                            if(holder.isOriginal==false){
                                handle(holder);
                                if(callback!=null){
                                    callback.callGetSymptoms();
                                }
                            }else{
                                back(context);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "in setClickObserver(), ERROR !!", e);
                        }
                    }
                });
    }

    private void back(Context cxt){
        // Only finishes when the bar was created with an Activity context; otherwise the click
        // does nothing.
        if(cxt instanceof Activity){
            ((Activity) cxt).finish();
        }
    }
    
    /**
     * 点击Item，调用删除Item的方法，移除屏幕展示、调用接口
     *
     * @param removedItem
     */
    private void handle(TagHolder removedItem) {
        try{
            int index = -1;
            // Matching is by text, so with duplicate texts the earliest entry is removed.
            for (int i=0; i<tagList.size(); i++) {
                if (removedItem.compareTo(tagList.get(i))==0) {
                    index = i;
                    break;
                }
            }
            logUtil.d(TAG, "in handle(), removedItem="+removedItem+", index="+index+", tagList.size="+tagList.size()+", tagList="+tagList);
            // A holder not found in the list leaves everything unchanged.
            if (index >= 0) {
                tagList.remove(index);
                List<String> cbLst = new ArrayList<>();
                for (int i=0; i<tagList.size(); i++) {
                    cbLst.add(tagList.get(i).tag);
                }
                if (cb != null) {
                    cb.onItemClicked(cbLst);
                }
                //清空屏幕展示
                List<TagHolder> lists = new ArrayList<>(tagList);
                logUtil.d(TAG, "in remove(), after remove, lists="+lists);
                // Every tag view is rebuilt, so each gets a fresh click subscription and width.
                this.removeAllViews();
                tagList.clear();
                for (int i=0; i<lists.size(); i++) {
                    add(lists.get(i).tag);
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in remove(), ERROR !!", e);
        }
    }

    private void inflateTagView(TagHolder tagHolder) {
        try{
            View tagView;
            tagView = View.inflate(getContext(), R.layout.item_select_symptom, null);
            tagView.setTag(tagHolder);
            setClickObserver(tagView);
            TextView tvSymptom = (TextView) tagView.findViewById(R.id.tv_symptom);
            //减去text最大长度减去内边距，有了这个width才能实现item最多不能超过两倍大小
            int maxTextWidth = maxTagWidth - tvSymptom.getPaddingLeft()*2;
            tvSymptom.setText(tagHolder.tag);
            logUtil.d(TAG, "in bar maxTagWidth = "+maxTagWidth);
            float textWidth = TextMeasureUtil.getTextWidth(tvSymptom);
            // Text wider than one slot takes two slots plus the gap between them: with maxTagWidth
            // 240 and spacing 20, that is 500 pixels.
            if(textWidth > maxTextWidth){
                tvSymptom.setWidth(maxTagWidth*2+verticalSpacing);

            }else{
                tvSymptom.setWidth(maxTagWidth);
            }
            ImageView ivSymptom = (ImageView) tagView.findViewById(R.id.iv_symptom);
            // Only the original tag is drawn in the activated state.
            if (tagHolder.isOriginal) {
                tagView.setActivated(true);
                ivSymptom.setActivated(true);
            }else{
                tagView.setActivated(false);
                ivSymptom.setActivated(false);
            }
            this.addView(tagView);
        } catch (Exception e) {
            logUtil.e(TAG, "in inflateTagView(), ERROR !!", e);
        }
    }

    /**
     * 获取当前所有症状
     *
     * @return 症状列表
     */
    public List<String> getSymptoms() {
        // Builds a new list, so changes to it do not affect the bar's tags.
        List<String> symptoms = new ArrayList<>();
        logUtil.d(TAG , "fdadafads tagList.size = " + tagList.size());
        for (TagHolder holder : tagList) {
            symptoms.add(holder.tag);
        }
        return symptoms;
    }

    public void setCallback(ICallback callback) {
        cb = callback;
    }

}
