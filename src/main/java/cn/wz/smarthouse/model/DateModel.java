package cn.wz.smarthouse.model;

import java.io.Serializable;

/**
 * One repeat-day row of a time linkage (每日, 每周日 … 每周一) and whether it is ticked.
 */
public class DateModel implements Serializable {
    private String date;
    private boolean checked;

    public DateModel(String date, boolean checked) {
        this.date = date;
        this.checked = checked;
    }

    public String getDate() {
        return date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
