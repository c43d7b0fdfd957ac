/*
 * Opens health news from the home page and switches the category tab to hospital news. It then
 * opens an article in the web screen, builds a new list and checks that the article's read count
 * went up by one. reads() finds a row by its title and parses its count text.
 */
package com.neusoft.dxhospital.patient.main.guide.healthinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 47: health news by category from the home page; opening an article counts a read on the server. */
public class NXNewsListActivityTest extends AppTest {
    @Test
    public void newsByCategoryAndAnArticleRead() {
        NXHomeActivity home = startApp();
        // The news entry is the view with id family_member_number.
        click(home, R.id.family_member_number);
        NXNewsListActivity news = open(home, NXNewsListActivity.class);
        View list = news.findViewById(R.id.rv_news_list);
        waitUntil("health news", () -> texts(list).contains("高血压患者日常饮食注意事项"));
        // Articles of the other category must not be in the first list.
        assertFalse(texts(list).contains("门诊楼自助服务区启用"));
        tap(news.findViewById(R.id.rv_type), "医院新闻");
        waitUntil("hospital news", () -> texts(list).contains("门诊楼自助服务区启用") && !texts(list).contains("高血压患者日常饮食注意事项"));
        // The count before the read, kept to compare with the new list.
        int reads = reads(list, "门诊楼自助服务区启用");

        tap(list, "门诊楼自助服务区启用");
        NXNeusoftWebActivity article = open(news, NXNeusoftWebActivity.class);
        assertEquals("资讯详情", text(article, R.id.normal_action_bar_title));
        assertEquals("about:blank", shadowOf((WebView) article.findViewById(R.id.wv_neusoft)).getLastLoadedUrl());

        // A new list activity is built, so the counts come from a fresh load rather than the open
        // list.
        NXNewsListActivity again = Robolectric.buildActivity(NXNewsListActivity.class).setup().get();
        View list2 = again.findViewById(R.id.rv_news_list);
        waitUntil("health news", () -> texts(list2).contains("高血压患者日常饮食注意事项"));
        tap(again.findViewById(R.id.rv_type), "医院新闻");
        waitUntil("the read counted", () -> texts(list2).contains("门诊楼自助服务区启用") && reads(list2, "门诊楼自助服务区启用") == reads + 1);
    }

    /** The read count the list shows on the row of that title. */
    private static int reads(View list, String title) {
        // Only the rows the list currently holds as children are searched.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                String shown = ((TextView) row.findViewById(R.id.tv_read_count)).getText().toString();
                assertTrue(shown, shown.startsWith("阅读 "));
                // The text is "阅读 " then the number; substring(3) skips those three characters, so
                // "阅读 12" gives 12.
                return Integer.parseInt(shown.substring(3));
            }
        }
        // -1 when no held row shows the title.
        return -1;
    }
}
