/*
 * Defaults and caps for the amount and quantity fields, mostly kept as strings for setText.
 */
package com.alpha.common.ui.fragment.chat;

public final class ChatDefaults {
    static final String DEFAULT_NUMBER = "1";
    static final String EMPTY_NUMBER = "0";
    static final String MAX_QUANTITY = "10";
    static final String MAX_AMOUNT = "10000";
    static final int MAX_INPUT_LENGTH = 5;
}
