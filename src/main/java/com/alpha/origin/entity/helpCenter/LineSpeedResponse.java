/*
 * One read-only string; null when the reply has no content field.
 */
package com.alpha.origin.entity.helpCenter;

/**
 * Reply of the line speed test; the server puts its answer text in content.
 */
public class LineSpeedResponse {
    private String content;

    public String getContent() {
        return content;
    }
}
