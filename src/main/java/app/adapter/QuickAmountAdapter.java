package app.adapter;

import adapter.OptionPickerAdapter;

/**
 * Quick amounts of a recharge channel as chips: the channel's option chips (OptionPickerAdapter)
 * over the amount strings.
 */
public class QuickAmountAdapter extends OptionPickerAdapter {
}
