/*
 * Handles the broadcast sent when a chat message notification is clicked, and opens the private
 * chat screen with the broadcast's extras. If the app is in the foreground, only the chat screen
 * starts. Otherwise a home screen, chosen by an implicit action that depends on the DeviceUtils2
 * checks, is launched together with the chat screen. That way pressing back from the chat returns
 * to home instead of leaving the app.
 */
package com.alpha.common.receiver;

import app.lifecycle.ActivityLifecycleListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;

import com.alpha.book.R;

import app.util.DeviceUtils2;

public class ChatMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Any other action, and a null intent, is ignored.
        if ("alpha.chat.intent.MESSAGE_CLICKED".equals(intent.getAction())) {

            Intent openConversationIntent = new Intent();
            openConversationIntent.setClass(context, PrivateChatActivity.class);
            // All extras are forwarded unchanged, so whatever PrivateChatActivity reads comes
            // straight from the broadcast.
            if (intent.getExtras() != null) {
                openConversationIntent.putExtras(intent.getExtras());
            }
            //先判断app的状态。
            boolean currentActivityMain = ActivityLifecycleListener.isInForeground();

            //如果当前APP在前台，则只启动聊天界面。
            if (currentActivityMain) {
                // A receiver's Context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                openConversationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openConversationIntent);
            } else {
                //APP不在前台时，则通过 Intent 组装主界面和会话聊天界面的启动顺序，完成应用的启动和正确跳转。
                Intent homeIntent = new Intent();
                // The vx and vgolden checks give the same action in both branches; only the
                // fallback differs. For example, isVg true with neither vx nor white-blue/golden
                // gives appPrefix + ".intent.action.main.vg", while isVg false gives ".main.v2".
                if(DeviceUtils2.isVg(context)){
                    if(DeviceUtils2.isVx(context)){
                        homeIntent.setAction(context.getString(R.string.appPrefix) + ".intent.action.main.vx");
                    }else if(DeviceUtils2.isVWhiteBlue(context) || DeviceUtils2.isVGolden(context)){
                        homeIntent.setAction(context.getString(R.string.appPrefix) + ".intent.action.main.vgolden");
                    }else{
                        homeIntent.setAction(context.getString(R.string.appPrefix) + ".intent.action.main.vg");
                    }
                }else{
                    if(DeviceUtils2.isVx(context)){
                        homeIntent.setAction(context.getString(R.string.appPrefix) + ".intent.action.main.vx");
                    }else if(DeviceUtils2.isVWhiteBlue(context) || DeviceUtils2.isVGolden(context)){
                        homeIntent.setAction(context.getString(R.string.appPrefix) + ".intent.action.main.vgolden");
                    }else{
                        homeIntent.setAction(context.getString(R.string.appPrefix) + ".intent.action.main.v2");
                    }
                }
                // Implicit activity intents resolve only against filters that declare
                // CATEGORY_DEFAULT.
                homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Order matters: startActivities puts the last intent on top, so the chat opens
                // above home. The NEW_TASK flag on the first intent lets the whole stack start
                // from this non-activity context.
                Intent[] intents = new Intent[]{homeIntent, openConversationIntent};

                context.startActivities(intents);

            }
        }
    }

}
