/*
 * Lets Room store one Banner column as JSON text through the shared JsonConvert.
 */
package com.alpha.origin.storage.convert;

import com.alpha.origin.entity.homepage.Banner;
import com.google.gson.reflect.TypeToken;

/**
 * The cached customer-service entry.
 */
public class HomepageEntityConvert extends JsonConvert<Banner> {

    public HomepageEntityConvert() {
        super(new TypeToken<Banner>() { });
    }
}
