package com.melnonex.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.melnonex.home.ui.home.HomeFragment;
import com.melnonex.home.ui.mine.MineFragment;
import com.melnonex.home.ui.scene.IntelligentFragment;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * 主页：首页、智能、我的三个标签
 * Tabs are added once and then shown or hidden, so each keeps its state and the activity-scoped
 * view models are shared between them.
 */
public class MainActivity extends DaggerAppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String KEY_CURRENT_TAB = "current_tab";
    private static final int TAB_HOME = 0;
    private static final int TAB_INTELLIGENT = 1;
    private static final int TAB_MINE = 2;
    private static final String[] TAGS = {"tab_home", "tab_intelligent", "tab_mine"};

    private final Fragment[] mFragments = new Fragment[3];
    private Toolbar mToolbar;
    private TextView mTitle;
    private int mCurrentTab = TAB_HOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        mToolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.title);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        // After a restore the fragment manager already holds the tabs; reuse them by tag.
        FragmentManager fm = getSupportFragmentManager();
        mFragments[TAB_HOME] = fm.findFragmentByTag(TAGS[TAB_HOME]);
        mFragments[TAB_INTELLIGENT] = fm.findFragmentByTag(TAGS[TAB_INTELLIGENT]);
        mFragments[TAB_MINE] = fm.findFragmentByTag(TAGS[TAB_MINE]);
        if (mFragments[TAB_HOME] == null) {
            mFragments[TAB_HOME] = HomeFragment.newInstance();
        }
        if (mFragments[TAB_INTELLIGENT] == null) {
            mFragments[TAB_INTELLIGENT] = IntelligentFragment.newInstance();
        }
        if (mFragments[TAB_MINE] == null) {
            mFragments[TAB_MINE] = MineFragment.newInstance();
        }

        BottomNavigationView navigation = findViewById(R.id.bnv_main);
        navigation.setOnNavigationItemSelectedListener(this);
        if (savedInstanceState != null) {
            mCurrentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_HOME);
        }
        showTab(mCurrentTab);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tab_home:
                showTab(TAB_HOME);
                return true;
            case R.id.tab_intelligent:
                showTab(TAB_INTELLIGENT);
                return true;
            case R.id.tab_mine:
                showTab(TAB_MINE);
                return true;
            default:
                return false;
        }
    }

    /**
     * A tab is added the first time it is shown. The home tab has its own header, so the toolbar
     * is only shown on the other two, whose fragments set the title.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main_container, fragment, TAGS[i]);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Runs at once, so a quick second tap sees the tab already added.
        transaction.commitNow();
        mToolbar.setVisibility(index == TAB_HOME ? View.GONE : View.VISIBLE);
        mCurrentTab = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, mCurrentTab);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Like BaseActivity: the text goes to the centred title view only, not to the toolbar's own.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }
}
