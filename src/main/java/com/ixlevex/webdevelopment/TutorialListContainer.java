/*
 * Lists the subtopics of one tutorial section, chosen by the "topicRname" extra, and lets the user
 * search them. onCreate must call allocatememory before get_set_topicList, because that method
 * fills tutorialBeanArrayList and reads storage, both created there. get_set_topicList maps the
 * name to a string array, a storage key name and an asset folder, builds one TutorialBean per
 * entry with its read flag from storage, and writes the count of read entries back under the key
 * name. The search box filters those same beans by title and passes the result to the adapter's
 * setFilter.
 */
package com.ixlevex.webdevelopment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.model.TutorialBean;

import java.util.ArrayList;

public class TutorialListContainer extends AppCompatActivity {
    RecyclerView rcytopiclist;
    private Context ctx = TutorialListContainer.this;
    public static boolean isHtml, isCss;
    String[] ListOfCurrentTopics, SplitTopicFilename;
    String file_path;
    TutorialListAdapter adapter;
    String topicRname;
    String current_topic_keyname;
    ArrayList<TutorialBean> tutorialBeanArrayList;
    DataStorage storage;
    /**
     * Count of read entries; it starts at 0 for each new screen instance and is only added to in
     * get_set_topicList.
     */
    int totalRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_list_container);
        allocatememory();
        // The launching intent must carry "topicRname" equal to one of the six names in
        // get_set_topicList.
        topicRname = getIntent().getExtras().getString("topicRname");
        getSupportActionBar().setTitle(topicRname);
        get_set_topicList();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void get_set_topicList() {
        // Two steps: the exact title string picks an index, and the index picks the resources. A
        // name matching no case leaves indexTopic at -1, no branch below runs, and
        // ListOfCurrentTopics stays null when the loop reads its length.
        int indexTopic = -1;
        switch (topicRname) {
            case "Basic HTML":
                indexTopic = 0;
                break;
            case "Advance HTML Tags":
                indexTopic = 1;
                break;
            case "HTML 5":
                indexTopic = 2;
                break;
            case "Basic CSS":
                indexTopic = 3;
                break;
            case "CSS Properties":
                indexTopic = 4;
                break;
            case "Advance CSS":
                indexTopic = 5;
                break;
        }
        switch (indexTopic) {
            case 0:
                ListOfCurrentTopics = getResources().getStringArray(R.array.basic_html);
                current_topic_keyname = getResources().getString(R.string.basic_html_keyname);
                // Asset folder prefix; each bean's file name is appended to it to form the bean's
                // file path.
                file_path = "file:///android_asset/html_basic/";
                break;
            case 1:
                ListOfCurrentTopics = getResources().getStringArray(R.array.advance_html_tags);
                current_topic_keyname = getResources().getString(R.string.advance_html_tags_keyname);
                file_path = "file:///android_asset/html_tags/";
                break;
            case 2:
                ListOfCurrentTopics = getResources().getStringArray(R.array.html_five);
                current_topic_keyname = getResources().getString(R.string.html_five_keyname);
                file_path = "file:///android_asset/html5_advance/";
                break;
            case 3:
                ListOfCurrentTopics = getResources().getStringArray(R.array.basic_css);
                current_topic_keyname = getResources().getString(R.string.basic_css_keyname);
                file_path = "file:///android_asset/css_basic/";
                break;
            case 4:
                ListOfCurrentTopics = getResources().getStringArray(R.array.css_properties);
                current_topic_keyname = getResources().getString(R.string.css_properties_keyname);
                file_path = "file:///android_asset/css_property/";
                break;
            case 5:
                ListOfCurrentTopics = getResources().getStringArray(R.array.css_advance);
                current_topic_keyname = getResources().getString(R.string.css_advance_keyname);
                file_path = "file:///android_asset/css_advance/";
                break;
        }

        // Every array entry must have the form fileName:title. split(":") takes part 0 as the file
        // name and part 1 as the title, so an entry without a colon throws, and text after a
        // second colon is dropped.
        for (int i = 0; i < ListOfCurrentTopics.length; i++) {
            boolean is_topic_read;
            TutorialBean bean = new TutorialBean();
            SplitTopicFilename = ListOfCurrentTopics[i].split(":");
            bean.setFileName(SplitTopicFilename[0]);
            bean.setPosition(i);
            // The int sum is evaluated before the string concatenation, so position 0 gives "1. "
            // followed by the title part.
            bean.setTitle(bean.getPosition() + 1 + ". " + SplitTopicFilename[1]);
            bean.setTopicName(current_topic_keyname);
            // The flag key is the topic key name, "_" and the index, the same key
            // TutorialListAdapter writes when a row is clicked.
            is_topic_read = (boolean) storage.read(current_topic_keyname + "_" + bean.getPosition(), 5);
            if (is_topic_read) {
                totalRead = totalRead + 1;
            }
            bean.setFilePath(file_path + bean.getFileName());
            bean.setReaded(is_topic_read);
            // Written on every pass, so the stored value ends as the total: flags true, false,
            // true give writes of 1, 1, 2 and a final 2. TutorialListAdapter later reads this
            // value and adds one for each newly read row.
            storage.write(current_topic_keyname, totalRead);
            tutorialBeanArrayList.add(bean);
        }
        // The adapter starts with this same list; setFilter later swaps only the adapter's own
        // reference, so this list stays the full set that searches run over.
        adapter = new TutorialListAdapter(ctx, tutorialBeanArrayList);
        rcytopiclist.setItemAnimator(new DefaultItemAnimator());
        rcytopiclist.addItemDecoration(new DividerItemDecoration(TutorialListContainer.this, DividerItemDecoration.VERTICAL));
        rcytopiclist.setAdapter(adapter);
        rcytopiclist.setLayoutManager(new LinearLayoutManager(TutorialListContainer.this));
    }

    private void allocatememory() {
        rcytopiclist = findViewById(R.id.rcytopiclist);
        tutorialBeanArrayList = new ArrayList<>();
        storage = new DataStorage(ctx.getResources().getString(R.string.sharedprefname), ctx);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchmenu, menu);
        MenuItem item = menu.findItem(R.id.btnsearch);
        SearchView searchview = (SearchView) item.getActionView();
        searchview.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is a case-insensitive substring test over the full list on each change,
                // so deleting characters widens the result again, and an empty query matches every
                // title. Titles carry their number prefix, so typing "3." matches by number, e.g.
                // both "3. " and "13. ".
                String userInput = newText.toLowerCase();
                ArrayList<TutorialBean> filterlist = new ArrayList<>();
                for (TutorialBean subtopic : tutorialBeanArrayList) {
                    if (subtopic.getTitle().toLowerCase().trim().contains(userInput)) {
                        filterlist.add(subtopic);
                    }
                }
                adapter.setFilter(filterlist);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, so no menu event reaches the superclass handler.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
