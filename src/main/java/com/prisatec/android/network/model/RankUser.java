package com.prisatec.android.network.model;

/**
 * A row of a voice room's gift rank.
 */
public class RankUser extends RankingItem {
}
