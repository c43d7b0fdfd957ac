package com.neusoft.dxhospital.patient.main.guide.satisfiedPaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;

/** Job 51: the satisfaction questionnaire from the home menu: its page in the web view (the outside site is not had here). */
public class SatisFiedPaperActivityTest extends AppTest {
    @Test
    public void questionnaireLoadsItsPageAndBackCloses() {
        SatisFiedPaperActivity paper = fromHomeMenu("满意度调查", SatisFiedPaperActivity.class);
        assertEquals("满意度调查", text(paper, R.id.tv_title_news));
        // Only the address handed to the web view is checked. Robolectric's shadow records it
        // without fetching the page.
        assertEquals("https://www.wjx.cn/jq/36655896.aspx", shadowOf((WebView) paper.findViewById(R.id.health_new_web_view)).getLastLoadedUrl());
        click(paper, R.id.layout_back_news);
        assertTrue(paper.isFinishing());
    }
}
