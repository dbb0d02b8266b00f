/*
 * Robolectric tests drive the comic reader activity against the stub server that TestApp starts.
 * open() fetches a comic's JSON over HTTP, turns it into the ComicListDetail extra with Gson,
 * builds and sets up the activity, then polls the page counter until the first page shows. Each
 * test then acts through views, key events, popups and dialogs. It checks the results in the
 * views, the window attributes, the SpHelper "config" preferences and RecordDao. Loading finishes
 * off the main thread, so every check after an async step goes through TestApp.waitFor, which
 * idles the main looper and sleeps between polls.
 */
package com.selririx.maimeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.comm.widget.PreCacheLayoutManager;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.dao.bean.Record;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicPreviewActivity;
import com.selririx.maimeng.mvp.ui.comics.adapter.ChapterAdapter;
import com.selririx.maimeng.mvp.utlis.SpHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PreviewTest {

    /** Opens the reader with the Intent ChapterDetailAdapter builds, and waits for the page count. */
    private ActivityController<ComicPreviewActivity> open(int comicId, int index, String firstPage) throws Exception {
        // The comic is read straight from the stub server on the test thread, so the extra holds
        // the same data the app's own request would return.
        String json = new OkHttpClient().newCall(new Request.Builder()
                .url(TestApp.server.baseUrl() + "comics/" + comicId).build()).execute().body().string();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicPreviewActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("comicListDetail", new Gson().fromJson(json, ComicListDetail.class));
        // setup() takes the activity through creation and resume, so page loading has already
        // started when waitText begins polling.
        ActivityController<ComicPreviewActivity> controller = Robolectric.buildActivity(ComicPreviewActivity.class, intent).setup();
        // Seeing the expected counter text, such as "1/4", shows that the chapter's pages have
        // arrived and the first one is current.
        waitText(controller.get(), firstPage);
        return controller;
    }

    /**
     * Compares the whole counter text, so callers must pass the exact "current/total" form; on
     * timeout waitFor throws AssertionError.
     */
    private static void waitText(final Activity activity, final String text) throws Exception {
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(R.id.tv_curr_pager)).getText().toString());
            }
        });
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_list);
    }

    /**
     * Idling the main looper after the click lets the work that the click posts run before the
     * caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsAChapterAndGoesOnToTheNext() throws Exception {
        // Comic 1 opened at chapter index 0 has four pages.
        ActivityController<ComicPreviewActivity> controller = open(1, 0, "1/4");
        ComicPreviewActivity activity = controller.get();
        final RecyclerView list = list(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        View toolbar = activity.findViewById(R.id.ac_toolbar), bottom = activity.findViewById(R.id.ll_bottom);
        // Two taps in a row: the first hides the toolbar and the bottom bar (GONE), and the second
        // shows them again. Each tap moves only 2 px by 1 px, so the list treats it as a tap
        // rather than a scroll.
        for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 52, 51, 0));
            assertEquals(visibility, toolbar.getVisibility());
            assertEquals(visibility, bottom.getVisibility());
        }
        SeekBar bar = (SeekBar) activity.findViewById(R.id.sb_bar);
        // Four pages give a seek bar range of 0..3, so progress p shows page p+1.
        assertEquals(3, bar.getMax());
        // Two DPAD_RIGHT presses move the progress from 0 to 2, which is the third page, hence
        // "3/4".
        for (int i = 0; i < 2; i++)
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitText(activity, "3/4");
        // Reaching the last page (position 3) loads the next chapter, which is appended rather
        // than swapped in. The adapter grows from 4 to 4+3 = 7 items.
        list.scrollToPosition(3);
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 4 + 3;
            }
        });
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(4, 0);
        waitText(activity, "1/3");
        assertEquals(1, ((ChapterAdapter) ((RecyclerView) activity.findViewById(R.id.rv_left_list)).getAdapter()).getSelectedPosition());
        // Pausing saves the reading record for comic 1: the new chapter's name, chapter index 1
        // and page position 0.
        controller.pause();
        Record record = new RecordDao().getById(1);
        assertEquals("第2话", record.getName());
        assertEquals(1, record.getIndex());
        assertEquals(0, record.getPosition());
    }

    @Test
    public void menuPicksAChapterSetsBrightnessTurnsTheScreenAndTheMode() throws Exception {
        // Comic 3 starts at chapter index 0, which has five pages.
        final ComicPreviewActivity activity = open(3, 0, "1/5").get();
        final RecyclerView left = (RecyclerView) activity.findViewById(R.id.rv_left_list);
        click(activity, R.id.tv_menu);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_left_layout).getVisibility());
        // The chapter list inside the drawer lays out after it shows, so the test waits until a
        // holder exists at position 2 before clicking it.
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return left.findViewHolderForAdapterPosition(2) != null;
            }
        });
        // Picking chapter index 2 replaces the page list with that chapter's four pages and closes
        // the drawer.
        left.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitText(activity, "1/4");
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_left_layout).getVisibility());

        click(activity, R.id.tv_brightness);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((SeekBar) popup.getContentView().findViewById(R.id.hpb_light)).setProgress(100);
        // A seek bar value of 100 maps to window brightness 100/255, about 0.392.
        assertEquals(100 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        CheckBox followSystem = (CheckBox) popup.getContentView().findViewById(R.id.scb_follow_sys);
        followSystem.setChecked(true);
        // Checking and then unchecking "follow system" brings back the manual value of 100/255
        // instead of leaving a system default.
        followSystem.setChecked(false);
        assertEquals(100 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        followSystem.setChecked(true);
        popup.dismiss();
        SpHelper config = SpHelper.getInstance("config");
        // After dismissal the preferences hold the last slider value (100) and the follow-system
        // flag as left checked.
        assertEquals(100, config.getInt("light", -1));
        assertTrue(config.getBoolean("isFlowSystem"));

        click(activity, R.id.tv_switch_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        SeekBar bar = (SeekBar) activity.findViewById(R.id.sb_bar);
        // One step right from page 1 shows "2/4".
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitText(activity, "2/4");
        // Choosing pager mode stores module 1 and switches to a horizontal LinearLayoutManager
        // with a PagerSnapHelper. The counter still reads "2/4", so the current page survives the
        // switch.
        chooseModule(activity, R.id.rb_pager);
        assertEquals(1, config.getInt("module", 0));
        LinearLayoutManager manager = (LinearLayoutManager) list(activity).getLayoutManager();
        assertEquals(LinearLayoutManager.HORIZONTAL, manager.getOrientation());
        assertTrue(list(activity).getOnFlingListener() instanceof PagerSnapHelper);
        waitText(activity, "2/4");
    }

    /**
     * Opens the mode dialog, checks the given radio button and confirms with btn_yes; the caller
     * asserts right after the confirm click.
     */
    private static void chooseModule(Activity activity, int radio) {
        click(activity, R.id.tv_switch_module);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radio)).setChecked(true);
        dialog.findViewById(R.id.btn_yes).performClick();
    }

    @Test
    public void storedPagerModeAndNoChapterAfterTheLast() throws Exception {
        // Module 1 is stored before the activity is created, so it must start in pager mode.
        SpHelper.getInstance("config").put("module", 1);
        ComicPreviewActivity activity = open(2, 1, "1/4").get();
        RecyclerView list = list(activity);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        list.scrollToPosition(3);
        waitText(activity, "4/4");
        // This condition only turns true on its 51st call. waitFor therefore idles the looper 51
        // times, with sleeps between, giving any further load time to land before the test asserts
        // that nothing was appended.
        final int[] idles = {0};
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ++idles[0] > 50;
            }
        });
        assertEquals(4, list.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
        // Switching back to pull mode restores PreCacheLayoutManager, drops the snap helper and
        // keeps the last page current.
        chooseModule(activity, R.id.rb_pull);
        assertTrue(list.getLayoutManager() instanceof PreCacheLayoutManager);
        assertNull(list.getOnFlingListener());
        waitText(activity, "4/4");
    }

    @Test
    public void testMainActivityToastsThePageCount() throws Exception {
        // Each row gives a chapter index and the toast text expected from TestMainActivity for
        // comic 3. Index 0 gives "5", the same page count the reader showed for that comic's first
        // chapter. Index 9 gives the same text ApiErrorConverter uses for an HTTP error.
        for (final String[] c : new String[][]{{"0", "5"}, {"9", "网络错误"}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestMainActivity.class);
            // The row array is final so that the anonymous Callable can read the expected text.
            Robolectric.buildActivity(TestMainActivity.class, intent.putExtra("id", 3).putExtra("index", Integer.parseInt(c[0]))).setup();
            TestApp.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return c[1].equals(ShadowToast.getTextOfLatestToast());
                }
            });
        }
    }
}
