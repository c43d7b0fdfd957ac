package com.neusoft.dxhospital.patient.main.user.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 70-72: help FAQs, help search, feedback. */
public class NXHelpActivityTest extends AppTest {
    /** Job 70: the personal centre's help row opens the FAQ categories; a category shows its questions and answers. */
    @Test
    public void faqCategoriesOpenTheirQuestions() {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.help_rl);
        final NXHelpActivity help = open(home, NXHelpActivity.class);
        final ListView lv = (ListView) help.findViewById(R.id.lv);
        waitUntil("FAQ categories", () -> texts(lv).contains("就诊卡"));
        assertTrue(texts(lv).containsAll(java.util.Arrays.asList("预约挂号", "就诊卡", "报告查询")));
        // Position 1 is the second category, 就诊卡; the item opens by position, not by text.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        NXHelpItemActivity item = open(help, NXHelpItemActivity.class);
        assertEquals("就诊卡", text(item, R.id.normal_action_bar_title));
        View list = item.findViewById(R.id.lv);
        assertTrue(texts(list).contains("没有就诊卡怎么办？"));
        assertTrue(texts(list).contains("在就诊人管理中点击“申请就诊卡”，系统会为您生成电子就诊卡。"));
    }

    /** Job 71: typing a word searches the FAQs on the server; each match of it is highlighted. */
    @Test
    public void searchShowsMatchesWithTheQueryHighlighted() {
        NXHelpActivity help = Robolectric.buildActivity(NXHelpActivity.class).setup().get();
        click(help, R.id.search_layout);
        NXHelpSearchActivity search = open(help, NXHelpSearchActivity.class);
        final ListView lv = (ListView) search.findViewById(R.id.lv);
        type(search, R.id.search_text, "预约");
        // Sleeping blocks the test thread, so the main looper does not run while the wall-clock
        // second passes.
        pause(); // the screen searches once typing has paused for a second (of the wall clock)
        waitUntil("search results", () -> texts(lv).contains("如何取消预约？"));
        // the question and answer of each entry with the word, from every category
        assertEquals(java.util.Arrays.asList("如何取消预约？", "在“我的预约”中打开预约详情，点击“取消预约”即可，已支付的挂号费原路退回。",
                "预约后多久需要支付？", "请在预约成功后30分钟内完成支付，超时系统自动取消。"), texts(lv));
        Spanned answer = (Spanned) ((TextView) lv.getChildAt(0).findViewById(R.id.value2)).getText();
        ForegroundColorSpan[] spans = answer.getSpans(0, answer.length(), ForegroundColorSpan.class);
        // The first answer holds 预约 three times (我的预约, 预约详情, 取消预约), and each occurrence gets its
        // own span.
        assertEquals(3, spans.length);
        for (ForegroundColorSpan span : spans) assertEquals("预约", answer.subSequence(answer.getSpanStart(span), answer.getSpanEnd(span)).toString());
    }

    /** Job 71 checks: a word nothing holds empties the list; an emptied box clears it without asking the server. */
    @Test
    public void searchWithNoMatchOrEmptyTextShowsNothing() {
        NXHelpSearchActivity search = Robolectric.buildActivity(NXHelpSearchActivity.class).setup().get();
        final ListView lv = (ListView) search.findViewById(R.id.lv);
        type(search, R.id.search_text, "支付");
        pause();
        // Each row holds one question and its answer, so two rows means two matching entries.
        waitUntil("search results", () -> lv.getChildCount() == 2);
        type(search, R.id.search_text, "不存在的词");
        pause();
        waitUntil("empty result", () -> lv.getChildCount() == 0);
        type(search, R.id.search_text, "报告");
        pause();
        waitUntil("search results", () -> lv.getChildCount() == 1);
        // Emptying the box must clear the list; waiting past the one-second delay shows that no
        // late search refills it.
        type(search, R.id.search_text, "");
        pause();
        settle(1100);
        assertEquals(0, lv.getChildCount());
    }

    /** Job 72: a signed-in user sends feedback from the help screen's footer; the history tab shows it as the server keeps it. */
    @Test
    public void feedbackIsSentAndShownInTheHistory() {
        signedInAccount("secret123");
        NXHelpActivity help = Robolectric.buildActivity(NXHelpActivity.class).setup().get();
        click(help, R.id.bottom);
        final NXHelpAskBackActivity ask = open(help, NXHelpAskBackActivity.class);
        // Send stays disabled until text is typed; the grid pick at position 2 selects a category.
        assertFalse(ask.findViewById(R.id.btn).isEnabled());
        GridView grid = (GridView) ask.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        type(ask, R.id.edittext, "挂号后没有收到短信");
        assertTrue(ask.findViewById(R.id.btn).isEnabled());
        click(ask, R.id.btn);
        waitUntil("feedback sent", () -> ask.getString(R.string.feedback_success).equals(toast()));
        final View history = ask.findViewById(R.id.layout2);
        assertEquals(View.VISIBLE, history.getVisibility());
        waitUntil("history", () -> texts(history).contains("挂号后没有收到短信"));
        // The history shows the date the feedback was received, taken as today.
        String today = day(0, "yyyy-MM-dd");
        // A history row reads text, date, then status; new feedback is 待处理.
        assertEquals(java.util.Arrays.asList("挂号后没有收到短信", today, "待处理"), texts(history));
    }

    /**
     * Job 72 checks: the footer asks a signed-out user to sign in; blank text is refused by the server (its message
     * shown, the ask tab stays); opened from a message the screen starts on the history, empty for a new account.
     */
    @Test
    public void feedbackNeedsSignInAndText() {
        // Clearing the cache signs the user out, so the footer opens the login screen instead.
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXHelpActivity help = Robolectric.buildActivity(NXHelpActivity.class).setup().get();
        click(help, R.id.bottom);
        open(help, NXLoginActivity.class);

        signedInAccount("secret123");
        final NXHelpAskBackActivity ask = Robolectric.buildActivity(NXHelpAskBackActivity.class).setup().get();
        // Whitespace-only text still enables Send; the refusal comes from the server, and the ask
        // tab stays visible.
        type(ask, R.id.edittext, "   ");
        click(ask, R.id.btn);
        waitUntil("server refusal", () -> "请输入反馈内容".equals(toast()));
        assertEquals(View.VISIBLE, ask.findViewById(R.id.layout).getVisibility());

        // The fromMessage extra makes the screen open on the history tab.
        Intent fromMessage = new Intent(RuntimeEnvironment.getApplication(), NXHelpAskBackActivity.class).putExtra("fromMessage", true);
        NXHelpAskBackActivity history = Robolectric.buildActivity(NXHelpAskBackActivity.class, fromMessage).setup().get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.layout2).getVisibility());
        settle(1000);
        // getCount counts adapter items, not laid-out rows, so 0 means the server returned no
        // history.
        assertEquals(0, ((ListView) history.findViewById(R.id.lv)).getCount());
    }

    /** Lets a second of wall-clock time pass with the main looper standing still. */
    private static void pause() {
        try {
            // 1100 ms is longer than the one-second typing delay the search screen waits for.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure, because the pause cannot be trusted once it is
            // cut short.
            throw new AssertionError(e);
        }
    }
}
