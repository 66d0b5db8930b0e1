/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.alpha.common.ui.activity;

public final class ActivityMarkerAlt {
}
