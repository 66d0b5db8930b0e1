/*
 * Declares an empty final class that has no members.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

public final class GiftUtils {}
