package app.model;

/**
 * Channel a service matcher is asked to accept.
 */
public class ChannelInfo {
}
