package V3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Realtime Database's ChildrenNode: a node with children, whose value is a map
 * copied from the tree. of = the node of a value in the tree; i = visit the children (a plain
 * stand-in: the visitor is the hash builder's, which this replacement does not use).
 */
public final class f implements t_2 {
    public final Map<String, Object> children;

    public f(Map<String, Object> children) {
        this.children = children;
    }

    public static t_2 of(Object value) {
        return value instanceof Map ? new f((Map<String, Object>) value) : new p_2(value);
    }

    @Override
    public Object getValue() {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            copy.put(child.getKey(), of(child.getValue()).getValue());
        }
        return copy;
    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public String r(int version) {
        return "";
    }

    public final void i(g_2 visitor, boolean reverse) {
    }
}
