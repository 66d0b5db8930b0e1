/*
 * A final class that declares no members in its body.
 */
package com.alpha.common.ui.fragment.chat;

public final class ChatUiConstants {
}
