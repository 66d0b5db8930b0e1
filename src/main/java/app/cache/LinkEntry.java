/*
 * Mutable holder for one link item: an integer ordering value plus four text fields, set and read
 * through plain accessors.
 */
package app.cache;

public class LinkEntry {

    /**
     * Defaults to 0 until set, while the four strings default to null.
     */
    private int sort;
    private String link;
    private String content;
    private String icon;
    private String title;

    public int getSort() {
        return sort;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
