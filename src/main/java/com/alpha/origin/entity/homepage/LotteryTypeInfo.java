/*
 * Plain mutable holder for a type entry: a code, a type name, three icon strings pc6icon, pc7icon
 * and pc9icon, and sort and status values. All values are kept as Strings and exposed through
 * getters and setters that do no checks.
 */
package com.alpha.origin.entity.homepage;

public class LotteryTypeInfo {

    public LotteryTypeInfo(){

    }

    public String getCode() {
        return code;
    }

    public String getPc6icon() {
        return pc6icon;
    }

    public String getPc7icon() {
        return pc7icon;
    }

    public String getPc9icon() {
        return pc9icon;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPc6icon(String pc6icon) {
        this.pc6icon = pc6icon;
    }

    public void setPc7icon(String pc7icon) {
        this.pc7icon = pc7icon;
    }

    public void setPc9icon(String pc9icon) {
        this.pc9icon = pc9icon;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String code;
    private String pc6icon;
    private String pc7icon;
    private String pc9icon;
    /**
     * Stored as text, so comparing two sort values as Strings orders them by characters, which
     * places "10" before "9".
     */
    private String sort;
    private String status;
    private String typeName;



}
