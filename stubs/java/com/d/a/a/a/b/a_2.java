// Stand-in for the list-adapter library behind com.d.a.a.a (not served): a list item that tells
// its own view type, under the names the code calls (a() is the type).
package com.d.a.a.a.b;

public interface a_2 {

    int a();
}
