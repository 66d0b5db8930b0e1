/*
 * Finds the output settings and parser that apply to a node, using defaults when the node has no
 * owner document.
 */
package app.nodes;

import app.parser.HtmlTreeBuilder;
import app.parser.Parser;

final class NodeUtil {

    static Document.OutputSettings outputSettingsOf(Node node) {
        Document doc = node.ownerDocument();
        // A detached node gets the settings of a fresh empty Document.
        if (doc == null) doc = new Document("");
        return doc.outputSettings();
    }

    static Parser parserOf(Node node) {
        Document doc = node.ownerDocument();
        // A new HTML tree builder parser is also made when the owner document has no parser.
        if (doc == null || doc.parser() == null) {
            return new Parser(new HtmlTreeBuilder());
        } else {
            return doc.parser();
        }
    }
}
