/*
 * Shows a screen with a header bar and a tab strip over a swipeable pager of four pages, all built
 * from the same fragment class and told apart here only by their titles. onCreate runs r.Y1 before
 * inflating the layout and finds the pager and tab strip. It then wires the header's back icon to
 * a CloseListener, picks the tab colours from r.S0 and registers the four titled pages. Last, it
 * gives the pager its adapter and links the tab strip to the pager.
 */
package com.drasazo.thunstudio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.CloseListener;
import app.editor.IdeasGridFragment;
import b.b.k.r;
import app.ui2.helper.HeaderBar;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class IdeasActivity extends AppCompatActivity {
    public Activity activity = this;
    /**
     * Only this instance's class is used: the pages are registered by class, so the adapter
     * creates its own fragment instances and this object never becomes a page.
     */
    public IdeasGridFragment pageProvider = new IdeasGridFragment();
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        r.Y1(activity);
        setContentView(R.layout.activity_ideas);

        // Init view
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.viewpagertab);

        // Setup header
        HeaderBar.setupWithTitle(activity, findViewById(R.id.header), R.drawable.ic_back, new CloseListener(this), getString(R.string.menuIdeas));

        // Setup tab
        tabLayout.setDefaultTabTextColor(r.S0(activity) ? r.Y(activity, R.color.text) : Color.WHITE);
        tabLayout.setSelectedIndicatorColors(r.S0(activity) ? r.S(activity) : Color.WHITE);

        // Apply insets
        r.y1(activity, findViewById(R.id.layoutParent));

        // Setup page
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // Provide pages to view pager
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        // Each add call only pairs a title with the class and passes no arguments, so the four
        // pages differ here only by title and position.
        pages.add(getString(R.string.couple), pageProvider.getClass())
             .add(getString(R.string.classuniform), pageProvider.getClass())
             .add(getString(R.string.groupuniform), pageProvider.getClass())
             .add(getString(R.string.familyuniform), pageProvider.getClass());

        // Set adapter and link
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(supportFragmentManager, pages.create());
        viewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter titles, so this must come after
        // setAdapter on the line above.
        tabLayout.setViewPager(viewPager);
    }
}
