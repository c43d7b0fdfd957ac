/*
 * Turns one doctor's schedule response into a doctor name plus seven display strings, one per
 * column of a seven-day table. The constructor walks the schedule's detail entries and asks
 * ScheduleInfo for the position of each entry's date in the shared date list. It then stores that
 * entry's summary, reformatted by getSummary, in the matching day field. Entries whose date is not
 * in the list are dropped. An exception anywhere in the constructor stops the loop and leaves the
 * remaining day fields null.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import android.content.Context;
import android.text.TextUtils;

import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarData;
import com.telralor.api1.tf.resp.ScheduleDetailDto;
import com.telralor.api1.tf.resp.ScheduleDto;

import java.util.ArrayList;
import java.util.List;

public class NXDoctorScheduleInfo {
	
	private String doctorName;
	private String firstDay;
	private String secondDay;
	private String thirdDay;
	private String fourthDay;
	private String fifthDay;
	private String sixthDay;
	private String seventhDay;
	private ScheduleDto scheduleList;
	/**
	 * Caller-supplied date list; position i in it selects the day field (0 is firstDay, 6 is
	 * seventhDay), so its order must match the table's column order.
	 */
	ArrayList<NXHorizontalCalendarData> dateList;
	
	public NXDoctorScheduleInfo(Context context,ScheduleDto scheduleList,ArrayList<NXHorizontalCalendarData> dateList) {
		try {
			this.dateList = dateList;
			this.scheduleList = scheduleList;
			// A null schedule leaves the name and all seven days null.
			if (scheduleList!=null) {
				doctorName = scheduleList.getOperatorName();
				List<ScheduleDetailDto> detailList = scheduleList.getDetails();
				// A null details list makes this loop throw a NullPointerException, which the
				// outer catch absorbs, so every day stays null.
				for (ScheduleDetailDto dto : detailList) {
					if (!TextUtils.isEmpty(dto.getSchDate())) {
						// A date that is not in the list gives -1 and falls to default, so it is
						// discarded. If two details share a date, the later one overwrites the
						// earlier. For example, a detail whose date equals the third list entry's
						// string gives index 2 and fills thirdDay.
						switch (ScheduleInfo(dto.getSchDate(),context)) {
						case 0:
							firstDay = getSummary(dto.getSchSummary());
							break;
						case 1:
							secondDay = getSummary(dto.getSchSummary());
							break;
						case 2:
							thirdDay = getSummary(dto.getSchSummary());
							break;
						case 3:
							fourthDay = getSummary(dto.getSchSummary());
							break;
						case 4:
							fifthDay = getSummary(dto.getSchSummary());
							break;
						case 5:
							sixthDay = getSummary(dto.getSchSummary());
							break;
						case 6:
							seventhDay = getSummary(dto.getSchSummary());
							break;
						default:
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	public String getSixthDay() {
		return sixthDay;
	}

	public void setSixthDay(String sixthDay) {
		this.sixthDay = sixthDay;
	}

	public String getSeventhDay() {
		return seventhDay;
	}

	public void setSeventhDay(String seventhDay) {
		this.seventhDay = seventhDay;
	}

	public String getFifthDay() {
		return fifthDay;
	}

	public void setFifthDay(String fifthDay) {
		this.fifthDay = fifthDay;
	}

	public String getFourthDay() {
		return fourthDay;
	}

	public void setFourthDay(String fourthDay) {
		this.fourthDay = fourthDay;
	}

	public String getThirdDay() {
		return thirdDay;
	}

	public void setThirdDay(String thirdDay) {
		this.thirdDay = thirdDay;
	}

	public String getSecondDay() {
		return secondDay;
	}

	public void setSecondDay(String secondDay) {
		this.secondDay = secondDay;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getFirstDay() {
		return firstDay;
	}

	public void setFirstDay(String firstDay) {
		this.firstDay = firstDay;
	}

	/**
	 * @param date 通过时间来判断放在哪一天
	 */
	private int ScheduleInfo(String date,Context context) {
		// Stays -1 when nothing matches, and also when dateList is null, because size() then
		// throws and the catch returns this default.
		int pos = -1;
		try {
			for (int i = 0; i < dateList.size(); i++) {
				String day = dateList.get(i).getDataYYYYMMddString(context);
				// Matching is exact string equality against each entry's getDataYYYYMMddString
				// output, so the server date must use that same text form.
				if(date.equals(day)){
					pos = i;
					// Stops at the first match, so a duplicate date in the list always maps to its
					// lower index.
					break;
				}
			}
		} catch (Exception e) {
		}
		return pos;
	}
	
	@Override
	public String toString() {
		// Java string concatenation prints any null field as the text "null".
		return doctorName+firstDay+secondDay+thirdDay+fourthDay+fifthDay+sixthDay+seventhDay;
	}
	/**
	 * @param Summary 预约信息字符串 每个信息用&隔开
	 */
	private String getSummary(String Summary) {
		try {
			if (!TextUtils.isEmpty(Summary)) {
				// Pieces are joined with newlines, and empty pieces are skipped. "A&&B" yields
				// "A\nB". "&A" yields "\nA" because only index 0 omits the separator. String.split
				// also drops trailing empty pieces.
				String[] s = Summary.split("&");
				String s1 = new String();
				for (int i = 0; i < s.length; i++) {
					if (!TextUtils.isEmpty(s[i])) {
						if (i == 0) {
							s1 = s1 + s[i];
						}else {
							s1 = s1 + "\n" + s[i];
						}
					}
				}
				return s1;
			} else {
				// A null or empty summary returns null, which clears any earlier value set for the
				// same day.
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
