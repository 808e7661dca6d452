// Stand-in for the B4A Core library's List: a wrapper around a java.util.List of objects.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> {

    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    /** Wraps the same underlying list as other (no copy), as B4A does. */
    public void Initialize2(List other) {
        setObject(other.getObject());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts numbers by value and everything else by its text (case sensitive). */
    public void Sort(boolean ascending) {
        sort(new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return compareValues(a, b, false);
            }
        }, ascending);
    }

    /** Sorts custom type objects by the value of one of their public fields. */
    public void SortType(String fieldName, boolean ascending) {
        sortType(fieldName, ascending, false);
    }

    public void SortTypeCaseInsensitive(String fieldName, boolean ascending) {
        sortType(fieldName, ascending, true);
    }

    private void sortType(String fieldName, boolean ascending, final boolean ignoreCase) {
        java.util.List<Object> l = getObject();
        if (l.isEmpty())
            return;
        final Field f;
        try {
            f = l.get(0).getClass().getField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
        sort(new Comparator<Object>() {
            public int compare(Object a, Object b) {
                try {
                    return compareValues(f.get(a), f.get(b), ignoreCase);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }, ascending);
    }

    private void sort(Comparator<Object> c, boolean ascending) {
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }

    static int compareValues(Object a, Object b, boolean ignoreCase) {
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        String sa = String.valueOf(a), sb = String.valueOf(b);
        return ignoreCase ? sa.compareToIgnoreCase(sb) : sa.compareTo(sb);
    }
}
