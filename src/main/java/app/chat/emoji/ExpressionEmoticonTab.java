/*
 * Supplies an emoticon tab for the chat input: a plain tab drawable and a grid page of emoji
 * characters. Tapping a cell wraps its character in a text message and sends it through RongIM.
 * The message is addressed to the target ID and conversation type given to the constructor.
 */
package app.chat.emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ArrayAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoticon tab of the standard emoji faces; a tapped face is sent as a text message into the
 * conversation.
 */
public class ExpressionEmoticonTab implements io.rong.imkit.emoticon.IEmoticonTab {
    private final String targetId;
    private final Conversation.ConversationType conversationType;

    public ExpressionEmoticonTab(String targetId, Conversation.ConversationType conversationType) {
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        // The tab icon is a plain color drawable, not an image resource.
        return new ColorDrawable(0xFFF5A623);
    }

    @Override
    public View obtainTabPager(Context context) {
        // The Unicode "emoticons" block, U+1F600 to U+1F64F.
        final List<String> faces = new ArrayList<>();
        // The range is inclusive, giving 80 faces, or ten rows of eight. These code points lie
        // above U+FFFF, so Character.toChars returns a surrogate pair and each face is a two-char
        // String.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            faces.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, faces));
        // position indexes faces directly because the adapter shows the list in the same order.
        // The three remaining arguments to sendMessage are passed as null.
        grid.setOnItemClickListener((parent, view, position, id) -> RongIM.getInstance().sendMessage(
                Message.obtain(targetId, conversationType, TextMessage.obtain(faces.get(position))), null, null, null));
        return grid;
    }

    /**
     * Selecting the tab does nothing.
     */
    @Override
    public void onTableSelected(int position) {
    }
}
