package com.ixlevex.webdevelopment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Hosts the code page (CodingFragment) and, one swipe on, its output (OutputFragment), which
 * renders the typed HTML each time its page is shown.
 */
public class CodingPager extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coding_pager);
        ViewPager codingPager = findViewById(R.id.codingPager);
        // This behaviour calls setUserVisibleHint, which OutputFragment renders on.
        codingPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CodingFragment() : new OutputFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
