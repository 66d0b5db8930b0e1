package utils;

/**
 * The build-theme checks under the name these screens use; they are DeviceUtils2's.
 */
public class DeviceUtils extends app.util.DeviceUtils2 {
}
