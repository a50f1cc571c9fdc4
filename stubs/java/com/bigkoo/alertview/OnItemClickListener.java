/* Stand-in for AlertView (com.bigkoo.alertview): the button callback. Written from this tree's
 * callers. */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position indexes the buttons (destructive ones first), -1 is cancel. */
    void onItemClick(Object o, int position);
}
