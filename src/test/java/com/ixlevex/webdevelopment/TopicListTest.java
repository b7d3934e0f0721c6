/*
 * Robolectric tests for TutorialListContainer, the screen that lists the topics of the section
 * named in its "topicRname" extra. The open and row helpers are package-private so that
 * SectionsTest can visit topics with them. The tests cover the numbering of the list and the
 * assets it ships, read marks loaded from the store, and search filtering. They also check that a
 * tap marks a topic read, raises the section's stored count only once, records one recent entry
 * and opens the topic page.
 */
package com.ixlevex.webdevelopment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.model.TutorialBean;
import com.ixlevex.webdevelopment.util.RecentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {
    /**
     * Builds a list screen for one section title and runs it through setup.
     */
    static TutorialListContainer open(String topicRname) {
        Intent intent = new Intent().putExtra("topicRname", topicRname);
        return Robolectric.buildActivity(TutorialListContainer.class, intent).setup().get();
    }

    /**
     * Idles the main looper first so the RecyclerView has bound its rows. It throws if the
     * position is not laid out.
     */
    static View row(TutorialListContainer list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rcytopiclist);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(TutorialListContainer list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txtsubtopic)).getText().toString();
    }

    private static int mark(TutorialListContainer list, int position) {
        // Returns the visibility of the row's read mark.
        return row(list, position).findViewById(R.id.imgisread).getVisibility();
    }

    @Test
    public void everySectionListsNumberedTopicsWhosePagesShip() throws Exception {
        String[] sections = {"Basic HTML", "Advance HTML Tags", "HTML 5", "Basic CSS", "CSS Properties", "Advance CSS"};
        for (String section : sections) {
            TutorialListContainer list = open(section);
            assertEquals(section, list.getSupportActionBar().getTitle());
            for (TutorialBean bean : list.tutorialBeanArrayList) {
                // Each title starts with its position plus one, a dot and a space, so position 0
                // gives "1. ". The check reads three characters, which matches one-digit numbers.
                assertEquals(bean.getPosition() + 1 + ". ", bean.getTitle().substring(0, 3));
                String asset = bean.getFilePath().substring("file:///android_asset/".length());
                try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
                    // Each topic page must exist among the assets and start with '<'.
                    assertEquals('<', page.read());
                }
            }
        }
    }

    @Test
    public void showsTheReadMarksStored() {
        // A read mark's key is the section key, an underscore and the row's position. Writing "_1"
        // marks only the second row, so the first row's mark stays invisible.
        new DataStorage("webdevelopment_data", RuntimeEnvironment.getApplication()).write("basic_css_keyname_1", true);
        TutorialListContainer list = open("Basic CSS");
        assertEquals("1. Introduction to CSS", title(list, 0));
        assertEquals(View.INVISIBLE, mark(list, 0));
        assertEquals(View.VISIBLE, mark(list, 1));
    }

    @Test
    public void searchFiltersIgnoringCaseAndAnEmptyQueryShowsAll() {
        TutorialListContainer list = open("Basic HTML");
        // This is the text field inside the appcompat SearchView; setting its text filters the
        // list as if it were typed.
        TextView search = list.findViewById(androidx.appcompat.R.id.search_src_text);
        search.setText("HEADINGS");
        // "HEADINGS" matches one title even though the case differs.
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("2. Headings and Paragraphs", title(list, 0));
        search.setText("");
        // An empty query restores both Basic HTML topics.
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void aTapMarksTheTopicReadRecordsItOnceAndOpensIt() {
        DataStorage storage = new DataStorage("webdevelopment_data", RuntimeEnvironment.getApplication());
        storage.write("advance_html_tags_keyname_1", true);
        TutorialListContainer list = open("Advance HTML Tags");
        // The same row is tapped twice. The stored count ends at 2, one above the store default of
        // 1, and the recent list holds one entry, so the second tap adds nothing to either.
        row(list, 0).performClick();
        row(list, 0).performClick();
        assertEquals(View.VISIBLE, mark(list, 0));
        // After all rows are rebound, the mark still shows, so it comes from the list's data and
        // not only from the tapped view.
        list.adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, mark(list, 0));
        assertEquals(2, storage.read("advance_html_tags_keyname", 1));
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(ContentOfTopic.class.getName(), page.getComponent().getClassName());
        TutorialBean bean = page.getParcelableExtra("bean");
        assertEquals("file:///android_asset/html_tags/tables.html", bean.getFilePath());
        ArrayList<TutorialBean> recent = RecentBuilder.getRecentList(RecentBuilder.HTML, storage);
        assertEquals(1, recent.size());
        assertEquals("1. Tables", recent.get(0).getTitle());

        // A new list screen for the same section reads the mark back from the store.
        TutorialListContainer reopened = open("Advance HTML Tags");
        assertEquals(View.VISIBLE, mark(reopened, 0));
    }
}
