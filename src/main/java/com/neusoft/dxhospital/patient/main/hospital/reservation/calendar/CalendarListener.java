package com.neusoft.dxhospital.patient.main.hospital.reservation.calendar;

import android.view.View;

import java.util.Date;

/**
 * Told by the calendar fragment when the user picks a day or pages to another month (1-12);
 * reacting to the paging is optional.
 */
public abstract class CalendarListener {

    /**
     * date is midnight of the tapped day; view is the tapped cell.
     */
    public abstract void onSelectDate(Date date, View view);

    public void onChangeMonth(int month, int year) {
    }
}
