/*
 * One page of comic entries from the list API together with its paging counters. ComicsPresenter
 * overwrites id and title with a tag's values, so each home section is labelled by that tag.
 * Entries are Serializable so they can be passed to the detail screen, while ComicListInfo itself
 * is not.
 */
package com.selririx.maimeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 漫画列表的一页，首页中每个分区也用它表示（id、title 为分区的标签）
 */
public class ComicListInfo {

    /**
     * Set by ComicsPresenter to the tag id, which is sent back when the next page of the same
     * section is requested.
     */
    private int id;
    private String title;
    private int current_page;
    private int total_pages;
    /**
     * The tags of every entry on this page feed the section list built by ComicsPresenter.
     */
    private List<EntriesBean> entries;
    private List<EntriesBean> showList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public List<EntriesBean> getEntries() {
        return entries;
    }

    public List<EntriesBean> getShowList() {
        return showList;
    }

    public static class EntriesBean implements Serializable {
        private int id;
        private String name;
        private String cover;
        private String description;
        private String author;
        private String status;
        /**
         * Tag names as plain strings, which the start example prints.
         */
        private List<String> tag_list;
        /**
         * Tag objects with ids; ComicsPresenter removes duplicates by id to make one section per
         * tag.
         */
        private List<TagsBean> tags;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getAuthor() {
            return author;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public List<TagsBean> getTags() {
            return tags;
        }
    }

    public static class TagsBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
