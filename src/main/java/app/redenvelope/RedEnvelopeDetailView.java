/*
 * Screen callbacks the envelope detail presenter drives after an open attempt or a direct detail
 * request.
 */
package app.redenvelope;

public interface RedEnvelopeDetailView {

    void showEnvelopeEmpty();

    void showEnvelopeExpired();

    void openDetail(String mainId);

    void onOpened();
}
