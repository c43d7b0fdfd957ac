/*
 * Shows departments as a list grouped under sticky headers by the first pinyin letter of each
 * name, with a section index for fast scrolling. The constructor sorts the caller's list in place
 * by sort letters, then computes where each section starts and which letter it carries.
 * getHeaderId and getHeaderView work from each row's name, while getPositionForSection and
 * getSectionForPosition work from the sort letters. clear() empties the section arrays and
 * restore() rebuilds them from the current list, and both refresh the list view.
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
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortDeptDto;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The adapter is used both as a plain ListView adapter and as the sticky-header and section-index
 * source for the same rows.
 */
public class NXSelectAllDeptAdapter extends NXBaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    private static final String TAG = "NXSelectBindMedHospAdapter";
    private LogUtils logUtils = LogUtils.getLog();

    private LayoutInflater inflater;
    private List<SortDeptDto> sortDeptDtoList;
    /**
     * Start position of each section, in ascending order. It is null when the list was null or
     * empty, and an empty array after clear().
     */
    private int[] sectionIndices;
    /**
     * Parallel to sectionIndices: element k is the letter of the section starting at
     * sectionIndices[k]. It is what getSections hands to the fast-scroll index.
     */
    private Character[] sectionLetters;

    public NXSelectAllDeptAdapter(Context context, List<SortDeptDto> sortDeptDtoList) {
        this.sortDeptDtoList = sortDeptDtoList;
        inflater = LayoutInflater.from(context);
        // Collections.sort reorders the list object the caller passed in, so the caller sees the
        // new order as well. For sort letters B, #, A the result is #, A, B.
        if (sortDeptDtoList!=null && sortDeptDtoList.size()>0) {
            // Entries whose sort letters equal "#" come before all others, and the rest follow in
            // plain string order. When both sides are "#" they compare as equal.
            Collections.sort(sortDeptDtoList, new Comparator<SortDeptDto>() {
                @Override
                public int compare(SortDeptDto lhs, SortDeptDto rhs) {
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
        // The order matters: getSectionLetters reads the sectionIndices field, so the indices must
        // be assigned first.
        sectionIndices = getSectionIndices();
        sectionLetters = getSectionLetters();
    }

    /**
     * Positions at which a new initial-letter section starts.
     */
    private int[] getSectionIndices() {
        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        if (sortDeptDtoList!=null && sortDeptDtoList.size()>0) {
            // '\0' means no section has been opened yet. If row 0 fails the check below, this
            // stays '\0', the loop condition fails on every row, and the result is an empty array.
            char lastFirstChar = '\0';
            if (sortDeptDtoList.get(0).getDeptName()!=null &&
                    sortDeptDtoList.get(0).getDeptName().charAt(0)!='\0' && Pinyin.toPinyin(sortDeptDtoList.get(0).getDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0)!='\0') {
                lastFirstChar = Pinyin.toPinyin(sortDeptDtoList.get(0).getDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0);
                sectionIndices.add(0);
            }
            // A row starts a new section when its pinyin initial differs from the last recorded
            // one. Rows that are null or have a blank name are skipped and never start a section.
            // For initials N, N, W at rows 0 to 2 the result is [0, 2].
            for (int i = 1; i < sortDeptDtoList.size(); i++) {
                if (lastFirstChar!='\0' && sortDeptDtoList.get(i)!=null && sortDeptDtoList.get(i).getDeptName()!=null && !TextUtils.isEmpty(sortDeptDtoList.get(i).getDeptName().replace("\\s*","")) &&
                        sortDeptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)!='\0' && Pinyin.toPinyin(sortDeptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)).charAt(0)!='\0' && Pinyin.toPinyin(sortDeptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)).charAt(0) != lastFirstChar) {
                    lastFirstChar = Pinyin.toPinyin(sortDeptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0);
                    sectionIndices.add(i);
                }
            }
            // Unboxes into the int[] that the fields and getSectionLetters use.
            int[] sections = new int[sectionIndices.size()];
            for (int i = 0; i < sectionIndices.size(); i++) {
                sections[i] = sectionIndices.get(i);
            }
            return sections;
        }else {
            // A null or empty list gives null, and getSectionLetters then returns null as well.
            return null;
        }
    }

    /**
     * Initial letter of each section.
     */
    private Character[] getSectionLetters() {
        // Takes the upper-cased first letter of the pinyin of the name's first character at each
        // section start.
        if (sectionIndices != null && sectionIndices.length != 0) {
            Character[] letters = new Character[sectionIndices.length];
            for (int i = 0; i < sectionIndices.length; i++) {
                letters[i] = Pinyin.toPinyin(sortDeptDtoList.get(sectionIndices[i]).getDeptName().charAt(0)).toUpperCase().charAt(0);
            }
            return letters;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing.
        return (sortDeptDtoList!=null && sortDeptDtoList.size()>0)? sortDeptDtoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sortDeptDtoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NXSelectAllDeptAdapter.ViewHolder holder = null;
        // Inflates item_comdept only for a new row and binds the holder with ViewUtils.inject.
        // Recycled rows get their holder back from the view tag.
        if (view == null) {
            holder = new NXSelectAllDeptAdapter.ViewHolder();
            view = inflater.inflate(R.layout.item_comdept, null, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (NXSelectAllDeptAdapter.ViewHolder) view.getTag();
        }
        // The notice view is always hidden in this adapter.
        holder.tvNotcie.setVisibility(View.GONE);
        if(sortDeptDtoList != null) {
            setText(holder.tvDeptName, sortDeptDtoList.get(position).getDeptName());
        }
        return view;
    }

    /**
     * A null or empty content leaves the TextView unchanged, so a recycled row keeps the text it
     * last showed.
     */
    private void setText(TextView tv, String content) {
        if(!TextUtils.isEmpty(content)) {
            tv.setText(content);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        NXSelectAllDeptAdapter.HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new NXSelectAllDeptAdapter.HeaderViewHolder();
            convertView = inflater.inflate(R.layout.listview_header, null, false);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (NXSelectAllDeptAdapter.HeaderViewHolder) convertView.getTag();
        }

        // Header rows reuse the listview_header layout, with the same holder-in-tag recycling as
        // getView.
        SortDeptDto dto = sortDeptDtoList.get(position);
        logUtils.d(TAG, (dto != null ? dto.getDeptName() : null) + " : 科室科室");

        // set header text as first pinyin letter of the name
        String headerText = "";
        // A null entry or an empty name gives an empty header text.
        if (dto != null && !TextUtils.isEmpty(dto.getDeptName())) {
            char headerChar = Pinyin.toPinyin(dto.getDeptName().charAt(0)).toUpperCase().charAt(0);
            headerText = "" + headerChar;
        }

        holder.tvheader.setText(headerText);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the upper-case pinyin initial, so rows sharing an
        // initial share one header; initial A gives id 65. A null list, empty list, null entry or
        // empty name gives -1.
        return (sortDeptDtoList!=null && sortDeptDtoList.size()>0 && sortDeptDtoList.get(position)!=null && !TextUtils.isEmpty(sortDeptDtoList.get(position).getDeptName()) && sortDeptDtoList.get(position).getDeptName().charAt(0)!='\0' && Pinyin.toPinyin(sortDeptDtoList.get(position).getDeptName().charAt(0)).toUpperCase().charAt(0)!='\0') ? Pinyin.toPinyin(sortDeptDtoList.get(position).getDeptName().charAt(0)).toUpperCase().charAt(0) : -1L;
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan that treats section as a char code: it compares it with the
        // upper-cased first sort letter, so section 66 finds the first row sorted under B. If no
        // row matches, it returns -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = sortDeptDtoList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, not an index into getSections; sort
        // letters "#" give 35.
        return sortDeptDtoList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // This can be null when the list was empty at construction, and is an empty array after
        // clear().
        return sectionLetters;
    }

    /**
     * The list itself is kept; only the section data is dropped until restore() rebuilds it.
     */
    public void clear() {
        sectionIndices = new int[0];
        sectionLetters = new Character[0];
        notifyDataSetChanged();
    }

    /**
     * Recomputes sections from the list as it is now, without sorting it again.
     */
    public void restore() {
        sectionIndices = getSectionIndices();
        sectionLetters = getSectionLetters();
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ViewUtils.inject from the ids in item_comdept.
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
