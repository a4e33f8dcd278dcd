// Stand-in for the contrarywind WheelView library (not served): the item-selected listener, under
// the name the code calls; a(index) reports the item that stopped at the centre.
package com.contrarywind.c;

public interface b_2 {
    void a(int index);
}
