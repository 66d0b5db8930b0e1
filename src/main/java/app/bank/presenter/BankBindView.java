package app.bank.presenter;

/**
 * <p> Describe: Card information variety related to
 */
public interface BankBindView {

    /**
     * <p> Describe: Callback when uploading success
     */
    void onImageUploaded(String url);

    /**
     * <p> Describe: Callback when uploading failure
     */
    void onUploadError();

    /**
     * <p> Describe: Callback when binding successfully
     */
    void onBindSuccess();
}
