/*
 * Describes one shared link: its address, icon, display name, product type, sort position, owning
 * user id and parent id. Each is a string that Gson maps to its annotated key, and the parent id
 * refers to the item above this one.
 */
package app.balance.request;

public class ShareLinkItem {
    /** 链接 */
    @com.google.gson.annotations.SerializedName("link")
    private String link;
    /** 链接图标 */
    @com.google.gson.annotations.SerializedName("linkIcon")
    private String linkIcon;
    /** 链接名字 */
    @com.google.gson.annotations.SerializedName("linkName")
    private String linkName;
    /** 上级 id */
    @com.google.gson.annotations.SerializedName("parentId")
    private String parentId;
    /** 链接的产品类型 */
    @com.google.gson.annotations.SerializedName("productType")
    private String productType;
    /** 链接的排序 */
    @com.google.gson.annotations.SerializedName("sort")
    private String sort;
    /** 链接的用户id */
    @com.google.gson.annotations.SerializedName("userId")
    private String userId;

    public String getLink() {
        return link;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProductType() {
        return productType;
    }

    public String getSort() {
        return sort;
    }

    public String getUserId() {
        return userId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    /**
     * Accepts any string, including null, in which case a default Gson instance leaves the key
     * out.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * The sort position is a string, so a value such as "10" is written as JSON text rather than
     * as a number.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
