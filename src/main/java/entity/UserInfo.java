package entity;

/**
 * Account found by the phone-number check.
 */
public class UserInfo {
}
