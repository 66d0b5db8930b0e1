/*
 * Shows a single chat notice in a dialog card and closes when the action button is tapped. If the
 * notice has an image URL, the card shows that image; otherwise it shows the notice's text.
 * newInstance stores the notice as a Parcelable under "data", and parseArguments reads it back
 * from the bundle it is given.
 */
package com.alpha.common.ui.fragment.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.commonbinding.CardItemBinding2;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.ui.BaseDialogFragment2;

import com.alpha.origin.entity.chat.ChatNotice;

public class ChatNoticeDialogFragment extends BaseDialogFragment2<CardItemBinding2> implements View.OnClickListener {

    public static ChatNoticeDialogFragment newInstance(ChatNotice chatNotice) {
        Bundle args = new Bundle();
        args.putParcelable("data",chatNotice);
        ChatNoticeDialogFragment fragment = new ChatNoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // Nothing is bound when the bundle is null or holds no notice under "data", so the layout
        // stays as inflated.
        if(null != savedInstanceState){
            ChatNotice chatNotice = savedInstanceState.getParcelable("data");
            if(null != chatNotice) {
                // Image and title never show together: a non-empty URL hides the title and loads
                // the image without a placeholder, while a null or empty URL hides the image and
                // shows the content text.
                if (!TextUtils.isEmpty(chatNotice.getImgUrl())) {
                    ViewAnimator.setVisibleOrGone(binding.titleText,false);
                    ViewAnimator.setVisibleOrGone(binding.iconImage,true);
                    ImageLoader.loadImageNoPlaceholder(binding.iconImage,chatNotice.getImgUrl(),requireActivity());
                } else{
                    ViewAnimator.setVisibleOrGone(binding.titleText,true);
                    ViewAnimator.setVisibleOrGone(binding.iconImage,false);
                    binding.titleText.setText(chatNotice.getContent());
                }
            }
        }
    }

    @Override
    public void prepareDialog() {

    }

    @Override
    protected CardItemBinding2 createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return CardItemBinding2.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        binding.actionButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == binding.actionButton.getId()){
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // instance state.
            dismissAllowingStateLoss();
        }
    }
}
