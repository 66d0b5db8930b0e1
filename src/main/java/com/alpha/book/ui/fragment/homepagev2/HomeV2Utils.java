/*
 * Declares an empty final utility class with no members.
 */
package com.alpha.book.ui.fragment.homepagev2;

public final class HomeV2Utils {
}
