/*
 * Callback that receives the loaded red envelope types as a list annotated @NonNull.
 */
package app.envelope;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeType;

import java.util.List;

public interface RedEnvelopeListCallback {
    /**
     * 红包类型列表加载完成
     */
    void onRedEnvelopesLoaded(@NonNull List<RedEnvelopeType> redEnvelopeTypes);
}
