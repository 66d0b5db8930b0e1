package com.alpha.book.ui.activity.login;

/**
 * The login screen the home and mine fragments open directly: the same screen as
 * LoginTokenActivity (account, password, slider captcha, then back to the main screen).
 */
public class LoginActivity extends LoginTokenActivity {
}
