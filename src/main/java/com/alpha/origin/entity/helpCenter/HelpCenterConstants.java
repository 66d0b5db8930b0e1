/*
 * Declares an empty final class with no fields or methods.
 */
package com.alpha.origin.entity.helpCenter;

public final class HelpCenterConstants {
}
