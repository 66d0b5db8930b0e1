/*
 * A tree node that chains to a parent: collecting names starts from the parent's names and merges
 * in those of the node stored in HostTree.nodes under this node's name, while registrations are
 * passed up the chain.
 */
package net.mirovan;

import java.util.ArrayList;
import java.util.Iterator;

class HostChainNode extends HostNode {
    final HostTree owner;
    final HostNode source;
    HostNode parent;

    /**
     * The parent starts as the given node and depth is copied from it; with a null node, depth
     * keeps its superclass value.
     */
    HostChainNode(HostTree tree, String str, HostNode hostNode) {
        super(str);
        this.owner = tree;
        this.source = hostNode;
        this.parent = hostNode;
        this.name = this.name;
        if (hostNode != null) {
            this.depth = hostNode.depth;
        }
    }

    /**
     * Holds this node's lock while asking the parent, then locks HostTree.nodes for the lookup.
     * Example: the parent gives [a,b] and the node stored as c gives [b,c,d]; merging yields
     * [a,b,c,d], and moving c to the end gives [a,b,d,c]. With no stored node, the parent's list
     * is returned as is.
     */
    @Override // mirovan.HostNode
    public synchronized ArrayList<String> collectNames(boolean z) {
        ArrayList<String> arrayList;
        arrayList = new ArrayList<>();
        HostNode hostNode = this.parent;
        if (hostNode != null) {
            arrayList.addAll(hostNode.collectNames(true));
        }
        synchronized (HostTree.nodes) {
            HostNode hostNode2 = HostTree.nodes.get(this.name);
            if (hostNode2 != null) {
                ArrayList<String> collectNames = hostNode2.collectNames(true);
                Iterator<String> it = collectNames.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (arrayList.indexOf(next) == -1) {
                        arrayList.add(next);
                    }
                }
                // Move this node's own name to the end of the list
                arrayList.remove(this.name);
                arrayList.add(this.name);
            }
        }
        return arrayList;
    }

    @Override // mirovan.HostNode
    public boolean isRoot() {
        return false;
    }

    @Override // mirovan.HostNode
    public synchronized void register(String str, HostEntry hostEntry) {
        // Forwards to the parent; with no parent the entry goes nowhere.
        HostNode hostNode = this.parent;
        if (hostNode != null) {
            hostNode.register(str, hostEntry);
        }
    }
}
