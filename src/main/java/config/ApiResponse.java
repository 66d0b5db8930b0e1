/*
 * Server reply fields with helpers that turn success and appKey into a code and give "0" for a
 * missing balance.
 */
package config;

import common.StringUtils;

public class ApiResponse extends BaseResult {
   public String appKey;
   public String appSecret;
   public String balance;
   public String extra = "";
   public String sign;
   public String status;
   public String timestamp;
   public String token;
   public String version;

   /**
    * Returns 1 for success with a non-empty appKey, 3 for failure whose message is APPKEY_ERROR,
    * and 2 otherwise, e.g. success with an empty appKey.
    */
   public int getErrorCode() {
      byte defaultCode = 2;
      int code = defaultCode;
      if(this.success) {
         if(StringUtils.isEmpty(this.appKey)) {
            code = defaultCode;
         } else {
            code = 1;
         }
      } else if("APPKEY_ERROR".equals(this.message)) {
         code = 3;
      }

      return code;
   }

   public String getBalance() {
      String result;
      if(this.balance == null) {
         result = "0";
      } else {
         result = this.balance;
      }

      return result;
   }

   /**
    * Active only when status is exactly "1"; null is inactive.
    */
   public boolean isActive() {
      return "1".equals(this.status);
   }
}
