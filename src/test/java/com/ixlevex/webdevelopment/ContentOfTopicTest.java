/*
 * Robolectric tests for ContentOfTopic, the screen that shows one tutorial or interview page in a
 * WebView. Once a page finishes loading, the screen has the page's script pass its text to a Java
 * bridge registered as INTERFACE. Share and copy then send that text after the store link.
 * Interview pages instead get a menu that switches between the HTML and CSS answer pages and has
 * no share item.
 */
package com.ixlevex.webdevelopment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.ixlevex.webdevelopment.model.TutorialBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentOfTopicTest {
    /**
     * Asset folder holding the interview answer pages; the tests compare loaded URLs against it.
     */
    private static final String INTERVIEW = "file:///android_asset/interview_Q_A/";

    private static ContentOfTopic open(Intent intent) {
        return Robolectric.buildActivity(ContentOfTopic.class, intent).setup().get();
    }

    private static String loaded(ContentOfTopic page) {
        // Returns the last URL loaded into the content WebView. javascript: URLs count as loads
        // too, which is how the test sees the bridge call.
        return shadowOf((WebView) page.findViewById(R.id.showTutorialContent)).getLastLoadedUrl();
    }

    @Test
    public void topicPageSharesAndCopiesTheTextTheBridgeMirrorsAfterTheStoreLink() {
        TutorialBean bean = new TutorialBean();
        bean.setTitle("1. Tables");
        bean.setFilePath("file:///android_asset/html_tags/tables.html");
        ContentOfTopic page = open(new Intent().putExtra("bean", bean));
        assertEquals("1. Tables", page.getSupportActionBar().getTitle());
        assertEquals(bean.getFilePath(), loaded(page));

        WebView web = page.findViewById(R.id.showTutorialContent);
        // Robolectric does not finish page loads by itself, so the test calls the client's
        // onPageFinished directly to trigger the script that calls the bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, bean.getFilePath());
        assertTrue(loaded(page).startsWith("javascript:window.INTERFACE.processContent("));
        ((ContentOfTopic.MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("INTERFACE")).processContent("Tables\nRows");
        // The bridge method is called here the way the page script would call it. Idling the main
        // looper lets any work it posted run before the menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the shared and the copied text are the store link, a blank line, then the text the
        // bridge received.
        String expected = "https://play.google.com/store/apps/details?id=com.ixlevex.webdevelopment\n\nTables\nRows";
        shadowOf(page).clickMenuItem(R.id.btnsharecontent);
        assertEquals(expected, shadowOf(page).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(page).clickMenuItem(R.id.btncopycontent);
        assertEquals(expected, page.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        // Pressing back on a topic page closes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void interviewOpensOnHtmlAndItsMenuSwitchesBetweenThePages() {
        DashBoard home = Robolectric.buildActivity(DashBoard.class).setup().get();
        home.findViewById(R.id.crd_interview).performClick();
        ContentOfTopic page = open(shadowOf(home).getNextStartedActivity());
        assertEquals(INTERVIEW + "html_interview_q_a.html", loaded(page));
        // A PopupMenu supplies an empty Menu to inflate into. This lets the test check which items
        // the interview screen adds: the CSS switch is present and share is not.
        Menu menu = new PopupMenu(page, null).getMenu();
        page.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.btncssinterview));
        assertNull(menu.findItem(R.id.btnsharecontent));
        shadowOf(page).clickMenuItem(R.id.btncssinterview);
        assertEquals(INTERVIEW + "css_interview_q_a.html", loaded(page));
        shadowOf(page).clickMenuItem(R.id.btnhtmlinterview);
        assertEquals(INTERVIEW + "html_interview_q_a.html", loaded(page));
    }
}
