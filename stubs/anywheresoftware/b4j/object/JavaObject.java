// Stand-in for the JavaObject library (anywheresoftware.b4j.object.JavaObject): methods, fields and constructors by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * A wrapped Class stands for that class's static members. Members are found by name and by the
 * number and types of the arguments (boxed numbers fit primitive parameters they widen to), public
 * or not, in the class and its superclasses.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The current activity of ba's module (the module's context when it has no activity, e.g. a service). */
    public void InitializeContext(BA ba) {
        Object o = ba.currentActivity();
        setObject(o != null ? o : ba.context);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                c.setAccessible(true);
                try {
                    setObject(c.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
                return;
            }
        }
        throw new NoSuchMethodException(className + " constructor with " + args.length + " arguments");
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
                    } catch (InvocationTargetException e) {
                        throw cause(e);
                    }
                }
            }
        }
        // interface methods of a non-public implementation class
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
        }
        throw new NoSuchMethodException(c.getName() + "." + name + " with " + args.length + " arguments");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(c.getName() + "." + name);
    }

    private static Exception cause(InvocationTargetException e) {
        Throwable c = e.getCause();
        return c instanceof Exception ? (Exception) c : new RuntimeException(c);
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length)
            return false;
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            Object a = args[i];
            if (!p.isPrimitive()) {
                if (a != null && !p.isInstance(a))
                    return false;
            } else if (a == null || rank(p) < 0 || rank(a.getClass()) < 0 || !widens(a.getClass(), p)) {
                return false;
            }
        }
        return true;
    }

    private static final Class<?>[] NUMERIC = {Byte.class, Short.class, Character.class, Integer.class, Long.class,
            Float.class, Double.class};
    private static final Class<?>[] PRIMITIVE = {byte.class, short.class, char.class, int.class, long.class,
            float.class, double.class};

    private static int rank(Class<?> c) {
        if (c == Boolean.class || c == boolean.class)
            return 9;
        for (int i = 0; i < NUMERIC.length; i++)
            if (NUMERIC[i] == c || PRIMITIVE[i] == c)
                return i;
        return -1;
    }

    /** Whether Method.invoke accepts a boxed from for the primitive to (identity or widening). */
    private static boolean widens(Class<?> from, Class<?> to) {
        int f = rank(from), t = rank(to);
        if (f == 9 || t == 9)
            return f == t;
        if (f == t)
            return true;
        if (f == 2 || t == 2) // char widens to int and up; nothing widens to char
            return f == 2 && t >= 3;
        return f < t;
    }
}
