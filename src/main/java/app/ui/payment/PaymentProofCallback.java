/*
 * Lets PaymentProofPresenter report an uploaded image's URL and a completed proof submission.
 */
package app.ui.payment;

public interface PaymentProofCallback {
    void onProofSubmitted();

    void onImageUploaded(String imageUrl);
}
