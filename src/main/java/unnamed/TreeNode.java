/*
 * Holds a key and two lists, leaves and containers, each of which is searched by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A node of the tree with its [key], its leaves and its child containers.
 */
public final class TreeNode extends BaseNode {
    public final long key;
    public final ArrayList leaves;
    public final ArrayList containers;

    public TreeNode(long key, int index) {
        super(index);
        this.key = key;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    /**
     * Linear scan that returns the first container with the given index, or null when none matches
     * or the list is empty; later duplicates are never found.
     */
    public final TreeNode findContainer(int index) {
        ArrayList containers = this.containers;
        int size = containers.size();

        for (int i = 0; i < size; i++) {
            TreeNode container = (TreeNode) containers.get(i);

            if (container.index == index) {
                return container;
            }
        }

        return null;
    }

    /**
     * Same scan over leaves, with the same first-match and null rules.
     */
    public final TreeLeaf findLeaf(int index) {
        ArrayList leaves = this.leaves;
        int size = leaves.size();

        for (int i = 0; i < size; i++) {
            TreeLeaf leaf = (TreeLeaf) leaves.get(i);

            if (leaf.index == index) {
                return leaf;
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        // Output is the base description of index followed by both lists, e.g. "... leaves: []
        // containers: []" for a new node.
        StringBuilder builder = new StringBuilder(BaseNode.describe(this.index));
        builder.append(" leaves: ");
        builder.append(Arrays.toString(this.leaves.toArray()));
        builder.append(" containers: ");
        builder.append(Arrays.toString(this.containers.toArray()));
        return builder.toString();
    }
}
