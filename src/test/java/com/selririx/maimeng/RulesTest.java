/*
 * Robolectric tests of the shared helpers, each built directly rather than through an activity.
 * They cover error conversion, the observer callback, presenter factories, grid spacing, adapter
 * updates, the DAOs, the touch-intercepting widgets and the scroll-aware image loader. A themed
 * context is shared by every test. grid() returns a RecyclerView that is measured and laid out, so
 * decorations and adapters work on real child views.
 */
package com.selririx.maimeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selririx.maimeng.api.ComicService;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.ApiErrorConverter;
import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.CallbackObserver;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.comm.GridSpacingItemDecoration;
import com.selririx.maimeng.comm.ScrollImageLoader;
import com.selririx.maimeng.comm.widget.InterceptAppBarLayout;
import com.selririx.maimeng.comm.widget.InterceptCoordinatorLayout;
import com.selririx.maimeng.comm.widget.TouchRecyclerView;
import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.dao.SearchRecordDao;
import com.selririx.maimeng.dao.bean.MyCollection;
import com.selririx.maimeng.dao.bean.Record;
import com.selririx.maimeng.mvp.presenter.ComicsListDetailPresenterFactory;
import com.selririx.maimeng.mvp.presenter.ComicsPresenterFactory;
import com.selririx.maimeng.mvp.presenter.ComicsPreviewPresenterFactory;
import com.selririx.maimeng.mvp.presenter.ComicsSearchPresenterFactory;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment_Factory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RulesTest {

    /**
     * Wrapping the application in AppTheme lets widgets and layouts that resolve theme attributes
     * inflate as they would in the app.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void apiErrorConverterCodes() {
        // An HTTP failure keeps its status code (404) as the code, with a generic message.
        ApiException http = ApiErrorConverter.toApiException(
                new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        assertEquals(404, http.getCode());
        assertEquals("网络错误", http.getMsg());
        Throwable[] errors = {new JsonParseException("x"), new ConnectException(), new UnknownHostException(),
                new SocketTimeoutException(), new IllegalStateException()};
        // The tables line up by index. ConnectException and UnknownHostException share code 1003,
        // and an unmapped throwable such as IllegalStateException falls back to 1000. The original
        // throwable is always kept as the cause.
        int[] codes = {1001, 1003, 1003, 1004, 1000};
        String[] msgs = {"解析错误", "连接失败", "连接失败", "网络超时", "未知错误"};
        for (int i = 0; i < errors.length; i++) {
            ApiException ex = ApiErrorConverter.toApiException(errors[i]);
            assertEquals(codes[i], ex.getCode());
            assertEquals(msgs[i], ex.getMsg());
            assertSame(errors[i], ex.getCause());
        }
    }

    @Test
    public void callbackObserverPassesValuesAndWrapsErrors() {
        final List<Object> got = new ArrayList<>();
        // The callback logs into got in call order, so the later index checks also check the order
        // of dispatch.
        CallbackObserver<String> observer = new CallbackObserver<>(new CallbackObserver.Callback<String>() {
            public void onError(ApiException ex) {
                got.add(ex);
            }

            public void onSuccess(String s) {
                got.add(s);
            }
        });
        observer.onNext("a");
        ApiException api = new ApiException(null, 1004);
        observer.onError(api);
        IllegalStateException other = new IllegalStateException();
        observer.onError(other);
        assertEquals("a", got.get(0));
        assertSame(api, got.get(1));
        // An ApiException reaches onError unchanged, while any other throwable is wrapped with
        // code 1000, the same fallback the converter uses.
        assertEquals(1000, ((ApiException) got.get(2)).getCode());
        assertSame(other, ((ApiException) got.get(2)).getCause());
    }

    /**
     * Three columns in an exact 900x3000 box give each cell a width of 300 px. The layout pass
     * creates child views, so getChildAt works.
     */
    private RecyclerView grid(CommonAdapter<String> adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // bindToRecyclerView attaches the adapter to rv, so the layout below creates its item
        // views.
        adapter.bindToRecyclerView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 900, 3000);
        return rv;
    }

    private static CommonAdapter<String> adapter(List<String> data) {
        return new CommonAdapter<String>(R.layout.comic_item_preview_left, data) {
            @Override
            protected void convertItem(BaseViewHolder helper, String item, int position) {
                // Writing item@position makes the position passed to convertItem visible in the
                // bound view.
                helper.setText(R.id.tv_name, item + "@" + position);
            }
        };
    }

    @Test
    public void factoriesBuildThroughTheirProviders() {
        final int[] asked = {0};
        // The provider counts its calls and returns null. The total of 4 over four builds shows
        // the factories pull the service through their providers without needing a real one.
        Provider<ComicService> api = () -> {
            asked[0]++;
            return null;
        };
        assertNotNull(new ComicsMainFragment_Factory(new ComicsPresenterFactory(api)).get());
        assertNotNull(new ComicsListDetailPresenterFactory(api).get());
        assertNotNull(new ComicsPreviewPresenterFactory(api).get());
        assertNotNull(new ComicsSearchPresenterFactory(api).get());
        assertEquals(4, asked[0]);
    }

    @Test
    public void gridSpacingSplitsSpacingAcrossColumns() {
        RecyclerView rv = grid(adapter(new ArrayList<>(Arrays.asList("a", "b", "c", "d"))));
        // Spacing 30 over 3 columns, with rows {left, right, top, bottom}. With edges, column c
        // gets left 30 - c*10 (30, 20, 10) and right (c+1)*10 (10, 20, 30), top 30 only in the
        // first row, and bottom 30. Without edges, left is c*10 (0, 10, 20) and right is 20 - c*10
        // (20, 10, 0). Top is 30 only from the second row, as item 3 shows.
        int[][] edge = {{30, 10, 30, 30}, {20, 20, 30, 30}, {10, 30, 30, 30}, {30, 10, 0, 30}};
        int[][] inner = {{0, 20, 0, 0}, {10, 10, 0, 0}, {20, 0, 0, 0}, {0, 20, 30, 0}};
        for (int i = 0; i < 4; i++) {
            Rect e = new Rect();
            // The state argument is null; the offsets come from the child's adapter position in
            // rv.
            new GridSpacingItemDecoration(3, 30, true).getItemOffsets(e, rv.getChildAt(i), rv, null);
            assertEquals(Arrays.toString(edge[i]), Arrays.toString(new int[]{e.left, e.right, e.top, e.bottom}));
            Rect n = new Rect();
            new GridSpacingItemDecoration(3, 30, false).getItemOffsets(n, rv.getChildAt(i), rv, null);
            assertEquals(Arrays.toString(inner[i]), Arrays.toString(new int[]{n.left, n.right, n.top, n.bottom}));
        }
    }

    @Test
    public void commonAdapterRefreshReplacesAndOtherwiseAppends() {
        CommonAdapter<String> adapter = adapter(new ArrayList<>(Arrays.asList("a", "b")));
        grid(adapter);
        // With refresh false the new items are appended to the current data; with true the data
        // becomes just the new list.
        adapter.updateData(false, Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        adapter.updateData(true, new ArrayList<>(Arrays.asList("x")));
        assertEquals(Arrays.asList("x"), adapter.getData());
    }

    @Test
    public void daosStoreReadAndRemove() {
        // Gson builds the bean the DAO copies from, with id 7.
        ComicListInfo.EntriesBean bean = new Gson().fromJson(
                "{\"id\":7,\"name\":\"n\",\"cover\":\"c\",\"description\":\"d\",\"author\":\"a\",\"status\":\"s\"}",
                ComicListInfo.EntriesBean.class);
        CollectionDao collections = new CollectionDao();
        collections.addCollection(bean);
        // Adding the same id twice keeps one row. The stored copy takes description as desc and
        // gets a timestamp.
        collections.addCollection(bean);
        assertEquals(1, collections.getAll().size());
        MyCollection stored = collections.getById(7);
        assertEquals("n", stored.getName());
        assertEquals("d", stored.getDesc());
        assertTrue(stored.getTime() != null);
        collections.delete(7);
        assertFalse(collections.hasId(7));

        RecordDao records = new RecordDao();
        records.addRecord(7, "第1话", 0, 3);
        // A second record for comic 7 overwrites the first. One row remains, holding the latest
        // name, chapter index 1 and position 5.
        records.addRecord(7, "第2话", 1, 5);
        Record record = records.getById(7);
        assertEquals(1, records.getAll().size());
        assertEquals("第2话", record.getName());
        assertEquals(1, record.getIndex());
        assertEquals(5, record.getPosition());

        SearchRecordDao searches = new SearchRecordDao();
        searches.addSearchRecord("猫");
        // The DAO keeps duplicate search texts as separate rows, so two equal inserts give size 2.
        searches.addSearchRecord("猫");
        assertEquals(2, searches.getAll().size());
        assertTrue(searches.hasSearchRecord("猫"));
        assertFalse(searches.hasSearchRecord("狗"));
        searches.deleteAll();
        assertTrue(searches.getAll().isEmpty());
        // Looking up an id with no record returns null rather than throwing.
        assertNull(records.getById(8));
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, as for a fresh gesture.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void widgetsTouchRules() {
        final int[] taps = {0};
        TouchRecyclerView touch = new TouchRecyclerView(context);
        touch.setTouchCallback(new TouchRecyclerView.TouchCallback() {
            public void onTap() {
                taps[0]++;
            }
        });
        touch.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        touch.onTouchEvent(event(MotionEvent.ACTION_UP, 12, 11));
        touch.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // A 2 px by 1 px move counts as a tap, but a 190 px vertical move does not, so only one
        // tap is counted.
        touch.onTouchEvent(event(MotionEvent.ACTION_UP, 10, 200));
        assertEquals(1, taps[0]);

        InterceptAppBarLayout appBar = new InterceptAppBarLayout(context);
        appBar.setIntercept(true);
        // With intercept on, the app bar reports a down event as handled.
        assertTrue(appBar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1)));
        InterceptCoordinatorLayout coordinator = new InterceptCoordinatorLayout(context);
        // The coordinator intercepts nothing until setInterceptBehavior(true) is called.
        assertFalse(coordinator.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1)));
        coordinator.setInterceptBehavior(true);
        assertTrue(coordinator.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1)));

        View detail = LayoutInflater.from(context).inflate(R.layout.activity_comic_detail, null);
        View cover = detail.findViewById(R.id.activity_des_cover);
        // In the detail layout the cover block's title and tag views start out GONE.
        assertEquals(View.GONE, cover.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, cover.findViewById(R.id.tv_tag).getVisibility());
    }

    @Test
    public void scrollImageLoaderPausesWhileScrolling() {
        ScrollImageLoader loader = new ScrollImageLoader(context);
        // The RecyclerView argument is null, so the loader acts on the new state alone. Dragging
        // and settling pause Glide's requests for this context, and idle resumes them.
        loader.onScrollStateChanged(null, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(Glide.with(context).isPaused());
        loader.onScrollStateChanged(null, RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(Glide.with(context).isPaused());
        loader.onScrollStateChanged(null, RecyclerView.SCROLL_STATE_SETTLING);
        assertTrue(Glide.with(context).isPaused());
    }
}
