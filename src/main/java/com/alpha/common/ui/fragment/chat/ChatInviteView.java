/*
 * View callbacks for showing invited users and ending the refresh.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.origin.entity.chat.InvitedUser;

import java.util.List;

public interface ChatInviteView {

    void stopRefreshing();

    void showInvited(List<InvitedUser> list);

}
