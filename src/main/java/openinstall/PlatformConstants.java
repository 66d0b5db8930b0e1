package openinstall;

public class PlatformConstants {
    public static final String encodedConstant1 = StringDecoder.decode("");
    public static final String encodedConstant2 = StringDecoder.decode("");
    public static final String encodedConstant3 = StringDecoder.decode("");
    public static final String encodedConstant4 = StringDecoder.decode("");
    public static final String encodedConstant5 = StringDecoder.decode("");

    public static final String wifiServiceName = StringDecoder.decode("");
    public static final String macInterfaceName = StringDecoder.decode("");
    public static final String macAddressFilePath = StringDecoder.decode("");
    public static final String encodedConstant6 = StringDecoder.decode("");
    public static final String invalidImei = StringDecoder.decode("");
    public static final String invalidImeiAlt = StringDecoder.decode("");
    public static final String invalidMacAddress = StringDecoder.decode("");

    public static final String encodedConstant7 = StringDecoder.decode("");

    public static final String encodedConstant8 = StringDecoder.decode("");
    public static final String encodedConstant9 = StringDecoder.decode("");
    public static final String encodedConstant10 = StringDecoder.decode("");
    public static final String encodedConstant11 = StringDecoder.decode("");
    public static final String encodedConstant12 = StringDecoder.decode("");
    public static final String encodedConstant13 = StringDecoder.decode("");
}
