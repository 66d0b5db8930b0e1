/*
 * Empty final class with no members; it holds no state or behavior.
 */
package com.alpha.book.ui.activity.register;

public final class RegisterPlaceholderI {
}
