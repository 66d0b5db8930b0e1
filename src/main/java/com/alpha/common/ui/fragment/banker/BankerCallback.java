/*
 * Callback that receives the banker room a request produced.
 */
package com.alpha.common.ui.fragment.banker;

import com.alpha.origin.entity.banker.BankerRoom;

public interface BankerCallback {
    void onBankerLoaded(BankerRoom bankerRoom);
}
