package com.alpha.origin.entity.banker;

/**
 * One room area of the banker lobby.
 */
public class BankerInfo {
}
