/*
 * Declares a final class with no fields or methods, so it holds no constants.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

public final class ChargeConstants {}
