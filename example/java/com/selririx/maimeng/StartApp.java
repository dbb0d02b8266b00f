package com.selririx.maimeng;

import android.support.v7.widget.RecyclerView;

import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.CommonAdapter;

import java.util.concurrent.Callable;
import java.util.logging.LogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start example, doing the host's part only: TestApp starts the stub comic server and
 * points ApiConfig.baseUrl at it, Robolectric creates MTC and the launcher MainActivity, and this
 * prints the home screen's sections once they have loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LogManager.getLogManager().reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        for (ComicListInfo section : ((CommonAdapter<ComicListInfo>) list.getAdapter()).getData()) {
            System.out.println(section.getTitle() + "  (" + section.getCurrent_page() + "/" + section.getTotal_pages() + ")");
            for (ComicListInfo.EntriesBean comic : section.getEntries()) {
                System.out.println("    " + comic.getName() + "  " + comic.getTag_list());
            }
        }
    }
}
