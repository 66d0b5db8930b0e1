package app.ui.payment;

import app.base.LifecycleCallbacks;

/**
 * Image upload and proof submission are separate calls; the upload's URL feeds the submit.
 */
public interface PaymentProofView extends LifecycleCallbacks {
    void submitPaymentProof(String orderId, String imageUrl);

    void uploadPaymentImage(String imagePath);
}
