/*
 * Declares two overloads that return a g: one for single permission names and one for groups.
 */
package com.yanzhenjie.permission.e.a;

import com.yanzhenjie.permission.e.g;

public interface a_2 {

    g a(String... permissions);

    g a(String[]... permissions);
}
