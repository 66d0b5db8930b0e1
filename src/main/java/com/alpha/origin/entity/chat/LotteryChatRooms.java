package com.alpha.origin.entity.chat;

/**
 * Rooms a betting record can be shared to.
 */
public class LotteryChatRooms {
}
