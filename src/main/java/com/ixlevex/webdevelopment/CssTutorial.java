/*
 * Menu screen for the CSS tutorial, where three cards open the topic list for basic CSS, CSS
 * properties or advanced CSS, and a list below shows recently viewed CSS topics. The recent list
 * is built from stored data through RecentBuilder and is rebuilt in onResume, so topics opened in
 * later screens appear on return. The title comes from the actionbarRname extra that the dashboard
 * sends.
 */
package com.ixlevex.webdevelopment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.adapter.RecentListAdapter;
import com.ixlevex.webdevelopment.util.RecentBuilder;

public class CssTutorial extends AppCompatActivity {
    CardView crdBasicCss,crdCssProperties,crdAdvanceCss;
    Context ctx=this;
    DataStorage storage;
    private RecentListAdapter recentListAdapter;
    RecyclerView rvRecentTopic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(R.style.DarkTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_css_tutorial);
        // Requires extras on the intent; a missing bundle would throw here.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("actionbarRname"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        allocatememory();
    }
        private void allocatememory()
    {
        crdBasicCss=findViewById(R.id.crdBasicCss);
        crdCssProperties=findViewById(R.id.crdCssProperties);
        crdAdvanceCss=findViewById(R.id.crdAdvanceCss);
        rvRecentTopic=findViewById(R.id.rvRecentCss);
        storage=new DataStorage(getResources().getString(R.string.sharedprefname),ctx);
        // Filters the stored history to CSS entries; onResume also runs right after onCreate and
        // replaces this adapter, so this first one is soon discarded.
        recentListAdapter=new RecentListAdapter(RecentBuilder.getRecentList(RecentBuilder.CSS,storage),ctx);
        rvRecentTopic.setItemAnimator(new DefaultItemAnimator());
        rvRecentTopic.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        rvRecentTopic.setAdapter(recentListAdapter);
        rvRecentTopic.setLayoutManager(new LinearLayoutManager(this));

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Each card id maps to a topic name passed as topicRname; isCSS is set on every tap, and an
     * unmatched id still starts the list without a topic name.
     */
    public void onCssClick(View view)
    {
        Intent switchint=new Intent(this,TutorialListContainer.class);
        switch (view.getId())
        {
            case R.id.crdAdvanceCss:
                switchint.putExtra("topicRname","Advance CSS");
                break;
            case R.id.crdBasicCss:
                switchint.putExtra("topicRname","Basic CSS");
                break;
            case R.id.crdCssProperties:
                switchint.putExtra("topicRname","CSS Properties");
                break;
        }
        switchint.putExtra("isCSS",true);
        startActivity(switchint);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the stored history here picks up topics opened since this screen was last
        // visible.
        recentListAdapter=new RecentListAdapter(RecentBuilder.getRecentList(RecentBuilder.CSS,storage),ctx);
        rvRecentTopic.setAdapter(recentListAdapter);
        recentListAdapter.notifyDataSetChanged();
    }
}
