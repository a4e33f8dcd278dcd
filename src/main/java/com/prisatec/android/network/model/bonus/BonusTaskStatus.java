package com.prisatec.android.network.model.bonus;

import java.io.Serializable;

/**
 * A host's bonus task with one user: bonusCount > 0 while one is open.
 */
public class BonusTaskStatus implements Serializable {
    private int bonusCount;

    public int getBonusCount() {
        return bonusCount;
    }
}
