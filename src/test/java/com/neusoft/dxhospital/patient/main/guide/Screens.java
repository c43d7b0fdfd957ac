package com.neusoft.dxhospital.patient.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.models.MenuItem;

import org.robolectric.Robolectric;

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

    /** The texts of every row of a list (ListView or RecyclerView), rows off the small test screen included. */
    public static List<String> rows(View list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < count(list); i++) collect(row(list, i), l);
        return l;
    }

    /**
     * The screen the activity started last, created and resumed as Android would; like AppTest.open, but past
     * the permission requests (the API class asks for the phone state from the first screen that creates it).
     */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks what shows the text under root: a row of a list (scrolled to if need be), else the nearest clickable view. */
    public static void tapText(View root, String text) {
        if (root instanceof AdapterView || root instanceof RecyclerView) {
            for (int i = 0; i < count(root); i++) {
                View row = row(root, i);
                if (find(row, text) == null) continue;
                if (root instanceof AdapterView) {
                    ((AdapterView<?>) root).performItemClick(row, i, ((AdapterView<?>) root).getItemIdAtPosition(i));
                } else {
                    click(find(row, text));
                }
                return;
            }
            fail("no row shows " + text);
        }
        View v = find(root, text);
        if (v == null) fail("no view shows " + text);
        click(v);
    }

    private static void click(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof AdapterView) {   // a row of a list inside some other view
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

    private static int count(View list) {
        if (list instanceof AdapterView) return ((AdapterView<?>) list).getAdapter() == null ? 0 : ((AdapterView<?>) list).getAdapter().getCount();
        return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Row i of the list as its adapter makes it; a RecyclerView is scrolled to it and laid out. */
    private static View row(View list, int i) {
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            return a.getAdapter().getView(i, null, a);
        }
        RecyclerView r = (RecyclerView) list;
        r.scrollToPosition(i);
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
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
