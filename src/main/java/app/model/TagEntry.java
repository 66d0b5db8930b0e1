/*
 * Parses a semicolon-separated string of tag entries taken from a JSON object. Entries whose type
 * resolves to TagType.None are dropped. Each kept entry stores its quoted arguments, if any.
 * applyTid then stores a key/value pair from a three-argument entry that starts with "tid".
 */
package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.config.AppConfig;
import app.storage.TidStore;

public class TagEntry {
    private String name;
    private String[] tags;
    private TagType type;

    public TagEntry(String name, TagType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * A null object, or a missing or empty "name", gives an empty list, never null.
     */
    public static List<TagEntry> parseAll(JSONObject handleJsonObject) {
        List<TagEntry> tags = new ArrayList<>();
        if (handleJsonObject == null) {
            return tags;
        }
        String[] tagsArr = splitEntries(handleJsonObject.optString("name", ""));
        if (tagsArr == null) {
            return tags;
        }

        for (int i = 0; i < tagsArr.length; i++) {
            TagType type = TagType.fromString(tagsArr[i]);
            if (type == TagType.None) {
                continue;
            }
            TagEntry tag = new TagEntry(tagsArr[i], type);
            // tags stays null when the entry has no well-formed parentheses.
            tag.tags = splitArgs(tagsArr[i]);
            tags.add(tag);
        }
        return tags;
    }

    public static void applyTid(TagEntry tag) {
        String[] tagArr = tag.getTags();
        // Exactly three arguments are required: the marker, the key and the value.
        if (tagArr == null || tagArr.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", tagArr[0])) {
            TidStore tidTs = TidStore.getInstance(AppConfig.getInstance().getContext());
            if (!TextUtils.isEmpty(tagArr[1]) && !TextUtils.isEmpty(tagArr[2])) {
                tidTs.put(tagArr[1], tagArr[2]);
            }
        }
    }

    public TagType getType() {
        return type;
    }

    public String[] getTags() {
        return tags;
    }

    private static String[] splitArgs(String str) {
        List<String> args = new ArrayList<>();
        int l = str.indexOf('(');
        int r = str.lastIndexOf(')');
        if (l == -1 || r == -1 || r <= l) {
            return null;
        }
        // Only the text between the first '(' and the last ')' is split, on a quote-comma-quote
        // pattern that allows spaces. Example: "x('a', 'b', '')" gives "'a', 'b', ''", which
        // splits into "'a", "b", "'" and, once the quotes are stripped, into "a", "b", "". The -1
        // limit keeps trailing empty pieces.
        String[] argArr = str.substring(l + 1, r).split("' *, *'", -1);
        for (String arg : argArr) {
            args.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return args.toArray(new String[] {});
    }

    private static String[] splitEntries(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Empty pieces from consecutive or leading separators are kept and reach
        // TagType.fromString.
        return str.split(";");
    }

}
