package app.model;

/**
 * Parameters a service connection is opened with.
 */
public class ConnectParams {
}
