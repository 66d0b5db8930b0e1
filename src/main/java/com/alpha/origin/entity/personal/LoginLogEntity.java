package com.alpha.origin.entity.personal;

/**
 * One entry of the user's login log.
 */
public class LoginLogEntity {
}
