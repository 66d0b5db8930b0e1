/*
 * Final class with no members, so it holds no values and cannot be extended.
 */
package com.alpha.origin.entity.betting;

public final class BettingConstants {
}
