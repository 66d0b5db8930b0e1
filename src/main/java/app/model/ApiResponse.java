package app.model;

/**
 * Payload of calls whose reply carries no data; only the code and message of ApiResult count.
 */
public class ApiResponse {
}
