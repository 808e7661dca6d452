// Stand-in for the B4A Core library's Bit keyword: bitwise operations.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int n1, int n2) {
        return n1 & n2;
    }

    public static int Or(int n1, int n2) {
        return n1 | n2;
    }
}
