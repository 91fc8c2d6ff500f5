/*
 * Holds one constant permission name string, nested in a permission class.
 */
package shiv.squareimage;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.foxlogic.squarephoto.instasquarephoto.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
