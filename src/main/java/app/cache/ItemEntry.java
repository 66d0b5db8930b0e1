/*
 * Plain mutable holder of nine text fields with no validation, suitable for filling from parsed
 * data or by hand through its setters. It has only the implicit no-argument constructor, so every
 * field reads as null until its setter runs.
 */
package app.cache;

/**
 * Getters return the stored reference unchanged, and setters accept null or empty strings without
 * checks, so callers must handle either.
 */
public class ItemEntry {

    private String title;
    private String subtitle;
    private String label;
    private String image;
    private String name;
    private String type;
    private String url;
    private String remark;
    private String code;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    public String getCode() {
        return code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
