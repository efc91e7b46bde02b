// Stand-in for the B4A runtime (outside code): the Bit keyword's bitwise operations on ints.
package anywheresoftware.b4a.keywords;

/**
 * No Xor or UnsignedShiftRight here, unlike B4A's Bit.
 */
public class Bit {
    public static int And(int n1, int n2) {
        return n1 & n2;
    }

    public static int Or(int n1, int n2) {
        return n1 | n2;
    }

    public static int Not(int n) {
        return ~n;
    }

    public static int ShiftLeft(int n, int shift) {
        return n << shift;
    }

    /** Arithmetic shift: the sign bit is kept. */
    public static int ShiftRight(int n, int shift) {
        return n >> shift;
    }
}
