// Stand-in for the in-house stats SDK (not served): the user that later events belong to.
package com.gaga.stats;

import java.util.Collections;

public class StatsAgent {

    private static final StatsAgent INSTANCE = new StatsAgent();

    public static StatsAgent getInstance() {
        return INSTANCE;
    }

    public void setUser(Object user) {
        b_2.f().record("set_user", Collections.singletonMap("user", String.valueOf(user)));
    }
}
