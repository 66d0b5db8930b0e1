/*
 * Leaf node holding declaration text. When written, it puts the text between angle brackets with
 * its attributes after it.
 */
package app.nodes;

import app.helper.Validate;

import java.io.IOException;

public class DeclarationNode extends LeafNode {

    /**
     * Chooses the marker character written on both sides: true writes "!", false writes "?".
     */
    private final boolean processingInstruction;

    /**
     * Create a new XML declaration
     * @param data data
     * @param processingInstruction processing instruction
     */
    public DeclarationNode(String data, boolean processingInstruction) {
        super();
        // Data must be non-null. It is kept in the inherited value field and read back through
        // getData.
        Validate.notNull(data);
        value = data;
        this.processingInstruction = processingInstruction;
    }

    private void outputAttributes(Appendable accum, Document.OutputSettings out) throws IOException {
        for (Attribute attribute : attributes()) {
            // An attribute keyed by the node name "#declaration" is skipped, so it never appears
            // in the output.
            if (attribute.getKey().equals(nodeName())) {
                continue;
            }
            accum.append(' ');
            attribute.html(accum, out);
        }
    }

    public DeclarationNode clone() {
        return (DeclarationNode) super.clone();
    }

    /**
     * Get the unencoded XML declaration.
     * @return XML declaration
     */
    public String getWholeDeclaration() {
        return getData();
    }

    public String toString() {
        return outerHtml();
    }

    public String nodeName() {
        return "#declaration";
    }

    /**
     * For example, data "xml" with processingInstruction false writes "<?xml", then each attribute
     * preceded by a space, then "?>".
     */
    void head(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum
                .append("<")
                .append(processingInstruction ? "!" : "?")
                .append(getData());
                outputAttributes(accum,out);
        accum
                .append(processingInstruction ? "!" : "?")
                .append(">");
    }

    /**
     * Writes nothing, so the markup is complete once head has run.
     */
    void tail(Appendable accum, int depth, Document.OutputSettings out) {
        // ignore. doesn't have any tail
    }
}
