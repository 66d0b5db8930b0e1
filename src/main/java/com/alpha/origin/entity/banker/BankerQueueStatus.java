package com.alpha.origin.entity.banker;

/**
 * Reply telling the user's place in a room's banker queue.
 */
public class BankerQueueStatus {
}
