package openinstall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceInfo {
    private final Context context;
    private String cachedMac;
    private String cachedImei;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    private boolean isInvalidImei(String imei) {
        return TextUtils.isEmpty(imei)
                || imei.equals(PlatformConstants.invalidImei)
                || imei.equals(PlatformConstants.invalidImeiAlt);
    }

    private boolean isInvalidMac(String mac) {
        return TextUtils.isEmpty(mac) || mac.equals(PlatformConstants.invalidMacAddress);
    }

    public String getMacAddress() {
        if (this.cachedMac != null) {
            return this.cachedMac;
        }

        String mac = null;
        try {
            WifiManager wifiMan = (WifiManager) this.context
                    .getSystemService(PlatformConstants.wifiServiceName);
            if (wifiMan != null) {
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                if (wifiInf != null) {
                    mac = wifiInf.getMacAddress();
                }
            }
        } catch (Throwable ignored) {
        }
        if (!isInvalidMac(mac)) {
            this.cachedMac = mac;
            return mac;
        }

        try {
            mac = new BufferedReader(new FileReader(new File(PlatformConstants.macAddressFilePath))).readLine();
        } catch (Throwable ignored) {
        }
        if (!isInvalidMac(mac)) {
            this.cachedMac = mac;
            return mac;
        }

        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!PlatformConstants.macInterfaceName.equalsIgnoreCase(intf.getName())) continue;
                byte[] buf = intf.getHardwareAddress();
                if (buf == null) continue;
                StringBuilder buff = new StringBuilder();
                for (byte b : buf) {
                    buff.append(String.format("%02X:", b));
                }
                if (buff.length() > 0) {
                    buff.deleteCharAt(buff.length() - 1);
                }
                mac = buff.toString();
            }
        } catch (Throwable ignored) {
        }
        if (!isInvalidMac(mac)) {
            this.cachedMac = mac;
        } else {
            this.cachedMac = "";
        }
        return this.cachedMac;
    }

    @SuppressLint("HardwareIds")
    public String getImei() {
        if (this.cachedImei != null) {
            return this.cachedImei;
        }

        String imei = null;
        if (PermissionUtils.hasReadPhoneStatePermission(context)) {
            TelephonyManager tm = (TelephonyManager) this.context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
            } catch (Throwable ignored) {

            }
        }
        if (isInvalidImei(imei)) {
            imei = "";
        }
        this.cachedImei = imei;
        return this.cachedImei;
    }

}
