package com.alpha.origin.entity.agent;

/**
 * Reply of the random invitation code request, shown on the platform view.
 */
public class PlatformListResult extends MoneyUtils {
}
