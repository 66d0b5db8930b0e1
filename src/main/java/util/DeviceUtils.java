package util;

import app.util.DeviceUtils2;

/**
 * The flavour and device checks under the name these screens call them by; DeviceUtils2 holds them.
 */
public class DeviceUtils extends DeviceUtils2 {
}
