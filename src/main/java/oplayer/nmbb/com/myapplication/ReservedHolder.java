/*
 * Declares an empty final class with no members, so it holds no state or behavior.
 */
package oplayer.nmbb.com.myapplication;

public final class ReservedHolder {


}
