/*
 * Robolectric tests of the home screen, MainActivity with its ComicsMainFragment, run under
 * TestApp or, for the error case, FailingApp. startHome builds the activity and shownList waits
 * until the section list has items, storing controller, activity and list in fields that each test
 * then reads. The tests cover application wiring and recreation, one section per tag with
 * pull-to-refresh, the per-section change button, the loading dialog, the search menu action, and
 * the error toast when requests fail.
 */
package com.selririx.maimeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.dialog.LoadingDialog;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.dao.bean.SearchRecord;
import com.selririx.maimeng.mvp.config.ApiConfig;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicSearchActivity;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class HomeTest {

    /**
     * Shared by the helpers and test bodies; shownList refreshes activity and list from
     * controller, which matters after recreate() replaces the activity instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;

    private CommonAdapter<ComicListInfo> startHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return shownList();
    }

    private CommonAdapter<ComicListInfo> shownList() throws Exception {
        activity = controller.get();
        list = (RecyclerView) activity.findViewById(R.id.rv_list);
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Sections arrive asynchronously, so the test goes on only once an adapter is
                // attached and holds at least one item.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        // Unchecked cast: the list's adapter is taken to be a CommonAdapter of sections.
        return (CommonAdapter<ComicListInfo>) list.getAdapter();
    }

    private static List<String> names(ComicListInfo section) {
        List<String> names = new ArrayList<>();
        // Read back through List.toString, giving text such as "[火焰少年, 剑之少年, 龙之王国]" for the
        // assertions.
        for (ComicListInfo.EntriesBean entry : section.getEntries()) names.add(entry.getName());
        return names;
    }

    @Test
    public void startBuildsStoreAndInjectsTheLauncher() throws Exception {
        startHome();
        // MTC.getContext() must hand out the running Application itself.
        assertSame(activity.getApplication(), MTC.getContext());
        MTC.getBoxStore().boxFor(SearchRecord.class).put(new SearchRecord());
        // A count of exactly 1 after one put requires the record box to start empty in this test.
        assertEquals(1, MTC.getBoxStore().boxFor(SearchRecord.class).getAll().size());
        assertNotNull(activity.collectionDao);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ComicsMainFragment);
        // A turned screen restores the fragment, which loads the sections with its own presenter.
        controller.recreate();
        assertEquals(3, shownList().getItemCount());
    }

    @Test
    public void homeShowsOneSectionPerTagOfTheFirstPageAndRefreshes() throws Exception {
        final CommonAdapter<ComicListInfo> adapter = startHome();
        List<ComicListInfo> sections = adapter.getData();
        assertEquals(3, sections.size());
        assertEquals("热血", sections.get(0).getTitle());
        assertEquals(1, sections.get(0).getId());
        assertEquals("[火焰少年, 剑之少年, 龙之王国]", names(sections.get(0)).toString());
        assertEquals("奇幻", sections.get(1).getTitle());
        assertEquals("恋爱", sections.get(2).getTitle());
        // The nested grid inside the first section shows that section's three entries.
        RecyclerView grid = (RecyclerView) list.getChildAt(0).findViewById(R.id.rv_list);
        assertEquals(3, grid.getAdapter().getItemCount());

        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.srl_refresh);
        refresh.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // private mListener field is read by reflection and onRefresh is called directly, as a
        // pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The spinner turning off marks the end of the reload.
                return !refresh.isRefreshing();
            }
        });
        // The refresh does not add to the sections, so the count stays at three.
        assertEquals(3, adapter.getData().size());
    }

    @Test
    public void changeBatchReplacesTheSectionUntilTheLastPage() throws Exception {
        final CommonAdapter<ComicListInfo> adapter = startHome();
        // Clicks the change button of the first section, which is then awaited until that section
        // reports current page 2.
        list.getChildAt(0).findViewById(R.id.btn_change).performClick();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getData().get(0).getCurrent_page() == 2;
            }
        });
        assertEquals("热血", adapter.getData().get(0).getTitle());
        // Only the first section changes: its title stays, its entries become the two of page 2,
        // and there are still three sections.
        assertEquals("[海贼冒险, 铁拳之王]", names(adapter.getData().get(0)).toString());
        assertEquals(3, adapter.getData().size());

        // Idling first lets pending main-thread work run before the second click is made.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.btn_change).performClick();
        // Asserted at once with no wait: on this page the click answers with this toast straight
        // away.
        assertEquals("没有了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingDialogShowsWhileHomeLoads() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the latest dialog is the loading dialog, shown while the sections
        // load.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        for (String asset : new String[]{"data.json", "jump_loader.json"}) {
            // Both Lottie assets bundled with the app must parse into a composition.
            assertNotNull(LottieCompositionFactory.fromAssetSync(activity, asset).getValue());
        }
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The dialog must close once loading ends.
                return !dialog.isShowing();
            }
        });
    }

    @Test
    public void searchActionOpensSearch() throws Exception {
        startHome();
        // Selecting the toolbar search item must start ComicSearchActivity.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(ComicSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = FailingApp.class)
    public void failedRequestShowsErrorToast() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The error toast is awaited rather than asserted once, because the failing
                // responses arrive asynchronously.
                return "网络错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The app against a server that answers every request with 500. */
    public static class FailingApp extends MTC {
        @Override
        public void onCreate() {
            MockWebServer server = new MockWebServer();
            // Four 500 responses are queued; port 0 lets the system pick a free port on the
            // loopback address.
            for (int i = 0; i < 4; i++) server.enqueue(new MockResponse().setResponseCode(500));
            try {
                server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (Exception e) {
                // start can throw a checked exception, which onCreate cannot declare, so it is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
            // The base URL is set before super.onCreate() runs, so whatever the application sets
            // up there already points at the mock server.
            ApiConfig.baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
            super.onCreate();
        }
    }
}
