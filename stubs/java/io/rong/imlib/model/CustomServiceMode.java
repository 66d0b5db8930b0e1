// Stand-in for RongCloud IMLib's CustomServiceMode: the input-bar modes the app switches between.
package io.rong.imlib.model;

public enum CustomServiceMode {
    CUSTOM_SERVICE_MODE_NO_SERVICE, CUSTOM_SERVICE_MODE_HUMAN_FIRST
}
