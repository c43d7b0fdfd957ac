/*
 * Answers queries on the contacts authority with a small set of phone rows, so a screen that picks
 * a contact can read its name and mobile number. contact() replaces the rows, registers the
 * provider and returns the URI a picker would hand back for that id. query() returns the matching
 * rows; the write methods change nothing.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The phone's contacts (their phone rows) as the contacts app's provider answers the pick screen's query. */
public class ContactsStandIn extends ContentProvider {
    /**
     * Static, so it outlives any provider instance; each contact() call clears it, leaving only
     * the latest contact.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** Registers the provider with one contact holding a mobile number; returns the picked contact's URI. */
    public static Uri contact(long id, String name, String mobile) {
        ROWS.clear();
        // Column order matches the cursor built in query: contact_id, display_name, data1 (the
        // number) and data2 (the phone type).
        ROWS.add(new Object[] {id, name, mobile, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[] {"contact_id", "display_name", "data1", "data2"});
        // A null selection returns every row. Otherwise a row is returned only when the selection
        // text is exactly contact_id=<id>, so a selection written with a ? argument yields an
        // empty cursor.
        for (Object[] r : ROWS) if (selection == null || selection.equals("contact_id=" + r[0])) c.addRow(r);
        return c;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
