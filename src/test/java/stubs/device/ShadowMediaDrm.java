package stubs.device;

import android.media.MediaDrm;

import java.security.SecureRandom;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's DRM service (android.media.MediaDrm), which Robolectric does not
 * give: app.util.DeviceUtils2.getDrmDeviceId reads the property "deviceUniqueId" to make the
 * deviceId header. Like a device, it answers one id that stays the same for the run.
 * Registered for all tests in src/test/resources/robolectric.properties.
 */
@Implements(MediaDrm.class)
public class ShadowMediaDrm {
    private static final byte[] DEVICE_UNIQUE_ID = new byte[32];

    static {
        new SecureRandom().nextBytes(DEVICE_UNIQUE_ID);
    }

    /**
     * Any scheme UUID is accepted and ignored here, unlike Android's MediaDrm, which throws
     * UnsupportedSchemeException for a scheme the device does not support.
     */
    @Implementation
    protected void __constructor__(UUID uuid) {
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        if (!MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(propertyName)) {
            throw new IllegalArgumentException("no property " + propertyName);
        }
        return DEVICE_UNIQUE_ID.clone();
    }

    /**
     * Nothing is freed here, while Android's MediaDrm releases its native DRM resources on close
     * and release.
     */
    @Implementation
    protected void close() {
    }

    @Implementation
    protected void release() {
    }
}
