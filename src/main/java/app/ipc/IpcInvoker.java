/*
 * Binder interface for one remote call that sends a Bundle of parameters plus a callback binder
 * and gets a Bundle back. asInterface returns the local implementation when the binder answers the
 * descriptor in-process, and otherwise wraps it in a Proxy. The Proxy writes the call into a
 * Parcel, transacts code 1, then reads an exception marker and an optional Bundle from the reply.
 * When the transaction reports failure and a default proxy is set, the call is repeated on that
 * default.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 远程调用接口。 */
public interface IpcInvoker extends IInterface {
    /** 远程调用。
     *  @param params 请求参数
     *  @param callback 回调
     *  @return 结果 */
    android.os.Bundle invoke(android.os.Bundle params, IpcCallback callback) throws RemoteException;

    /** Binder 存根。 */
    abstract class Stub extends Binder implements IpcInvoker {
        /**
         * Interface token written first in every request, and the receiving side checks for the
         * same string.
         */
        private static final String DESCRIPTOR = "com.vivo.vms.IPCInvoke";
        private static final int TRANSACTION_invoke = 1;

        /** 获取默认代理。
         *  @return 代理实例 */
        public static IpcInvoker getDefault() {
            return Proxy.sDefault;
        }

        /** 获取远程接口。
         *  @param binder 服务 Binder
         *  @return 远程接口 */
        public static IpcInvoker asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IpcInvoker) {
                return (IpcInvoker) iface;
            }
            return new Proxy(binder);
        }

        /** 远程调用实现。 */
        private static class Proxy implements IpcInvoker {
            /**
             * Fallback that invoke uses when transact returns false; it stays null until it is
             * assigned.
             */
            public static IpcInvoker sDefault;
            private IBinder remote;

            /** 代理对象。
             *  @param remote 远程 Binder */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.Bundle invoke(android.os.Bundle params, IpcCallback callback) throws RemoteException {
                android.os.Bundle result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag, 1 followed by the Bundle or 0 for null; the reply is read
                    // with the same scheme.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // transact returns false when the binder does not handle the code.
                    boolean callOk = remote.transact(TRANSACTION_invoke, data, reply, 0);
                    if (!callOk && Stub.getDefault() != null) {
                        return Stub.getDefault().invoke(params, callback);
                    }
                    // Rethrows any exception the remote side wrote ahead of the result.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = android.os.Bundle.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    // Both parcels go back to the pool on every path, the fallback return
                    // included.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
