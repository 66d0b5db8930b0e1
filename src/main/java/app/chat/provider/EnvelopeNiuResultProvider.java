/*
 * Shows a red-envelope result message with its period, banker count and leisure count, and opens
 * EnvelopeWarDetailActivity when tapped. bindView and onItemClick both decode the extra JSON into
 * RedEnvelopeInfo2 with the shared Gson. A tap is checked in this order: login, chat restriction,
 * RongIM connection, then a one-second throttle. Only then does it start the activity with the
 * envelope's mainId. The summary is an empty string.
 */
package app.chat.provider;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.PrefKeys;

import com.alpha.common.ui.activity.redEnvelope.EnvelopeWarDetailActivity;
import com.alpha.expansion.iMlib.message.EnvelopeNiuResultMessage;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeInfo2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;

import java.util.Locale;

import app.util.ToastUtils;

@ProviderTag(messageContent = EnvelopeNiuResultMessage.class)
public class EnvelopeNiuResultProvider extends IContainerItemProvider.MessageProvider<EnvelopeNiuResultMessage> {
    private final Gson gson = new GsonBuilder().create();
    /**
     * Time in milliseconds of the last accepted tap, where 0 means none; it is shared by every
     * item this provider shows.
     */
    private long lastClickTime;

    @Override
    public void bindView(View viewHolder, int position, EnvelopeNiuResultMessage data, UIMessage message) {
        EnvelopeNiuResultViewHolder holder = (EnvelopeNiuResultViewHolder) viewHolder.getTag();
        // An empty extra leaves all three texts as they were.
        if (!TextUtils.isEmpty(data.getExtra())) {
            try {
                RedEnvelopeInfo2 info = gson.fromJson(data.getExtra(), RedEnvelopeInfo2.class);
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getPeriodNo())) {
                        // Only the last 4 characters of a longer period number are shown
                        if (info.getPeriodNo().length() > 4) {
                            // Example: "ABC12345" is 8 characters long, so substring(4) shows
                            // "2345".
                            holder.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, viewHolder.getContext().getString(R.string.period_format), info.getPeriodNo().substring(info.getPeriodNo().length() - 4)));
                        } else {
                            holder.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, viewHolder.getContext().getString(R.string.period_format), info.getPeriodNo()));
                        }
                    } else {
                        // A missing period number clears the text instead of leaving an earlier
                        // value.
                        holder.periodText.setText("");
                    }
                    holder.bankerText.setText(String.format(Locale.SIMPLIFIED_CHINESE, viewHolder.getContext().getString(R.string.bankerCount), info.getBanker()));
                    holder.leisureText.setText(String.format(Locale.SIMPLIFIED_CHINESE, viewHolder.getContext().getString(R.string.leisureCount), info.getLeisure()));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Spannable getContentSummary(EnvelopeNiuResultMessage data) {
        // Unlike the other providers here, this one returns an empty Spannable rather than null.
        return new SpannableString("");
    }

    @Override
    public void onItemClick(View view, int position, EnvelopeNiuResultMessage content, UIMessage message) {
        if (TextUtils.isEmpty(PrefKeys.UserStore.get(view.getContext()))) {
            ToastUtils.showToast(R.string.login_required, view.getContext());
            return;
        }
        if (PrefKeys.chatRestricted.get(view.getContext())) {
            ToastUtils.showToast(R.string.chatNotAllowed, view.getContext());
            return;
        }
        // Taps are acted on only while RongIM reports CONNECTED.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            // Ignore repeated clicks within one second
            if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000 ) {
                // An empty extra returns before lastClickTime is set, so it does not start the
                // throttle window.
                if (TextUtils.isEmpty(content.getExtra())) return;
                lastClickTime = System.currentTimeMillis();
                try {
                    RedEnvelopeInfo2 info = gson.fromJson(content.getExtra(), RedEnvelopeInfo2.class);
                    if (info != null) {
                        Bundle bundle = new Bundle();
                        // The detail activity receives the envelope's mainId under "id" and the
                        // fixed value "01" under "type".
                        bundle.putString("id", info.getMainId());
                        bundle.putString("type", "01");
                        Intent intent = new Intent(view.getContext(), EnvelopeWarDetailActivity.class);
                        intent.putExtras(bundle);
                        view.getContext().startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A disconnected tap only shows an error toast and does not touch lastClickTime.
            ToastUtils.showErrorToast(R.string.notConnected, view.getContext());
        }
    }

    @Override
    public void onItemLongClick(View view, int position, EnvelopeNiuResultMessage content, UIMessage message) {

    }

    @SuppressLint("InflateParams")
    @Override
    public View newView(Context context, ViewGroup group) {
        // The view is inflated without a parent, which is why the InflateParams lint warning is
        // suppressed.
        View view = LayoutInflater.from(context).inflate(R.layout.envelope_niu_result_item, null);
        EnvelopeNiuResultViewHolder holder = new EnvelopeNiuResultViewHolder();
        holder.periodText = view.findViewById(R.id.periodText);
        holder.bankerText = view.findViewById(R.id.bankerText);
        holder.leisureText = view.findViewById(R.id.leisureText);
        view.setTag(holder);
        return view;
    }

    /**
     * Holds the three text views that bindView fills.
     */
    static class EnvelopeNiuResultViewHolder {
        TextView periodText;
        TextView bankerText;
        TextView leisureText;
    }
}
