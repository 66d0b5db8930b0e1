/*
 * Answers one build question by calling DeviceUtils2.isVg with the given context; nothing is
 * cached, so every call asks again.
 */
package utils;

import android.content.Context;

import app.util.DeviceUtils2;

/**
 * Build settings the chat bet panel reads.
 */
public class AppSettings {

    /**
     * Bet ranges (a minimum bet in the bet currency, with the total converted to the balance
     * currency) belong to the multi-currency Vg builds.
     */
    public static boolean isBetRangeEnabled(Context context) {
        return DeviceUtils2.isVg(context);
    }
}
