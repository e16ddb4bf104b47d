package pool;

import java.util.*;

// Values grouped by key; a key not kept as a map key goes back to its pool; groups are kept least recently read first, and removeLast() takes from the oldest.
public final class GroupedLinkedMap {
  final LinkedHashMap<Object, ArrayList<Object>> groups;

  public GroupedLinkedMap() {
    groups = new LinkedHashMap<>(16, 0.75f, true);
  }

  public void put(Object key, Object value) {
    ArrayList<Object> group = groups.get(key);
    if (group == null) {
      groups.put(key, group = new ArrayList<>());
    } else {
      ((Poolable) key).offer();
    }
    group.add(value);
  }

  public Object get(Object key) {
    ArrayList<Object> group = groups.get(key);
    ((Poolable) key).offer();
    return group == null || group.isEmpty() ? null : group.remove(group.size() - 1);
  }

  public Object removeLast() {
    for (Iterator<ArrayList<Object>> it = groups.values().iterator(); it.hasNext(); ) {
      ArrayList<Object> group = it.next();
      if (!group.isEmpty()) {
        Object value = group.remove(group.size() - 1);
        if (group.isEmpty()) {
          it.remove();
        }
        return value;
      }
      it.remove();
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    for (Map.Entry<Object, ArrayList<Object>> e : groups.entrySet()) {
      sb.append('{').append(e.getKey()).append(':').append(e.getValue().size()).append("}, ");
    }
    return sb.append(" )").toString();
  }
}
