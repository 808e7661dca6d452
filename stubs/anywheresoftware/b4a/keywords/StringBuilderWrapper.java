// Stand-in for the B4A Core library's StringBuilder: a wrapper around java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public String ToString() {
        return getObject().toString();
    }
}
