/*
 * Declares an empty final class with no members or behaviour.
 */
package com.alpha.expansion.util;

public final class UtilityHolder {
}
