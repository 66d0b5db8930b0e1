package com.alpha.origin.entity.helpCenter;

/**
 * One help article read by id.
 */
public class AdvisoryEssay {
}
