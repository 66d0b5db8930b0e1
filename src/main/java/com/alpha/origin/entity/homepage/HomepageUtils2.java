/*
 * A final class with no members: it holds no state and cannot be subclassed.
 */
package com.alpha.origin.entity.homepage;

public final class HomepageUtils2 {
}
