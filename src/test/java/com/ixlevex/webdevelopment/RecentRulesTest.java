/*
 * Unit checks on the rules behind the recent lists and the read marks. A topic goes to the CSS
 * list when its topic name is one of the three CSS keys, and to the HTML list otherwise. Each add
 * stores a visit index that sorts newer entries first, and a remove drops the entry. The tests
 * also check DataStorage's default values and that readSet hands out independent copies.
 */
package com.ixlevex.webdevelopment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevex.webdevelopment.model.TutorialBean;
import com.ixlevex.webdevelopment.util.RecentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules the recent lists and read marks rest on: RecentBuilder and DataStorage. */
@RunWith(RobolectricTestRunner.class)
public class RecentRulesTest {
    /**
     * Uses the app's own preference file name, so whatever RecentBuilder writes here is what its
     * screens would read.
     */
    private final DataStorage storage = new DataStorage("webdevelopment_data", RuntimeEnvironment.getApplication());

    /**
     * Sets only the topic name and file name, which is enough for the type, match and order rules
     * tested here.
     */
    private static TutorialBean bean(String topicName, String fileName) {
        TutorialBean bean = new TutorialBean();
        bean.setTopicName(topicName);
        bean.setFileName(fileName);
        return bean;
    }

    private List<String> recentFiles(String type) {
        List<String> files = new ArrayList<>();
        for (TutorialBean bean : RecentBuilder.getRecentList(type, storage)) {
            files.add(bean.getFileName());
        }
        return files;
    }

    @Test
    public void cssTopicsGoToTheCssListAndAllOthersToHtml() {
        for (String css : new String[]{"basic_css_keyname", "css_properties_keyname", "css_advance_keyname"}) {
            assertEquals(RecentBuilder.CSS, RecentBuilder.getRecentType(bean(css, "a.html")));
        }
        // The "other" entry shows that any topic name not in the CSS set falls into the HTML list.
        for (String html : new String[]{"basic_html_keyname", "advance_html_tags_keyname", "html_five_keyname", "other"}) {
            assertEquals(RecentBuilder.HTML, RecentBuilder.getRecentType(bean(html, "a.html")));
        }
    }

    @Test
    public void eachAddIsALaterVisitAndAStoredTopicIsFoundByFileNameIgnoringCase() {
        RecentBuilder.addRecentList(bean("basic_html_keyname", "a.html"), storage);
        RecentBuilder.addRecentList(bean("html_five_keyname", "b.html"), storage);
        // Adding a and then b lists b first, because each add gets a larger visit index and the
        // list sorts largest first. The CSS list stays empty because both topics are HTML ones.
        assertEquals(Arrays.asList("b.html", "a.html"), recentFiles(RecentBuilder.HTML));
        assertTrue(recentFiles(RecentBuilder.CSS).isEmpty());
        // Matching uses the file name, ignoring case, within the list for the bean's own type.
        // That is why a CSS bean with the same file name is not found.
        assertTrue(RecentBuilder.isRecentBean(bean("basic_html_keyname", "A.HTML"), storage));
        assertFalse(RecentBuilder.isRecentBean(bean("basic_css_keyname", "a.html"), storage));
    }

    @Test
    public void removeTakesOutAReadTopicAndAnAddAfterARestartMakesItTheNewest() {
        RecentBuilder.addRecentList(bean("basic_css_keyname", "a.html"), storage);
        RecentBuilder.addRecentList(bean("basic_css_keyname", "b.html"), storage);
        // Resetting the static counter to 0 while stored entries keep their larger indexes
        // reproduces the state just after a restart.
        RecentBuilder.recentIndex = 0; // as after a restart, before any add
        TutorialBean again = bean("basic_css_keyname", "a.html");
        again.setReaded(true);
        RecentBuilder.removeFromRecent(again, storage);
        // Removing a file that is not in the list leaves the list unchanged and does not throw.
        RecentBuilder.removeFromRecent(bean("basic_css_keyname", "none.html"), storage);
        assertEquals(Arrays.asList("b.html"), recentFiles(RecentBuilder.CSS));
        RecentBuilder.addRecentList(again, storage);
        // Even with the counter reset, re-adding a.html puts it ahead of b.html, so a visit after
        // a restart still becomes the newest.
        assertEquals(Arrays.asList("a.html", "b.html"), recentFiles(RecentBuilder.CSS));
    }

    @Test
    public void storageReadsOneAndFalseUntilWrittenAndHandsOutCopiesOfSets() {
        // Keys never written read as 1 with type 1 and as false with type 5.
        assertEquals(1, storage.read("key", 1));
        assertEquals(false, storage.read("key", 5));
        storage.write("key", 7);
        storage.write("flag", true);
        assertEquals(7, storage.read("key", 1));
        assertEquals(true, storage.read("flag", 5));
        HashSet<String> set = storage.readSet("set");
        set.add("x");
        // Changing the returned set did not touch the store; only writeSet saves it.
        assertTrue(storage.readSet("set").isEmpty());
        storage.writeSet("set", set);
        assertEquals(set, storage.readSet("set"));
    }
}
