/*
 * Full-size image dialog whose source travels in the fragment arguments, so it survives
 * recreation. The factories store either a Uri under "uri" or a URL string under "url", and
 * onCreateView builds a bare ImageView that Glide fills.
 */
package app.phonebind;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * Shows one feedback picture full size: a picked one (fromUri) or an uploaded one (fromUrl).
 * A tap on the picture closes it.
 */
public class PicturePreviewDialog extends DialogFragment {

    public static PicturePreviewDialog fromUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return withArguments(bundle);
    }

    public static PicturePreviewDialog fromUri(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        return withArguments(bundle);
    }

    private static PicturePreviewDialog withArguments(Bundle bundle) {
        PicturePreviewDialog dialog = new PicturePreviewDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        // Keeps the picture's aspect ratio when the view is sized to fit the dialog.
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(v -> dismiss());
        Bundle args = requireArguments();
        // A Uri takes precedence over a URL; the "url" string is loaded only when no Uri is
        // stored.
        Uri uri = args.getParcelable("uri");
        if (uri != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
            // dialog goes away.
            Glide.with(this).load(uri).into(imageView);
        } else {
            Glide.with(this).load(args.getString("url")).into(imageView);
        }
        return imageView;
    }
}
