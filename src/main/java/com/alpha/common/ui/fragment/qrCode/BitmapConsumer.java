/*
 * Holds a share dialog and a bitmap, and on each received value puts that bitmap into the dialog
 * while ignoring the integer; showSaveDialog uses it as a delayed callback.
 */
package com.alpha.common.ui.fragment.qrCode;

import io.reactivex.rxjava3.functions.Consumer;

import android.graphics.Bitmap;

import app.balance.ui.ShareDialogFragment;

class BitmapConsumer implements Consumer<Integer>
{
	final HomeMyQRCodeFragment fragment;
	final ShareDialogFragment shareDialog;
	final Bitmap bitmap;

	BitmapConsumer(HomeMyQRCodeFragment fragment, ShareDialogFragment shareDialog, Bitmap bitmap)
	{
		this.fragment = fragment;
		this.shareDialog = shareDialog;
		this.bitmap = bitmap;
	}

	@Override
	public void accept(Integer elem) throws Throwable
	{
		this.shareDialog.setImage(this.bitmap);
	}
}
