// Stand-in for RongCloud IMKit's RongMessageItemLongClickActionManager: the actions offered when a
// message is long-pressed.
package io.rong.imkit;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.ArrayList;
import java.util.List;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static RongMessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    /** The live list: removing from it removes the action. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.add(action);
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UIMessage message) {
        List<MessageItemLongClickAction> shown = new ArrayList<>();
        for (MessageItemLongClickAction action : actions) {
            if (action.filter(message)) {
                shown.add(action);
            }
        }
        return shown;
    }
}
