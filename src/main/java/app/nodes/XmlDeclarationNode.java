package app.nodes;

import app.parser.Tag;

public class XmlDeclarationNode extends Element{

    /**
     * Create an element that writes no start or end markup of its own.
     * @param tag element tag
     * @param baseUri base URI
     * @param attributes element attributes
     */
    public XmlDeclarationNode(Tag tag, String baseUri, Attributes attributes) {
        super(tag, baseUri, attributes);
    }

    /**
     * Emitting nothing here and in tail is what keeps this element's start and end markup out of
     * the output.
     */
    @Override
    void head(Appendable accum, int depth, Document.OutputSettings out) {
    }

    @Override
    void tail(Appendable accum, int depth, Document.OutputSettings out) {
    }
}
