/*
 * Holds one entry of the home index's lottery list as a plain mutable bean with getters, setters
 * and no checks. HomeIndexEntity stores a list of these as one text column through
 * HotLocalEntityListConvert.
 */
package app.cache;

public class LotteryItem {
    private String caption;
    private String imageUrl;
    private String name;
    private String description;
    private String linkUrl;
    private String label;
    /**
     * Defaults to 0 when never set, while the string fields default to null.
     */
    private int count;
    private String remark;

    public String getCaption() {
        return caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getRemark() {
        return remark;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Stores its argument, named image, in the imageUrl field.
     */
    public void setImageUrl(String image) {
        this.imageUrl = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
