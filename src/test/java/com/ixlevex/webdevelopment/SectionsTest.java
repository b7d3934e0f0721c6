/*
 * Robolectric tests for the HTML and CSS section screens. Each card opens TutorialListContainer
 * with the section's title in "topicRname". The tests visit topics in separate list screens, then
 * pause and resume the section screen before reading its recent list, which by then shows those
 * visits. The HTML screen also has a colour picker; its result dialog shows the picked code and
 * can copy it.
 */
package com.ixlevex.webdevelopment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.model.TutorialBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Builds a section screen and runs it through setup with the title extra. It returns the
     * controller so a test can pause and resume the screen later.
     */
    private static <T extends Activity> ActivityController<T> section(Class<T> screen, String name) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("actionbarRname", name)).setup();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idles the main looper first so the RecyclerView has laid out its rows. The result is null
     * for a position past the last laid-out row.
     */
    private static RecyclerView.ViewHolder recent(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position);
    }

    private static List<String> recentTitles(Activity activity, int listId) {
        List<String> titles = new ArrayList<>();
        RecyclerView.ViewHolder row;
        // Collects titles from position 0 upward and stops at the first position with no view
        // holder, giving every laid-out row in order.
        for (int i = 0; (row = recent(activity, listId, i)) != null; i++) {
            titles.add(((TextView) row.itemView.findViewById(R.id.txtsubtopic)).getText().toString());
        }
        return titles;
    }

    @Test
    public void htmlCardsOpenTheirTopicLists() {
        HtmlTutorial html = section(HtmlTutorial.class, "HTML").get();
        assertEquals("HTML", html.getSupportActionBar().getTitle());
        assertEquals("Basic HTML", click(html, R.id.crd_bsic_html).getStringExtra("topicRname"));
        assertEquals("Advance HTML Tags", click(html, R.id.crd_advance_html).getStringExtra("topicRname"));
        Intent five = click(html, R.id.crd_html_five);
        assertEquals(TutorialListContainer.class.getName(), five.getComponent().getClassName());
        assertEquals("HTML 5", five.getStringExtra("topicRname"));
        assertTrue(five.getBooleanExtra("isHTML", false));
    }

    @Test
    public void cssCardsOpenTheirTopicListsInTheDarkTheme() {
        CssTutorial css = section(CssTutorial.class, "CSS").get();
        TypedValue light = new TypedValue();
        // isLightTheme resolving to 0 shows that the CSS screen uses a dark theme.
        css.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
        assertEquals("Basic CSS", click(css, R.id.crdBasicCss).getStringExtra("topicRname"));
        assertEquals("CSS Properties", click(css, R.id.crdCssProperties).getStringExtra("topicRname"));
        Intent advance = click(css, R.id.crdAdvanceCss);
        assertEquals(TutorialListContainer.class.getName(), advance.getComponent().getClassName());
        assertEquals("Advance CSS", advance.getStringExtra("topicRname"));
        assertTrue(advance.getBooleanExtra("isCSS", false));
    }

    @Test
    public void htmlRecentListShowsTheNewestFirstAndATapMovesATopicToTheTop() {
        ActivityController<HtmlTutorial> controller = section(HtmlTutorial.class, "HTML");
        // The visits happen in a separate list screen. Each tapped row is saved to the shared
        // store as a recent entry.
        TutorialListContainer list = TopicListTest.open("Basic HTML");
        TopicListTest.row(list, 0).performClick();
        TopicListTest.row(list, 1).performClick();
        // Pause and resume make the screen show the visits recorded while it was in the
        // background. Of the two taps, the later topic comes first.
        HtmlTutorial html = controller.pause().resume().get();
        assertEquals(Arrays.asList("2. Headings and Paragraphs", "1. Introduction to HTML"), recentTitles(html, R.id.rvRecentTopic));

        // Tapping the older entry opens its page and records the visit again, so after the next
        // resume that entry moves to the top.
        recent(html, R.id.rvRecentTopic, 1).itemView.performClick();
        TutorialBean opened = shadowOf(html).getNextStartedActivity().getParcelableExtra("bean");
        assertEquals("file:///android_asset/html_basic/introduction.html", opened.getFilePath());
        controller.pause().resume();
        assertEquals(Arrays.asList("1. Introduction to HTML", "2. Headings and Paragraphs"), recentTitles(html, R.id.rvRecentTopic));
    }

    @Test
    public void cssRecentListShowsOnlyCssTopics() {
        ActivityController<CssTutorial> controller = section(CssTutorial.class, "CSS");
        // One CSS topic and one HTML 5 topic are visited. Only the CSS one appears, because
        // RecentBuilder files HTML 5 topics under the HTML list.
        TopicListTest.row(TopicListTest.open("CSS Properties"), 1).performClick();
        TopicListTest.row(TopicListTest.open("HTML 5"), 0).performClick();
        assertEquals(Arrays.asList("2. Box Model"), recentTitles(controller.pause().resume().get(), R.id.rvRecentCss));
    }

    @Test
    public void colourPickerShowsThePickedCodeAndCopiesIt() {
        HtmlTutorial html = section(HtmlTutorial.class, "HTML").get();
        html.findViewById(R.id.crd_color_code).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the picker opens a second dialog with the picked code; idling lets it appear.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Color Picked", ((TextView) picked.findViewById(R.id.alertTitle)).getText().toString());
        // The dialog shows the code in upper case, while the copy step below puts the lower-case
        // form on the clipboard.
        assertEquals("#FF0F0F0F", ((TextView) picked.findViewById(R.id.txtcolorhaxcode)).getText().toString());
        picked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the copy action run before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = html.getSystemService(ClipboardManager.class);
        assertEquals("#ff0f0f0f", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
