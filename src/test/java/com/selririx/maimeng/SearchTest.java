/*
 * End-to-end search tests. open() starts MainActivity, clicks its search menu item and builds
 * ComicSearchActivity from the Intent that click started. It then keeps the activity, the search
 * dialog and the result list in fields that every helper reads, so open() must run first in each
 * test. submit fills the dialog's field and fires the keyboard search action. names waits for an
 * exact result count and reads the titles, and history reads the dialog's stored queries.
 */
package com.selririx.maimeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.dao.bean.SearchRecord;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicListDetailActivity;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SearchTest {

    ComicSearchActivity activity;
    Dialog dialog;
    RecyclerView results;

    void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        // Building from the Intent MainActivity actually started keeps its extras the same as on
        // the app's own path.
        activity = Robolectric.buildActivity(ComicSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The search dialog is already showing once the activity is set up, so the latest dialog
        // is the one to drive.
        dialog = ShadowDialog.getLatestDialog();
        results = (RecyclerView) activity.findViewById(R.id.rv_list);
    }

    void submit(String query) {
        EditText field = (EditText) dialog.findViewById(R.id.ed_title);
        field.setText(query);
        // The IME search action is what the dialog listens for, standing in for the keyboard's
        // search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    List<String> names(final int count) throws Exception {
        TestApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count must match exactly; if it never does, waitFor fails the test with
                // AssertionError.
                return results.getAdapter().getItemCount() == count;
            }
        });
        List<String> names = new ArrayList<>();
        // Results are read from the adapter's data rather than its views, so items that are not
        // laid out still count.
        for (ComicListInfo.EntriesBean e : ((CommonAdapter<ComicListInfo.EntriesBean>) results.getAdapter()).getData()) names.add(e.getName());
        return names;
    }

    List<String> history() {
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv_history);
        List<String> names = new ArrayList<>();
        for (SearchRecord r : ((CommonAdapter<SearchRecord>) rv.getAdapter()).getData()) names.add(r.getInputName());
        return names;
    }

    // ButterKnife's click debouncing re-enables clicks through the main looper
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void reopen() {
        // Tapping the title reopens the search dialog.
        click(activity.findViewById(R.id.ac_title));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void searchTwoQueriesSeeHistoryAndOpenDetail() throws Exception {
        open();
        assertTrue(dialog.isShowing());
        assertEquals(0, history().size());
        submit("少年");
        // A successful search closes the dialog and shows the query as the title.
        assertFalse(dialog.isShowing());
        assertEquals("少年", ((TextView) activity.findViewById(R.id.ac_title)).getText().toString());
        assertEquals("[火焰少年, 剑之少年]", names(2).toString());
        reopen();
        assertEquals("[少年]", history().toString());
        submit("猫");
        assertEquals("[猫咪侦探]", names(1).toString());
        reopen();
        // History lists queries oldest first.
        assertEquals("[少年, 猫]", history().toString());
        dialog.dismiss();

        // Tapping the first result starts the detail activity, passing that comic's bean (id 4) as
        // the "info" extra.
        click(results.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicListDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, ((ComicListInfo.EntriesBean) intent.getSerializableExtra("info")).getId());
    }

    @Test
    public void historyStoresEachQueryOnceRefusesEmptyAndClears() throws Exception {
        open();
        submit("");
        // An empty query only shows a toast: the dialog stays open and nothing goes into history.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        submit("猫");
        names(1);
        reopen();
        submit("猫");
        reopen();
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv_history);
        // Tapping a history entry runs that search and closes the dialog.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(dialog.isShowing());
        reopen();
        // Running "猫" by typing twice and by tapping once still leaves a single entry. Each query
        // is stored once, even though the DAO itself keeps duplicates.
        assertEquals("[猫]", history().toString());

        click(dialog.findViewById(R.id.iv_clean));
        // iv_clean only empties the text field; tv_clean then clears the history.
        assertEquals("", ((EditText) dialog.findViewById(R.id.ed_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_clean));
        assertEquals(0, history().size());
        dialog.dismiss();
        reopen();
        // History is still empty after dismissing and reopening, so the clear reaches storage and
        // not just the list on screen.
        assertEquals(0, history().size());
    }

    @Test
    public void reachingTheEndOfTheResultsAppendsTheNextPage() throws Exception {
        open();
        submit("之");
        // one row of three leaves the list's end in view, so its layout scroll asks for page 2
        assertEquals("[剑之少年, 龙之王国, 校园之恋, 铁拳之王]", names(4).toString());
    }
}
