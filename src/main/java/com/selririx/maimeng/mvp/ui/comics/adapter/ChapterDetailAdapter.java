/*
 * Shows chapters as ButtonStyle rows and highlights the selected one. On a click it saves a
 * reading record, opens ComicPreviewActivity for that chapter with the comic passed as an extra,
 * then shows an interstitial ad or requests one. The ad is created and first requested in the
 * constructor and is requested again after each close. setComicListDetail should be called before
 * any click, because its value is put into the launch intent.
 */
package com.selririx.maimeng.mvp.ui.comics.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selririx.library.ButtonStyle;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicPreviewActivity;
import com.selririx.maimeng.mvp.utlis.StringUtils;

import java.util.List;

public class ChapterDetailAdapter extends CommonAdapter<ComicListDetail.ChaptersBean> {

    private int index;  //当前选中的索引
    private int selectedPosition; //当前选中位置
    private RecordDao recordDao;
    private ComicListDetail comicListDetail; //漫画信息
    private InterstitialAd interstitialAd;

    public void setComicListDetail(ComicListDetail comicListDetail) {
        this.comicListDetail = comicListDetail;
    }

    public ChapterDetailAdapter(List<ComicListDetail.ChaptersBean> data, RecordDao recordDao, Context context) {
        super(R.layout.comic_item_detail_list, data);
        // Starts with no selection, -1 for both index and selectedPosition.
        resetSelection();
        this.recordDao = recordDao;
        initItemClickListener();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as the shown one is dismissed.
                loadInterstitial();
            }
        });
        loadInterstitial();
    }

    private void initItemClickListener() {
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getViewByPosition returns only rows that are on screen; the null check covers
                // the rest.
                ButtonStyle btnView = (ButtonStyle) baseQuickAdapter.getViewByPosition(position, R.id.list_item);
                if(btnView != null)
                    btnView.setNormalColor(R.color.colorEEE);
                if(selectedPosition != -1 && selectedPosition != position){
                    View oldView = baseQuickAdapter.getViewByPosition(selectedPosition, R.id.list_item);
                    if(oldView != null)
                        ((ButtonStyle)oldView).setNormalColor(R.color.white);
                }
                selectedPosition = position;
                ComicListDetail.ChaptersBean chapter = getItem(position);
                if(chapter != null){
                    // Saves the record before opening the preview; it stores the adapter position
                    // position as well as the chapter index.
                    recordDao.addRecord(chapter.getComic_id(), chapter.getName(), chapter.getIndex(), position);
                    Intent intent = new Intent(mContext, ComicPreviewActivity.class);
                    intent.putExtra("index", chapter.getIndex());
                    intent.putExtra("comicListDetail", comicListDetail);
                    mContext.startActivity(intent);
                    showInterstitial();
                }
            }
        });
    }

    public void resetSelection(){
        selectedPosition = -1;
        index = -1;
    }

    private void showInterstitial() {
        // With no ad ready, the click shows nothing and only starts a request for a later click.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Skips the request while one is in flight or an ad is already waiting, so repeated calls do
     * not stack requests.
     */
    private void loadInterstitial() {
        // Load the ad.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ComicListDetail.ChaptersBean chaptersBean, int position) {
        helper.addOnClickListener(R.id.list_item);
        ButtonStyle btnView = helper.getView(R.id.list_item);
        // Binding the row whose chapter index equals index sets selectedPosition again, so a click
        // on another row can clear it.
        if(index == chaptersBean.getIndex()) {
            selectedPosition = position;
            btnView.setNormalColor(R.color.colorEEE);
        }
        else btnView.setNormalColor(R.color.white);
        btnView.setText(StringUtils.emptyIfNull(chaptersBean.getName()));
    }

    /*清除旧的选中背景，更新选中章节并刷新相关条目*/
    public void selectChapter(int last, int currentIndex) {
        View btnView = getViewByPosition(selectedPosition, R.id.list_item);
        if(btnView != null)
            ((ButtonStyle)btnView).setNormalColor(R.color.white);
        // selectedPosition is cleared, and when row last holds currentIndex, rebinding it lets
        // convertItem set it again. With last = 5, rows 5 and 4 are rebound; with last = 0, only
        // row 0 is rebound, which avoids position -1.
        index = currentIndex;
        selectedPosition = -1;
        notifyItemChanged(last);
        if(last != 0)
            notifyItemChanged(last -1);
    }
}
