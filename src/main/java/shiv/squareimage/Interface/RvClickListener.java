/*
 * Callback that receives the position of a tapped list item.
 */
package shiv.squareimage.Interface;

public interface RvClickListener {
    void onRvClick(int pos);
}
