/*
 * Full-screen search input with a list of past queries, backed by a SearchRecordDao passed in by
 * the caller. Submitting from the keyboard's search action and tapping a history row both go
 * through search(), which rejects empty text, saves new text once, dismisses the dialog and only
 * then notifies the listener. The history list is reloaded from the DAO on each onStart, so each
 * time the dialog is shown it includes queries saved by earlier searches. setOnSearchListener must
 * be called before any search is submitted, because search() calls the listener directly.
 */
package com.selririx.maimeng.mvp.ui.comics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selririx.maimeng.R;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.dao.SearchRecordDao;
import com.selririx.maimeng.dao.bean.SearchRecord;

import java.util.ArrayList;

/**
 * 全屏的搜索框，列出搜索历史；提交的内容只保存一次，然后交给 OnSearchListener
 */
public class SearchDialog extends Dialog {

    EditText mEdTitle;
    ImageView mIvClean;
    Toolbar mAcToolbar;
    RecyclerView mRvHistory;
    TextView mTvClean;

    private Context mContext;
    private SearchRecordDao searchHistoryDao;
    private CommonAdapter<SearchRecord> adapter;
    private OnSearchListener searchListener;

    public interface OnSearchListener {
        void onSearch(String condition);
    }

    public SearchDialog(Context context, SearchRecordDao searchHistoryDao) {
        super(context, R.style.AppTheme);
        this.mContext = context;
        this.searchHistoryDao = searchHistoryDao;
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then bound by ButterKnife, which fills the view fields above;
        // they are null until this point.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_search, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        mEdTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning true consumes it, while any
                // other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEdTitle.getText().toString());
                    return true;
                }
                return false;
            }
        });

        adapter = new CommonAdapter<SearchRecord>(R.layout.search_history_item, new ArrayList<SearchRecord>()) {
            @Override
            protected void convertItem(BaseViewHolder helper, SearchRecord item, int position) {
                helper.setText(R.id.tv_name, item.getInputName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped history row resubmits its saved text through the same path as typed
                // input, so it also closes the dialog and notifies the listener.
                search(((SearchRecord) adapter.getItem(position)).getInputName());
            }
        });
        mRvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(mRvHistory);
    }

    /**
     * 每次打开时重新读取历史
     */
    @Override
    protected void onStart() {
        super.onStart();
        adapter.updateData(true, searchHistoryDao.getAll());
    }

    private void search(String condition) {
        // Only null or zero-length text is refused with a toast; a string of spaces passes and is
        // saved and searched as typed.
        if (TextUtils.isEmpty(condition)) {
            Toast.makeText(mContext, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The existence check keeps duplicates out of the history: searching "abc" twice stores
        // one record.
        if (!searchHistoryDao.hasSearchRecord(condition)) {
            searchHistoryDao.addSearchRecord(condition);
        }
        // Dismissed before the callback, so the listener runs with the dialog already closed.
        dismiss();
        searchListener.onSearch(condition);
    }

    void onclickClean() {
        // Clears only the input box; stored history is untouched.
        mEdTitle.setText("");
    }

    void onclickTvClean() {
        // Deletes every stored record, then shows an empty list directly instead of reading the
        // DAO again.
        searchHistoryDao.deleteAll();
        adapter.updateData(true, new ArrayList<SearchRecord>());
    }
}
