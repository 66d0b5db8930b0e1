/*
 * Shows a retry screen: the API line name from the "data" argument, hidden when empty, and a
 * button that calls the host's RetryListener. newInstance puts the name in the arguments, so the
 * name survives the fragment being recreated. The listener is a plain field, so after recreation
 * it is null until the host sets it again, and taps before then do nothing.
 */
package bet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.book.R;

/**
 * Shown in place of the home content when the home request failed: names the API line in use
 * (argument "data") and asks the host to load the home page again.
 */
public class UserBetFragment extends Fragment {
    private RetryListener retryListener;

    /**
     * The host reloads its home data.
     */
    public interface RetryListener {
        void refreshHome();
    }

    public static UserBetFragment newInstance(String lineName) {
        Bundle args = new Bundle();
        args.putString("data", lineName);
        UserBetFragment fragment = new UserBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setRetryListener(RetryListener listener) {
        this.retryListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_retry, container, false);
        // Without arguments, as when the fragment is made without newInstance, the name is null
        // and the line view is hidden.
        String lineName = getArguments() != null ? getArguments().getString("data") : null;
        TextView lineText = view.findViewById(R.id.home_retry_line);
        // An empty line name (no line chosen yet) leaves only the message and the button.
        lineText.setVisibility(TextUtils.isEmpty(lineName) ? View.GONE : View.VISIBLE);
        lineText.setText(lineName);
        view.findViewById(R.id.home_retry_button).setOnClickListener(v -> onRetryClick());
        return view;
    }

    private void onRetryClick() {
        // With no listener set, the tap is ignored.
        if (retryListener != null) {
            retryListener.refreshHome();
        }
    }
}
