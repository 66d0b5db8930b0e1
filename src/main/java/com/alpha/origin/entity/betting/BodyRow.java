/*
 * Holds one body row as two lists: BallItem entries under content and strings under normal. Both
 * are stored and returned by reference and read null until set.
 */
package com.alpha.origin.entity.betting;

import java.util.List;

public class BodyRow {
    private List<BallItem> content;
    private List<String> normal;
    public List<BallItem> getContent() {
        return content;
    }
    public List<String> getNormal() {
        return normal;
    }
    public void setContent(List<BallItem> content) {
        this.content = content;
    }
    public void setNormal(List<String> normal) {
        this.normal = normal;
    }
}
