/*
 * Mutable key and value pair with getters and setters for all four strings, so it can be filled
 * from a reply or built in code. The home database's system_config table holds the same four
 * parts, with the key in key_id as primary key.
 */
package com.alpha.origin.entity.personal;

/**
 * One system setting: key and value, with the language it is for and a remark.
 */
public class SystemConfigEntity {
    private String key;
    private String value;
    private String language;
    private String remark;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
