package com.alpha.origin.entity.personal;

/**
 * One entry of the user's login log: a LoginRecord (where and when).
 */
public class LoginLogEntity extends LoginRecord {
}
