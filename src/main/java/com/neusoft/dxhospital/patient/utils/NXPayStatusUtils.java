/*
 * Turns a pay status code sent by the server as a string into a localized label, read through the
 * Context given at construction. Codes 0 to 13 and 101 to 105 each pick a string resource; other
 * values fall back to the unknown label.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;

import com.neusoft.dxhospital.patient.R;

/**
 * @Package com.neusoft.dxhospital.patient.utils
 */
public class NXPayStatusUtils {

    /**
     * Used for every label lookup, so it must be non-null before displayedStatus is called.
     */
    private Context mContext = null;

    /**
     * The context is kept for the object's whole lifetime.
     */
    public NXPayStatusUtils(Context context) {
        mContext = context;
    }

    public String displayedStatus(String serverPayStatus) {
        String displayedPayStatus;
        int payStatus = -1;
        try {
            // Integer.parseInt throws NumberFormatException for null, empty, padded or non-numeric
            // input and for values beyond int range; all of these return the unknown label at
            // once.
            payStatus = Integer.parseInt(serverPayStatus);
        } catch (NumberFormatException numberFormatException) {
            return mContext.getString(R.string.unknown_status);
        }
        // Codes are matched exactly; e.g. "2" gives status_paid, while "14" or "100" fall to the
        // default.
        switch (payStatus) {
            case 0:
                displayedPayStatus = mContext.getString(R.string.status_unpaid);
                break;
            case 1:
                displayedPayStatus = mContext.getString(R.string.status_on_handle);
                break;
            case 2:
                displayedPayStatus = mContext.getString(R.string.status_paid);
                break;
            case 3:
                displayedPayStatus = mContext.getString(R.string.status_refund_on_handle);
                break;
            case 4:
                displayedPayStatus = mContext.getString(R.string.status_refunded);
                break;
            case 5:
                displayedPayStatus = mContext.getString(R.string.status_cancelled);
                break;
            // Code 6 shares the unknown label with the default branch.
            case 6:
                displayedPayStatus = mContext.getString(R.string.unknown_status);
                break;
            case 7:
                displayedPayStatus = mContext.getString(R.string.status_failure);
                break;
            case 8:
                displayedPayStatus = mContext.getString(R.string.status_refund_failure);
                break;
            case 9:
                displayedPayStatus = mContext.getString(R.string.exception_manual_handle_needed);
                break;
            case 10:
                displayedPayStatus = mContext.getString(R.string.refund_exception_manual_handle_needed);
                break;
            case 11:
                displayedPayStatus = mContext.getString(R.string.deal_closed);
                break;
            case 12:
                displayedPayStatus = mContext.getString(R.string.refund_existing);
                break;
            case 13:
                displayedPayStatus = mContext.getString(R.string.book_success);
                break;
            // Codes 101 to 105 form a second range, separate from 0 to 13.
            case 101: // 已挂号
                displayedPayStatus = mContext.getString(R.string.registered);
                break;
            case 102:
                displayedPayStatus = mContext.getString(R.string.waiting_for_treatment);
                break;
            case 103:
                displayedPayStatus = mContext.getString(R.string.treating);
                break;
            case 104:
                displayedPayStatus = mContext.getString(R.string.waiting_for_report);
                break;
            case 105:
                displayedPayStatus = mContext.getString(R.string.treatment_finished);
                break;
            // Any number not listed, negatives included, lands here.
            default:
                displayedPayStatus = mContext.getString(R.string.unknown_status);
                break;
        }
        return displayedPayStatus;
    }
}
