/*
 * Leaf node for a run of text. It is written out escaped and, while pretty printing, may be
 * indented and have its whitespace normalised depending on its parent.
 */
package app.nodes;

import app.internal.StringUtil;

import java.io.IOException;

public class TextNode extends LeafNode {

    public TextNode(String text) {
        value = text;
    }

    public TextNode clone() {
        return (TextNode) super.clone();
    }

    public String getWholeText() {
        return getData();
    }

    public boolean isBlank() {
        return StringUtil.isBlank(getData());
    }

    public String toString() {
        return outerHtml();
    }

    public String nodeName() {
        return "#text";
    }

    void head(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Indentation happens only while pretty printing and only for non-blank text that is
        // either the first child of a block element or, in outline mode, has siblings.
        final boolean prettyPrint = out.prettyPrint();

        // outline mode only applies while pretty printing
        if (prettyPrint && ((siblingIndex() == 0 && parentNode instanceof Element && ((Element) parentNode).tag().isBlock()
                && !isBlank()) || (out.outline() && siblingNodes().size()>0 && !isBlank())))
            indent(accum, depth, out);

        // Whitespace is collapsed unless the parent is formatted as a block. Text directly under
        // the Document is trimmed the way a block would be.
        final boolean normaliseWhite = prettyPrint && !Element.isFormatAsBlock(parentNode);
        final boolean trimLikeBlock = prettyPrint && (parentNode instanceof Document);
        Entities.escape(accum, getData(), out, false, normaliseWhite, trimLikeBlock);
    }

    void tail(Appendable accum, int depth, Document.OutputSettings out) {
        // ignore. text nodes don't have any tail
    }

    /**
     * Checks only for a plain space character, and returns false for an empty builder.
     */
    static boolean lastCharIsWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

}
