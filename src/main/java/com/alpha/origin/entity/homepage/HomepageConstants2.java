/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package com.alpha.origin.entity.homepage;

public final class HomepageConstants2 {
}
