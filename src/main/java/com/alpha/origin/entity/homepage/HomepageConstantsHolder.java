/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.alpha.origin.entity.homepage;

public final class HomepageConstantsHolder {
}
