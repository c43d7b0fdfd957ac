/*
 * Shows common departments under sticky headers grouped by the first pinyin letter of each name,
 * with a section index, and displays a per-department notice when one is set. Construction sorts
 * the caller's list in place by sort letters with "#" first, then derives the section start
 * positions and their letters. Header ids and header text come from the name's pinyin initial,
 * while the section-index lookups use the first sort letter as a char code. clear() and restore()
 * drop and rebuild the section arrays without touching the list, and both notify the view.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseAdapter;
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortComDeptDto;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * This is one adapter acting as list adapter, sticky-header adapter and section indexer over the
 * same sorted rows.
 */
public class NXSelectComDeptAdapter extends NXBaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    private static final String TAG = "NXSelectBindMedHospAdapter";
    private LogUtils logUtils = LogUtils.getLog();

    private LayoutInflater inflater;
    private List<SortComDeptDto> sortComDeptDtoList;
    /**
     * Ascending start positions of sections; null for a null or empty list, and an empty array
     * after clear().
     */
    private int[] sectionIndices;
    /**
     * One letter per entry of sectionIndices, returned by getSections.
     */
    private Character[] sectionLetters;

    public NXSelectComDeptAdapter(Context context, List<SortComDeptDto> sortComDeptDtoList) {
        this.sortComDeptDtoList = sortComDeptDtoList;
        inflater = LayoutInflater.from(context);
        // Sorting is skipped for a null or empty list. Otherwise the caller's list object is
        // reordered in place, e.g. sort letters C, #, A become #, A, C.
        if (sortComDeptDtoList!=null && sortComDeptDtoList.size()>0) {
            // "#" entries sort first. Two "#" entries compare as equal.
            Collections.sort(sortComDeptDtoList, new Comparator<SortComDeptDto>() {
                @Override
                public int compare(SortComDeptDto lhs, SortComDeptDto rhs) {
                    if (lhs.getSortLetters().equals("#")) {
                        return rhs.getSortLetters().equals("#") ? 0 : -1;
                    } else if (rhs.getSortLetters().equals("#")) {
                        return 1;
                    } else {
                        return lhs.getSortLetters().compareTo(rhs.getSortLetters());
                    }
                }
            });
        }
        // getSectionLetters depends on the sectionIndices field, so this assignment has to come
        // first.
        sectionIndices = getSectionIndices();
        sectionLetters = getSectionLetters();
    }

    /**
     * Positions at which a new initial-letter section starts.
     */
    private int[] getSectionIndices() {
        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        if (sortComDeptDtoList!=null && sortComDeptDtoList.size()>0) {
            // '\0' stands for "no section yet". If row 0 fails the checks, it remains '\0' and the
            // loop adds nothing, giving an empty array.
            char lastFirstChar = '\0';
            if (sortComDeptDtoList.get(0).getComDeptName()!=null &&
                    sortComDeptDtoList.get(0).getComDeptName().charAt(0)!='\0' && Pinyin.toPinyin(sortComDeptDtoList.get(0).getComDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0)!='\0') {
                lastFirstChar = Pinyin.toPinyin(sortComDeptDtoList.get(0).getComDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0);
                sectionIndices.add(0);
            }
            // Row i opens a section only when its pinyin initial differs from the previous
            // section's initial; null rows and blank names are passed over. Initials K, K, K, Z at
            // rows 0 to 3 give [0, 3].
            for (int i = 1; i < sortComDeptDtoList.size(); i++) {
                if (lastFirstChar!='\0' && sortComDeptDtoList.get(i)!=null && sortComDeptDtoList.get(i).getComDeptName()!=null && !TextUtils.isEmpty(sortComDeptDtoList.get(i).getComDeptName().replace("\\s*","")) &&
                        sortComDeptDtoList.get(i).getComDeptName().replace("\\s*","").charAt(0)!='\0' && Pinyin.toPinyin(sortComDeptDtoList.get(i).getComDeptName().replace("\\s*","").charAt(0)).charAt(0)!='\0' && Pinyin.toPinyin(sortComDeptDtoList.get(i).getComDeptName().replace("\\s*","").charAt(0)).charAt(0) != lastFirstChar) {
                    lastFirstChar = Pinyin.toPinyin(sortComDeptDtoList.get(i).getComDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0);
                    sectionIndices.add(i);
                }
            }
            // The ArrayList is copied into a primitive array for the field.
            int[] sections = new int[sectionIndices.size()];
            for (int i = 0; i < sectionIndices.size(); i++) {
                sections[i] = sectionIndices.get(i);
            }
            return sections;
        }else {
            // Null here makes getSectionLetters return null too.
            return null;
        }
    }

    /**
     * Initial letter of each section.
     */
    private Character[] getSectionLetters() {
        // For each section start, takes the upper-cased first letter of the pinyin of the name's
        // first character.
        if (sectionIndices != null && sectionIndices.length != 0) {
            Character[] letters = new Character[sectionIndices.length];
            for (int i = 0; i < sectionIndices.length; i++) {
                letters[i] = Pinyin.toPinyin(sortComDeptDtoList.get(sectionIndices[i]).getComDeptName().charAt(0)).toUpperCase().charAt(0);
            }
            return letters;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return (sortComDeptDtoList!=null && sortComDeptDtoList.size()>0)? sortComDeptDtoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sortComDeptDtoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NXSelectComDeptAdapter.ViewHolder holder = null;
        // A new row inflates item_comdept and injects the holder once. A recycled row takes its
        // holder from the tag.
        if (view == null) {
            holder = new NXSelectComDeptAdapter.ViewHolder();
            view = inflater.inflate(R.layout.item_comdept, null, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (NXSelectComDeptAdapter.ViewHolder) view.getTag();
        }
        // The notice is shown with its text when non-empty and hidden otherwise. Both branches set
        // it, so a recycled row never keeps the previous row's notice.
        if(sortComDeptDtoList != null && sortComDeptDtoList.size() > 0) {
            setText(holder.tvDeptName, sortComDeptDtoList.get(position).getComDeptName());
            if (!TextUtils.isEmpty(sortComDeptDtoList.get(position).getNotice())) {
                holder.tvNotcie.setVisibility(View.VISIBLE);
                holder.tvNotcie.setText(sortComDeptDtoList.get(position).getNotice());
            } else {
                holder.tvNotcie.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Null or empty content leaves the TextView untouched, so the row keeps its earlier text.
     */
    private void setText(TextView tv, String content) {
        if(!TextUtils.isEmpty(content)) {
            tv.setText(content);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        NXSelectComDeptAdapter.HeaderViewHolder holder = null;
        // Same holder-in-tag recycling as getView, using the listview_header layout.
        if (convertView == null) {
            holder = new NXSelectComDeptAdapter.HeaderViewHolder();
            convertView = inflater.inflate(R.layout.listview_header, null, false);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (NXSelectComDeptAdapter.HeaderViewHolder) convertView.getTag();
        }

        // set header text as first pinyin letter of the name
        String deptName = sortComDeptDtoList.get(position).getComDeptName();
        // A null or empty name gives a blank header and returns before any pinyin lookup.
        if (TextUtils.isEmpty(deptName)) {
            holder.tvheader.setText("");
            return convertView;
        }
        char headerChar = Pinyin.toPinyin(deptName.charAt(0)).toUpperCase().charAt(0);

        holder.tvheader.setText("" + headerChar);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the char code of the upper-case pinyin initial, so consecutive rows with the
        // same initial share a header; initial Z gives 90. Null entries, empty names, or a null or
        // empty list give -1.
        return (sortComDeptDtoList!=null && sortComDeptDtoList.size()>0 && sortComDeptDtoList.get(position)!=null && !TextUtils.isEmpty(sortComDeptDtoList.get(position).getComDeptName()) && sortComDeptDtoList.get(position).getComDeptName().charAt(0)!='\0' && Pinyin.toPinyin(sortComDeptDtoList.get(position).getComDeptName().charAt(0)).toUpperCase().charAt(0)!='\0') ? Pinyin.toPinyin(sortComDeptDtoList.get(position).getComDeptName().charAt(0)).toUpperCase().charAt(0) : -1L;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans the rows for the first whose upper-cased first sort letter equals section as a
        // char code; 65 finds the first A row. It returns -1 when nothing matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = sortComDeptDtoList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns a char code rather than an index into getSections; "#" yields 35.
        return sortComDeptDtoList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // This is null if the list was empty when built, and an empty array after clear().
        return sectionLetters;
    }

    /**
     * Only the section data is dropped; the rows remain until restore() recomputes it.
     */
    public void clear() {
        sectionIndices = new int[0];
        sectionLetters = new Character[0];
        notifyDataSetChanged();
    }

    /**
     * Rebuilds sections from the current list order, which is not re-sorted here.
     */
    public void restore() {
        sectionIndices = getSectionIndices();
        sectionLetters = getSectionLetters();
        notifyDataSetChanged();
    }

    /**
     * ViewUtils.inject fills these fields from the item_comdept ids.
     */
    private class ViewHolder {
        @ViewInject(R.id.tv_dept_name)
        TextView tvDeptName; //名称
        @ViewInject(R.id.notice)
        TextView tvNotcie;  //提示
    }

    /**
     * 首字母索引
     */
    private class HeaderViewHolder {
        @ViewInject(R.id.tv_header)
        TextView tvheader;
    }
}
