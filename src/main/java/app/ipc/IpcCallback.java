package app.ipc;

import android.os.IInterface;

/**
 * The caller's callback binder handed along with an IpcInvoker call.
 */
public interface IpcCallback extends IInterface {
}
