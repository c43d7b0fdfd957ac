/*
 * Sorts the given department list in place by its sort-letter string, with "#" entries first, and
 * then splits the sorted rows into sections wherever the upper-cased first pinyin letter of the
 * department name changes. The constructor computes the section start positions and then their
 * letters, in that order, because the letters are read from the rows at those positions. Rows show
 * only the department name. Sticky headers and header ids are recomputed per row from the name,
 * while the SectionIndexer lookups read the sort-letter string instead. clear empties the section
 * arrays and restore rebuilds them from the current list, each followed by a refresh.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortDeptDto;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 挂号选择科室
 */
public class NXSelectDepartmentAdapter extends BaseAdapter implements
        StickyListHeadersAdapter, SectionIndexer {
    private final static String TAG = "NXSelectDepartmentAdapter";
    private LogUtils logUtils = LogUtils.getLog();
    private LayoutInflater inflater;
    /**
     * Start position of each section in the sorted list, ascending; null when the list is null or
     * empty.
     */
    private int[] sectionIndices;
    /**
     * Parallel to sectionIndices: the header letter of the row at each start position.
     */
    private Character[] sectionLetters;
	private List <SortDeptDto> deptDtoList;

    public NXSelectDepartmentAdapter(Context context,List<SortDeptDto> deptDtoList) {
        // 科室数据
		this.deptDtoList = deptDtoList;
        inflater = LayoutInflater.from(context);
        
 			if(null !=deptDtoList && deptDtoList.size() > 0)
 			{
				// The sort reorders the caller's own list object, so the caller sees the new order
				// too; getSortLetters must be non-null on every item because equals is called on
				// it.
				Collections.sort(deptDtoList,
                        new Comparator<SortDeptDto>() {
                            @Override
                            public int compare(SortDeptDto lhs, SortDeptDto rhs) {
                            	// A "#" item ranks below any other item, so such items end up at
                            	// the top; two "#" items compare equal and keep their relative
                            	// order because Collections.sort is stable. Other pairs use
                            	// String.compareTo, so "B" comes before "K".
                            	if (lhs.getSortLetters().equals("#"))
                        		{
                            		return rhs.getSortLetters().equals("#") ? 0 : -1;
                            	}
                            	else if (rhs.getSortLetters().equals("#"))
                            	{
                            		return 1;
                            	}
                            	else
                            	{
                                return lhs.getSortLetters().compareTo(
                                        rhs.getSortLetters());
                            	}
                            }
                        });
 			}
        // Must run before getSectionLetters, which reads rows through sectionIndices.
        sectionIndices = getSectionIndices();
        sectionLetters = getSectionLetters();
    }

    /**
     * Walks the sorted rows once and records the index of each row whose pinyin initial differs
     * from the current section's letter; for initials E, E, K, K, N this gives [0, 2, 4]. Returns
     * null for a null or empty list.
     */
    private int[] getSectionIndices() {
			ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
			if(null !=deptDtoList && deptDtoList.size() > 0)
			{
				
				// Stays '\0' if the first row has no usable name, and then the loop below skips
				// every row, so the result is an empty array rather than null.
				char lastFirstChar = '\0';
                if(deptDtoList.get(0).getDeptName()==null||deptDtoList.get(0).getDeptName().charAt(0)=='\0'||(Pinyin.toPinyin(deptDtoList.get(0).getDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0))=='\0'){
				 }
				else{
				lastFirstChar= Pinyin.toPinyin(deptDtoList.get(0).getDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0);
				sectionIndices.add(0);
				}
			for (int i = 1; i < deptDtoList.size(); i++) {
					if(lastFirstChar=='\0')
					{
						continue;
					}
					// Rows with a null item or a null or empty name are skipped and never start a
					// section, so they fall into the section before them.
					if (deptDtoList.get (i) != null && deptDtoList.get (i).getDeptName() != null && !TextUtils.isEmpty (deptDtoList.get (i).getDeptName().replace("\\s*","")))
					{
						if (deptDtoList.get (i).getDeptName().replace("\\s*","").charAt(0)!='\0'&& Pinyin.toPinyin (deptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)).charAt(0)!='\0'&&Pinyin.toPinyin (deptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)).charAt(0) != lastFirstChar)
						{
                    // The upper-cased letter is stored, and the following rows are compared
                    // against it.
                    lastFirstChar = Pinyin.toPinyin (deptDtoList.get(i).getDeptName().replace("\\s*","").charAt(0)).toUpperCase().charAt(0);
                    sectionIndices.add(i);
                			}
					}
			}
			int[] sections = new int[sectionIndices.size()];
			for (int i = 0; i < sectionIndices.size(); i++) {
					sections[i] = sectionIndices.get(i);
			}
            return sections;
			} else
			{
				return null;
			}

        }

    /**
     * Gives one letter per section, the upper-cased first pinyin character of the name at that
     * section's start; returns null when there are no sections, which also makes getSections
     * return null.
     */
    private Character[] getSectionLetters() {
			if (sectionIndices == null || sectionIndices.length == 0) { return null; }

		Character[] letters = new Character[sectionIndices.length];
			for (int i = 0; i < sectionIndices.length; i++) {
			letters [i] = Pinyin.toPinyin (deptDtoList.get(sectionIndices[i]).getDeptName().charAt(0)).toUpperCase().charAt(0);
			}
        return letters;
    }

	@Override
	public int getCount() {
		return null != deptDtoList && deptDtoList.size() > 0 ? deptDtoList
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return deptDtoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_comdept, null, false);
			ViewUtils.inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The notice view is hidden on every row, whether the view is new or recycled.
		viewHolder.tvNotcie.setVisibility(View.GONE);

		if (null != deptDtoList) {
			setText(viewHolder.tvDeptName, deptDtoList.get(position)
					.getDeptName());
		}

		return convertView;
	}

	/**
	 * Leaves the view's existing text untouched for a null or empty string.
	 */
	private void setText(TextView tv, String text) {
          if (!TextUtils.isEmpty(text)) {
              tv.setText(text);
          }
	}

	private class ViewHolder {
		// 科室名称
		@ViewInject(R.id.tv_dept_name)
		TextView tvDeptName;
		// 提示
		@ViewInject(R.id.notice)
		TextView tvNotcie;
	}

	/**
	 * The header letter is recomputed from the row's name. A null or empty name shows an empty
	 * header here, whereas getHeaderId falls back to -1.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new HeaderViewHolder ();
			convertView = inflater.inflate (R.layout.listview_header, null, false);
			ViewUtils.inject (viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HeaderViewHolder) convertView.getTag();
		}
		logUtils.d(TAG, deptDtoList.get(position).getDeptName() + " : 科室科室");
		String name = deptDtoList.get(position).getDeptName();
		viewHolder.tvheader.setText(TextUtils.isEmpty(name) ? ""
                : "" + Pinyin.toPinyin (name.charAt(0)).toUpperCase().charAt(0));

		return convertView;
	}

    @Override
	public long getHeaderId(int position) {
		// Returns the upper-cased pinyin initial as its char code, so consecutive rows with the
		// same initial share one header; an initial of K gives 75. A null list, a null item or a
		// null or empty name gives -1.
		return null != deptDtoList
				&& deptDtoList.size() > 0
				&& null != deptDtoList.get(position)
				&& !TextUtils.isEmpty (deptDtoList.get(position).getDeptName())
				&& deptDtoList.get(position).getDeptName().charAt(0)!='\0'
				&& (Pinyin.toPinyin (deptDtoList.get(position)
						.getDeptName().charAt(0)).toUpperCase().charAt(0))!='\0' ? (Pinyin.toPinyin (deptDtoList
                .get(position).getDeptName().charAt(0)).toUpperCase().charAt(0)) : -1;
	}

	private class HeaderViewHolder {
		@ViewInject(R.id.tv_header)
		TextView tvheader;
	}

	 @Override
	    public int getPositionForSection(int section) {
	    	for (int i = 0; i < getCount(); i++) {
			String sortStr = deptDtoList.get (i).getSortLetters();
	            char firstChar = sortStr.toUpperCase().charAt(0);
	            if (firstChar == section) {
	                return i;
	            }
	        }
	         
	        return -1;
	    }

	    @Override
	    public int getSectionForPosition(int position) {
	    	 // Returns the char code of the first sort-letter character, not upper-cased, rather
	    	 // than an index into getSections.
	    	 return deptDtoList.get (position).getSortLetters().charAt(0);
	    }

	    @Override
	    public Object[] getSections() {
	        // May be null or an empty array, after construction with no sections or after clear.
	        return sectionLetters;
	    }

    /**
     * Only the section arrays are emptied; the row list stays, so getCount, the rows and the
     * per-row header ids are unchanged.
     */
    public void clear() {
        sectionIndices = new int[0];
        sectionLetters = new Character[0];
        notifyDataSetChanged();
    }

    /**
     * Recomputes the sections from the list as it is now, without sorting it again; indices come
     * before letters for the same reason as in the constructor.
     */
    public void restore() {
        sectionIndices = getSectionIndices();
        sectionLetters = getSectionLetters();
        notifyDataSetChanged();
    }
}
