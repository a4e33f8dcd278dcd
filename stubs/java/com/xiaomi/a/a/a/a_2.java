// Stand-in for the MiPush SDK's common utilities (not served): the logger interface, under the
// name the code calls.
package com.xiaomi.a.a.a;

public interface a_2 {
    void a(String content, Throwable t);

    void a(String content);
}
