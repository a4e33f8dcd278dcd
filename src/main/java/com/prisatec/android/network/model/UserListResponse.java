package com.prisatec.android.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserListResponse implements Serializable {
    private ArrayList<UserListItem> list;

    public ArrayList<UserListItem> getList() {
        return list;
    }

    public static class UserListItem implements Serializable {
    }
}
