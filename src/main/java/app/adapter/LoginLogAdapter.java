/*
 * Shows one row per LoginRecord, with its login address and its login time formatted as
 * year-month-day hour:minute:second. Rows come from BaseListAdapter's item list. Views are looked
 * up once, in the holder's constructor, and bind only sets their text.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.util.DateUtils;
import com.alpha.book.R;
import com.alpha.origin.entity.personal.LoginRecord;

import java.util.Date;

/**
 * The account's logins, one per row: where from and when.
 */
public class LoginLogAdapter extends BaseListAdapter<LoginRecord, LoginLogAdapter.LoginHolder> {

    static class LoginHolder extends RecyclerView.ViewHolder {
        final TextView addressText;
        final TextView timeText;

        LoginHolder(View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.login_log_address);
            timeText = itemView.findViewById(R.id.login_log_time);
        }
    }

    @NonNull
    @Override
    public LoginHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoginHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.login_log_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LoginHolder holder, int position) {
        LoginRecord item = getItem(position);
        holder.addressText.setText(item.getLoginAddress());
        // Date(long) reads the value as milliseconds since the epoch, so getLoginTime must be in
        // milliseconds; HH gives 24-hour time.
        holder.timeText.setText(DateUtils.format(new Date(item.getLoginTime()), "yyyy-MM-dd HH:mm:ss"));
    }
}
