package com.alpha.book.ui.activity.login;

/**
 * Declares an empty final class with no fields, methods or behaviour.
 */
public final class LoginPlaceholderJ {
}
