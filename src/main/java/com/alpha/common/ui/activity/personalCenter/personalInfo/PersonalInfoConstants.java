package com.alpha.common.ui.activity.personalCenter.personalInfo;

/**
 * Holds no members.
 */
public final class PersonalInfoConstants {}
