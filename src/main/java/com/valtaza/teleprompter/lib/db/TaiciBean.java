package com.valtaza.teleprompter.lib.db;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One script in the taici table. Equality is identity, so a new bean with other text always
 * counts as a new selection in TpSettingManager.
 */
@Keep
@Entity(tableName = "taici")
public class TaiciBean {

    /**
     * 0 lets the database assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long createTime;
    private String title;
    private String content;

    /**
     * Selection state in the script list; not a column.
     */
    @Ignore
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
