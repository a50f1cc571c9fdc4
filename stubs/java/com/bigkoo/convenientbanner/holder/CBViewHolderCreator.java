/* Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder): makes one page holder.
 * Written from this tree's callers. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
