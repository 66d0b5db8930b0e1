/*
 * Captures CaptchaConfig as a Gson TypeToken for runtime generic type lookup.
 */
package com.alpha.common.ui.fragment.discount;

import com.alpha.origin.entity.personal.CaptchaConfig;
import com.google.gson.reflect.TypeToken;

class DiscountTaskChildPresenter$3 extends TypeToken<CaptchaConfig> {
}
