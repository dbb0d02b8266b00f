/*
 * Main screen that hosts ComicsMainFragment in fl_content under a collapsing app bar with
 * swipe-to-refresh. A refresh asks the fragment currently in the container to reload page 1 and
 * blocks app bar touch until the fragment's callback arrives. The app bar offset listener passes
 * the previous and new offsets to that fragment and allows refresh only while the bar is fully
 * expanded. The search menu item opens ComicSearchActivity.
 */
package com.selririx.maimeng;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.selririx.maimeng.comm.widget.InterceptAppBarLayout;
import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.mvp.base.impl.BaseActivity;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicSearchActivity;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.functions.Consumer;

public class MainActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Set through MainActivityInjector; it is added to the container only when initView gets a
     * null bundle.
     */
    ComicsMainFragment mainFragment;
    CollectionDao collectionDao;
    AndroidInjector<Fragment> fragmentInjector;

    private SwipeRefreshLayout refreshLayout;
    private InterceptAppBarLayout appBarLayout;
    /**
     * Offset from the previous onOffsetChanged call, 0 before the first call.
     */
    private int lastVerticalOffset;

    @Override
    public int getLayoutResId(@Nullable Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.cl_layout);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        initToolbar((Toolbar) findViewById(R.id.ac_toolbar), getString(R.string.app_name), false);
        // With a saved bundle the fragment manager restores the fragment in fl_content itself, so
        // adding again would put a second fragment there.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mainFragment).commit();
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        appBarLayout = (InterceptAppBarLayout) findViewById(R.id.ac_appBar);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新时不让标题栏响应触摸
                appBarLayout.setIntercept(true);
                // Always reloads page 1. The callback stops the spinner and gives touch back to
                // the app bar; the Boolean it receives is ignored.
                currentFragment().loadPage(1, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean done) {
                        refreshLayout.setRefreshing(false);
                        appBarLayout.setIntercept(false);
                    }
                });
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int verticalOffset) {
                ComicsMainFragment fragment = currentFragment();
                if (fragment != null) {
                    // The old offset is passed before lastVerticalOffset is updated below, so the
                    // fragment sees pairs such as 0 then -40 as the bar starts to collapse.
                    fragment.setLastVerticalOffset(lastVerticalOffset);
                    fragment.setVerticalOffset(verticalOffset);
                }
                lastVerticalOffset = verticalOffset;
                // Refresh works only when the bar is fully expanded (offset 0); any collapse, even
                // -1, disables it.
                refreshLayout.setEnabled(verticalOffset == 0);
            }
        });
    }

    /**
     * 恢复时系统重建的 fragment 不是 mainFragment，所以取真正加入的那个
     */
    private ComicsMainFragment currentFragment() {
        // Returns null when fl_content is empty.
        return (ComicsMainFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens the search screen and consumes the event; every other item goes to
        // the superclass.
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, ComicSearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
