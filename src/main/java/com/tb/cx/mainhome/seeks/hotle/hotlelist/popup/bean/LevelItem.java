package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.io.Serializable;

/**
 * One hotel level choice of the level popups: its label, its value sent to the server and
 * whether it is ticked. Serializable because the popups keep the list in ACache.
 */
public class LevelItem implements Serializable {

    private String Name;
    private String ID;
    private boolean Checked;

    public LevelItem(String Name, String ID, boolean Checked) {
        this.Name = Name;
        this.ID = ID;
        this.Checked = Checked;
    }

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }
}
