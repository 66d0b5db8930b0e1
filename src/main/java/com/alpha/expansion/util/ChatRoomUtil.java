/*
 * Helpers for chat display text. They mask names down to their outer characters and decode a JSON
 * array of per-language entries into a LotteryRecord or BetMessage for the app language. They also
 * pick localized strings by the two-letter code from LocaleUtil.getAppLanguage. Every language
 * switch covers vi, hi, it, th, pt, zh and in, and falls back to English.
 */
package com.alpha.expansion.util;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.ChatInfoItem;
import com.alpha.origin.entity.chat.ChatMessageInfo;
import com.alpha.origin.entity.chat.LotteryRecord;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.push.PushMessage;

import java.util.ArrayList;

public class ChatRoomUtil {

    /**
     * 将字符串增加掩码
     */
    public static String maskOrFallback(String maskOption1, String maskOption2) {
        // A non-empty first option is returned unmasked. Only the second option is ever masked.
        if (!TextUtils.isEmpty(maskOption1)) {
            return maskOption1;
        } else if (!TextUtils.isEmpty(maskOption2)) {
            // Longer than four keeps two characters at each end, so "abcdefg" becomes "ab***fg".
            // Three or four keep one, so "abcd" becomes "a**d". Two or fewer characters, an empty
            // string or null come back unchanged.
            if (maskOption2.length() > 4) {
                String pre = maskOption2.substring(0, 2);
                String end = maskOption2.substring(maskOption2.length() - 2);
                return pre + "***" + end;
            } else if (maskOption2.length() > 2) {
                String pre = maskOption2.substring(0, 1);
                String end = maskOption2.substring(maskOption2.length() - 1);
                return pre + "**" + end;
            }
        }
        return maskOption2;
    }

    /**
     * 获取昵称,应用掩码
     */
    public static String maskName(String name) {
        // Uses the same rule as the second option of maskOrFallback, so "abc" becomes "a**c",
        // which is longer than the input.
        if (!TextUtils.isEmpty(name)) {

            if (name.length() > 4) {
                String pre = name.substring(0, 2);
                String end = name.substring(name.length() - 2);
                return pre + "***" + end;
            } else if (name.length() > 2) {
                String pre = name.substring(0, 1);
                String end = name.substring(name.length() - 1);
                return pre + "**" + end;
            }
        }
        return name;
    }

    /**
     * @param extra JSON 数组
     * @return 当前语言对应的对象
     */
    public static LotteryRecord parseChatInfo(Context context, String extra) {
        Gson gson = new Gson();
        try {
            ArrayList<ChatInfoItem> chatInfoItems = new Gson().fromJson(extra, new TypeToken<ArrayList<ChatInfoItem>>() {
            }.getType());
            if (chatInfoItems != null && chatInfoItems.size() > 0) {
                for (ChatInfoItem chatInfoItem : chatInfoItems) {
                    if (chatInfoItem.getLang().contains(LocaleUtil.getAppLanguage(context))) {
                        return gson.fromJson(chatInfoItem.getData(), LotteryRecord.class);
                    }
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return new LotteryRecord();
    }

    // the bet message of a chat extra, as parseChatInfoExtra reads it
    public static BetMessage parseBetMessage(Context context, String extra) {
        return parseChatInfoExtra(context, extra);
    }

    /**
     * Does the same lookup as parseChatInfo, but decodes the matched entry's data as BetMessage
     * and falls back to a new empty BetMessage.
     */
    public static BetMessage parseChatInfoExtra(Context context, String extra) {
        Gson gson = new Gson();
        try {

            ArrayList<ChatInfoItem> chatInfoItems = new Gson().fromJson(extra, new TypeToken<ArrayList<ChatInfoItem>>() {
            }.getType());
            if (chatInfoItems != null && chatInfoItems.size() > 0) {
                for (ChatInfoItem chatInfoItem : chatInfoItems) {
                    if (chatInfoItem.getLang().contains(LocaleUtil.getAppLanguage(context))) {
                        return gson.fromJson(chatInfoItem.getData(), BetMessage.class);
                    }
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return new BetMessage();
    }

    /**
     * 获取本地化文本
     */
    public static String getLocalizedText(Context context, ChatMessageInfo.LocalizedText localized) {
        String language = LocaleUtil.getAppLanguage(context);
        // Codes come from the part of the stored locale before the underscore, so Indonesian
        // arrives as "in".
        switch (language) {
            case "vi":
                return localized.getVi_VN();
            case "hi":
                return localized.getHi_IN();
            case "it":
                return localized.getIt_IT();
            case "th":
                return localized.getTh_TH();
            case "pt":
                return localized.getPt_BR();
            case "zh":
                return localized.getZh_CN();
            case "in":
                return localized.getIn_ID();
            default:
                return localized.getEn_US();
        }
    }

    /**
     * 获取私聊提示文本
     */
    public static String getPrivateChatHint(Context context) {
        // Returns literal strings, not string resources, so each new language needs its own case
        // here.
        String language = LocaleUtil.getAppLanguage(context);
        switch (language) {
            case "vi":
                return "Thông tin trò chuyện riêng tư mới!";
            case "hi":
                return "नई निजी चैट जानकारी!";
            case "it":
                return "Nuove informazioni sulla chat privata!";
            case "th":
                return "ข้อมูลแชทส่วนตัวใหม่!";
            case "pt":
                return "Você tem uma mensagem de bate-papo particular!";
            case "zh":
                return "您有一条私聊信息！";
            case "in":
                return "Informasi obrolan pribadi baru!";
            default:
                return "New private chat information!";
        }
    }

    /**
     * Reads getAps().getAlertI18n() in every branch, so the payload must carry both for any
     * language.
     */
    public static String getAlertText(Context context, PushMessage payload) {
        String language = LocaleUtil.getAppLanguage(context);
        switch (language) {
            case "vi":
                return payload.getAps().getAlertI18n().getVi_VN();
            case "hi":
                return payload.getAps().getAlertI18n().getHi_IN();
            case "it":
                return payload.getAps().getAlertI18n().getIt_IT();
            case "th":
                return payload.getAps().getAlertI18n().getTh_TH();
            case "pt":
                return payload.getAps().getAlertI18n().getPt_BR();
            case "in":
                return payload.getAps().getAlertI18n().getIn_ID();
            case "zh":
                return payload.getAps().getAlertI18n().getZh_CN();
            default:
                return payload.getAps().getAlertI18n().getEn_US();
        }
    }
}
