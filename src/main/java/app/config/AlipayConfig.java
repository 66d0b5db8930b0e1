/*
 * Holds static, mutable settings for a payment gateway: its address, an encoded public key, and a
 * debug switch that defaults to off.
 */
package app.config;

public class AlipayConfig {
    // 网关地址
    public static String GATEWAY_URL = "https://mobilegw.alipay.com/mgw.htm";
    
    // 公钥
    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    
    public static boolean debugEnabled =false;
}
