/*
 * Binds a list of package items to rows that show each item's name, price and quantity. Row views
 * are recycled through a ViewHolder stored in the view's tag, and a null list counts as empty.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.PhysicalPackageDetailDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

/**
 * 体检项目列表适配器
 */
public class NXExamProjectAdapter extends BaseAdapter {

	private static final String TAG = "NXExamRecommendAdapter";
	private static LogUtils logUtils = LogUtils.getLog();
	private LayoutInflater inflater = null;
	private Context cxt;
	private List<PhysicalPackageDetailDto> list;
	private BitmapUtils bitmapUtils;

	public NXExamProjectAdapter(Context context,
			List<PhysicalPackageDetailDto> list) {
		cxt = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list = list;

		bitmapUtils = new BitmapUtils(cxt);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never called for it.
		return list == null ? 0 : list.size();
	}

	@Override
	public PhysicalPackageDetailDto getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		PhysicalPackageDetailDto dto = getItem(position);
		// A row is inflated only when there is no view to recycle; its holder fields are injected
		// once and kept in the tag, so recycled rows reuse the holder without calling findViewById
		// again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_exam_project, null);

			holder = new ViewHolder();
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is cleared when its value is empty, so a recycled row never keeps the text
		// of the item it showed before.
		if (!TextUtils.isEmpty(dto.getItemName())) {
			holder.tvExamProject.setText(dto.getItemName());
		} else {
			holder.tvExamProject.setText("");
		}
		if (!TextUtils.isEmpty(dto.getItemPrice())) {
			// The price gets a "¥ " prefix, so "120" is shown as "¥ 120".
			holder.tvExamPrice.setText("¥ " + dto.getItemPrice());
		} else {
			holder.tvExamPrice.setText("");
		}
		if (!TextUtils.isEmpty(dto.getItemQty())) {
			holder.tvExamNum.setText(dto.getItemQty());
		} else {
			holder.tvExamNum.setText("");
		}
		return convertView;
	}

	/**
	 * ViewUtils.inject fills these fields from their annotated view ids when a new row is
	 * inflated.
	 */
	public static class ViewHolder {
		@ViewInject(R.id.tv_exam_project)
		private TextView tvExamProject;
		@ViewInject(R.id.tv_exam_price)
		private TextView tvExamPrice;
		@ViewInject(R.id.tv_exam_num)
		private TextView tvExamNum;
	}
}
