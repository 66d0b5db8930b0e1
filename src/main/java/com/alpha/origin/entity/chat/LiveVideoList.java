package com.alpha.origin.entity.chat;

/**
 * One page of the chat room's video records, with total giving the full count (the fields of
 * ChatVideoPage).
 */
public class LiveVideoList extends ChatVideoPage {
}
