/*
 * Serializable comic detail with its chapter list, so it can travel as an Intent extra to the
 * reader. Each chapter carries its comic id, its name and an index used to request its pages.
 */
package com.selririx.maimeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 漫画详情及其章节
 */
public class ComicListDetail implements Serializable {

    private int id;
    private String name;
    private List<ChaptersBean> chapters;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public static class ChaptersBean implements Serializable {
        private int comic_id;
        private String name;
        /**
         * Chapter number sent to the preview API and saved in reading records; screens match
         * chapters by this value, not by list position.
         */
        private int index;

        public int getComic_id() {
            return comic_id;
        }

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }
    }
}
