/*
 * Mutable holder for a push notification payload: message text, type, timestamp, user and
 * betting-record ids, plus a nested Aps block. Aps carries a badge count, a sound name and an
 * AlertI18n object, which holds one alert string per locale key. The nested classes are static, so
 * they can be built on their own and attached through setAps and setAlertI18n. No setter validates
 * its input.
 */
package app.push;

public class PushMessage {
    private Aps aps;

    private String message;

    /**
     * Primitive long, so it reads 0 when the payload never sets it; the string fields default to
     * null instead.
     */
    private long time;

    private String type;
    private String userBettingRecordId;
    private String userId;

    public Aps getAps() {
        return aps;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAps(Aps aps) {
        this.aps = aps;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Static nested, so it needs no enclosing PushMessage instance; a PushMessage with no Aps
     * attached returns null from getAps.
     */
    public static class Aps {
        private AlertI18n alertI18n;
        /**
         * Primitive int, so an unset badge reads as 0 rather than null.
         */
        private int badge;
        private String sound;

        public AlertI18n getAlertI18n() {
            return alertI18n;
        }

        public int getBadge() {
            return badge;
        }

        public String getSound() {
            return sound;
        }

        public void setAlertI18n(AlertI18n alertI18n) {
            this.alertI18n = alertI18n;
        }

        public void setBadge(int badge) {
            this.badge = badge;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }
    }

    /**
     * One nullable string per locale; the field names keep the underscore form, so the accessors
     * are spelled getEn_US and so on rather than in camel case.
     */
    public static class AlertI18n {
        private String en_US;

        private String hi_IN;

        private String in_ID;

        private String it_IT;

        private String pt_BR;

        private String th_TH;

        private String vi_VN;

        private String zh_CN;

        public String getEn_US() {
            return en_US;
        }

        public String getHi_IN() {
            return hi_IN;
        }

        public String getIn_ID() {
            return in_ID;
        }

        public String getIt_IT() {
            return it_IT;
        }

        public String getPt_BR() {
            return pt_BR;
        }

        public String getTh_TH() {
            return th_TH;
        }

        public String getVi_VN() {
            return vi_VN;
        }

        public String getZh_CN() {
            return zh_CN;
        }

        public void setEn_US(String en_US) {
            this.en_US = en_US;
        }

        public void setHi_IN(String hi_IN) {
            this.hi_IN = hi_IN;
        }

        public void setIn_ID(String in_ID) {
            this.in_ID = in_ID;
        }

        public void setIt_IT(String it_IT) {
            this.it_IT = it_IT;
        }

        public void setPt_BR(String pt_BR) {
            this.pt_BR = pt_BR;
        }

        public void setTh_TH(String th_TH) {
            this.th_TH = th_TH;
        }

        public void setVi_VN(String vi_VN) {
            this.vi_VN = vi_VN;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }
    }
}
