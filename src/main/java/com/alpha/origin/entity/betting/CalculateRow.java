/*
 * Holds one calculation row as two string lists, content and normal. Both are stored and returned
 * by reference with no copying, so each reads null until set.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

public class CalculateRow {
    private List<String> content;
    private List<String> normal;

    public List<String> getContent() {
        return content;
    }

    public List<String> getNormal() {
        return normal;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setNormal(List<String> normal) {
        this.normal = normal;
    }
}
