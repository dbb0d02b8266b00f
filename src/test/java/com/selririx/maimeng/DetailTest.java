/*
 * Robolectric tests of the comic detail screen, each reached the way a user would: the home screen
 * is started, the first cover of the first section is tapped, and the Intent it fires opens
 * ComicListDetailActivity. They check the header text and chapter list, that tapping a chapter
 * stores a reading record and launches ComicPreviewActivity, that the start-reading button follows
 * the stored record whatever the list order, and that collecting persists across reopening.
 * Helpers wait through TestApp.waitFor until rows and the collect menu item exist before any
 * assertion.
 */
package com.selririx.maimeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicListDetailActivity;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DetailTest {

    /** Home screen: taps the first comic of the first section, returns the Intent it starts. */
    private Intent fromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_list);
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The outer list and each section's grid share the id rv_list; the outer one is
                // found from the activity, the inner one from the first section's view, and both
                // must have laid-out children before the click.
                return list.getChildCount() > 0 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_list)).getChildCount() > 0;
            }
        });
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.book_layout).performClick();
        // Read from the home activity's shadow, since under Robolectric the click only records the
        // start request and launches nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<ComicListDetailActivity> open(Intent intent) throws Exception {
        final ActivityController<ComicListDetailActivity> c = Robolectric.buildActivity(ComicListDetailActivity.class, intent).setup();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions are needed: chapter rows come from the loaded data, and the
                // collect item exists only once the menu is built, with collect() returning null
                // until then.
                return rows(c.get()).getChildCount() > 0 && collect(c.get()) != null;
            }
        });
        return c;
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv_list);
    }

    private static TextView row(Activity a, int position) {
        // Each chapter row's item view is itself the TextView; the row must already be laid out,
        // or the view holder lookup returns null.
        return (TextView) rows(a).findViewHolderForLayoutPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then idles the main looper (lays out, and lets the debouncing click listener re-arm). */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(R.id.ac_toolbar)).getMenu();
    }

    private static CharSequence collect(Activity a) {
        return menu(a).findItem(R.id.action_collect) == null ? null : menu(a).findItem(R.id.action_collect).getTitle();
    }

    private static void assertReader(Activity a, int index) {
        // getNextStartedActivity removes the Intent it returns, so each call checks a fresh
        // launch; a test that also needs the Intent peeks at it first.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicPreviewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(index, i.getIntExtra("index", -1));
        // The chapters sent to the reader stay in their original order, so element 0 is chapter 1
        // even when the screen shows them reversed.
        assertEquals("第1话", ((ComicListDetail) i.getSerializableExtra("comicListDetail")).getChapters().get(0).getName());
    }

    private static int colour(View v) {
        // Chapter rows are expected to carry a plain ColorDrawable background, whose colour the
        // highlight check compares.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void detailFromHomeListsChaptersAndATapRecordsAndOpensTheReader() throws Exception {
        ComicListDetailActivity a = open(fromHome()).get();
        assertEquals("火焰少年", text(a, R.id.tv_name));
        assertEquals("林一", text(a, R.id.tv_author));
        assertEquals("少年与火焰的成长故事。", text(a, R.id.tv_des_content));
        assertEquals(3, rows(a).getAdapter().getItemCount());
        assertEquals("第2话", row(a, 1).getText().toString());

        row(a, 1).performClick();
        // The tap stores a record under id 1 naming chapter 2 with its index 1.
        assertEquals("第2话", new RecordDao().getById(1).getName());
        assertEquals(1, new RecordDao().getById(1).getIndex());
        // Peeked, not taken, so the same Intent can both be checked by assertReader and used to
        // build the reader.
        Intent reader = shadowOf(a).peekNextStartedActivity();
        assertReader(a, 1);
        final ComicPreviewActivity preview = Robolectric.buildActivity(ComicPreviewActivity.class, reader).setup().get();
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The reader counts as ready once its page counter reads 1/3.
                return "1/3".equals(text(preview, R.id.tv_curr_pager));
            }
        });
    }

    @Test
    public void startReadingUsesTheRecordOrTheFirstChapterWhateverTheOrder() throws Exception {
        ActivityController<ComicListDetailActivity> c = open(fromHome());
        ComicListDetailActivity a = c.get();
        click(a, R.id.iv_reverse);
        // After reversing, the last chapter heads the list and the first sits at row 2.
        assertEquals("第3话", row(a, 0).getText().toString());
        assertEquals("第1话", row(a, 2).getText().toString());
        click(a, R.id.btn_find);
        // With no record yet, reading starts at chapter index 0 even though that chapter is now
        // the bottom row.
        assertReader(a, 0);

        // The reader leaves a record of chapter index 2 with its page position; back on the detail
        // that chapter (now row 0) is highlighted and reading starts there.
        new RecordDao().addRecord(1, "第3话", 2, 5);
        // Taking the activity through pause, stop, restart and resume returns it to the
        // foreground, the point after which the stored record is expected to show; idling then
        // lets the rows redraw.
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ContextCompat.getColor(a, R.color.colorEEE), colour(row(a, 0)));
        assertEquals(ContextCompat.getColor(a, R.color.white), colour(row(a, 2)));
        click(a, R.id.btn_find);
        // Index 2 is the chapter's position in the original order, not its row on screen.
        assertReader(a, 2);
    }

    @Test
    public void collectAndUncollectSurviveReopeningTheScreen() throws Exception {
        Intent intent = fromHome();
        ActivityController<ComicListDetailActivity> c = open(intent);
        // Before any action the menu title offers to collect.
        assertEquals("收藏", collect(c.get()));
        // Fires the menu item through the toolbar menu, as a tap would; the title flips and comic
        // id 1 is stored.
        menu(c.get()).performIdentifierAction(R.id.action_collect, 0);
        assertEquals("取消收藏", collect(c.get()));
        assertTrue(new CollectionDao().hasId(1));

        // The old screen is destroyed before reopening with the same Intent, so the state read
        // back must come from storage.
        c.pause().stop().destroy();
        c = open(intent);
        assertEquals("取消收藏", collect(c.get()));
        menu(c.get()).performIdentifierAction(R.id.action_collect, 0);
        assertEquals("收藏", collect(c.get()));
        assertFalse(new CollectionDao().hasId(1));

        c.pause().stop().destroy();
        // A third opening confirms that the removal persisted too.
        assertEquals("收藏", collect(open(intent).get()));
    }
}
