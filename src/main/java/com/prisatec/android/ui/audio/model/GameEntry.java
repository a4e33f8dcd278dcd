/*
 * Holds one game's id and name, fixed at construction, plus a selected flag, the only field that
 * can change afterwards; Serializable lets it go into a Bundle.
 */
package com.prisatec.android.ui.audio.model;

import java.io.Serializable;

public class GameEntry implements Serializable {
    private int gameId;
    private boolean selected;
    private String gameName;

    public int getGameId() {
        return gameId;
    }

    public GameEntry(int gameId, boolean selected, String gameName) {
        this.gameId = gameId;
        this.selected = selected;
        this.gameName = gameName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGameName() {
        return gameName;
    }


}
