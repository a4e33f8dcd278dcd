package com.prisatec.android.network.model;

/**
 * A user of the friends / guests list: the same fields as a followed user.
 */
public class FriendUser extends FollowUser {
}
