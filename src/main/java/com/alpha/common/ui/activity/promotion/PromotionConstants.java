/*
 * Declares a final class in the promotion package that has no members.
 */
package com.alpha.common.ui.activity.promotion;

public final class PromotionConstants {
}
