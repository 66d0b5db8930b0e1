/*
 * Runnable that pulls a token out of a payload of "~"-separated fields and, if one is found, binds
 * it to the given push channel through PushAssembler.bindToken; otherwise it only logs.
 */
package push.assemble;

import android.content.Context;
import android.text.TextUtils;

import logging.PushLogger;

final class AssembleTokenTask implements Runnable {
    final String payload;
    final Context context;
    final PushChannel channel;

    AssembleTokenTask(String payload, Context context, PushChannel channel) {
        this.payload = payload;
        this.context = context;
        this.channel = channel;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(payload)) {
            String token = "";
            String[] items = payload.split("~");
            for (String item : items) {
                if (!TextUtils.isEmpty(item) && item.startsWith("token:")) {
                    // The first field starting with "token:" wins, and the value is everything
                    // after its first colon; "id:7~token:abc" yields "abc", while a bare "token:"
                    // yields "" and is logged as incorrect.
                    token = item.substring(item.indexOf(":") + 1);
                    break;
                }
            }
            if (!TextUtils.isEmpty(token)){
                PushLogger.info("ASSEMBLE_PUSH : receive correct token");
                PushAssembler.bindToken(context, channel, token);
            }else{
                PushLogger.info("ASSEMBLE_PUSH : receive incorrect token");
            }
        }
    }
}
