// Stand-in for the B4A Core library's Exception object (what LastException returns).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception's full text, class name included, as B4A gives it. */
    public String getMessage() {
        return getObject().toString();
    }
}
