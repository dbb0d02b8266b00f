package com.selririx.maimeng;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.CommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HomeTest {

    @Test
    public void homeShowsOneSectionPerTagOfTheFirstPage() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        CommonAdapter<ComicListInfo> adapter = (CommonAdapter<ComicListInfo>) list.getAdapter();
        for (ComicListInfo info : adapter.getData()) {
            System.out.println(info.getTitle() + " " + info.getCurrent_page() + "/" + info.getTotal_pages());
            for (ComicListInfo.EntriesBean e : info.getEntries()) System.out.println("  " + e.getName());
        }
        assertEquals(3, adapter.getData().size());
    }
}
