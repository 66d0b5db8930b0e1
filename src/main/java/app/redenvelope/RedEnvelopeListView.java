/*
 * Callbacks the list presenter uses to deliver a page of rooms with the server total, or to end
 * the loading state.
 */
package app.redenvelope;

import java.util.List;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;

public interface RedEnvelopeListView  {
    void showRedEnvelopes(int total, List<RedEnvelopeRoomInfo> items, boolean load);

    void hideLoading();
}
