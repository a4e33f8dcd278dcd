// Stand-in for FlycoTabLayout's tab entity (not served).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
