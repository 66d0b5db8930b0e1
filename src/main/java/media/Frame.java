package media;

/**
 * One frame handed to a TimestampListener; the listener gets its timestamp beside it.
 */
public class Frame {
}
