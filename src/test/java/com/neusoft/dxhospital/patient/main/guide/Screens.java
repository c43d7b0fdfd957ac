package com.neusoft.dxhospital.patient.main.guide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.models.MenuItem;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the hospital-information tests: the home page's menu grid, a tap on a text shown. */
public final class Screens {
    private Screens() {
    }

    /** The titles of the home page's menu, in the order shown. */
    public static List<String> menu(NXHomeActivity home) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) l.add(((MenuItem) grid.getAdapter().getItem(i)).getMenuName());
        return l;
    }

    public static void tapMenu(NXHomeActivity home, String title) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        int i = menu(home).indexOf(title);
        if (i < 0) fail("no menu entry " + title + " in " + menu(home));
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, leaving out the permission requests the API class makes. */
    public static Intent nextStarted(Activity a) {
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Clicks what shows the text under root: a row of a list, else the nearest clickable view (a sheet's button). */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no view shows " + text);
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int i = list.getPositionForView(c);
                list.performItemClick(c, i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
