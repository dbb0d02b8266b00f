/*
 * One chapter's page images as returned by the preview API. The reader stamps each page with its
 * chapter index, so pages from several chapters appended to one list can be traced back to their
 * chapter.
 */
package com.selririx.maimeng.bean;

import java.util.List;

/**
 * 一个章节的图片
 */
public class ComicPreView {

    private int index;
    /**
     * Page count the reader uses for the seek bar range and for the "n/size" label.
     */
    private int pagerSize;
    private List<PagesBean> pages;

    public int getIndex() {
        return index;
    }

    public int getPagerSize() {
        return pagerSize;
    }

    public void setPagerSize(int pagerSize) {
        this.pagerSize = pagerSize;
    }

    public List<PagesBean> getPages() {
        return pages;
    }

    public static class PagesBean {
        private String track_url;
        // 所属章节，-1 表示未指定
        private int index = -1;

        public String getTrack_url() {
            return track_url;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
