package com.prisatec.android.ui.rank.model;

import com.prisatec.android.network.model.RankUser;

import java.io.Serializable;
import java.util.ArrayList;

public class RankList implements Serializable {
    private ArrayList<RankUser> list;

    public ArrayList<RankUser> getList() {
        return list;
    }
}
