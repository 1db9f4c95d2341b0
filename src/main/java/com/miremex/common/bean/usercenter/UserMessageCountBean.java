/*
 * Holds three unread-message counters as independent ints, each zero until set. No total is kept,
 * so a caller that wants the sum must add them.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/**
 * 用户未读消息数量
 */
public class UserMessageCountBean implements Serializable
{

    private int SystemMessageCount;

    public int getSystemMessageCount()
    {
        return SystemMessageCount;
    }

    /**
     * The parameter shares the field's name, so only the this. prefix makes the assignment reach
     * the field.
     */
    public void setSystemMessageCount(int SystemMessageCount)
    {
        this.SystemMessageCount = SystemMessageCount;
    }

    private int MineMessageCount;

    public int getMineMessageCount()
    {
        return MineMessageCount;
    }

    public void setMineMessageCount(int MineMessageCount)
    {
        this.MineMessageCount = MineMessageCount;
    }

    private int ShareMessageCount;

    public int getShareMessageCount()
    {
        return ShareMessageCount;
    }

    public void setShareMessageCount(int ShareMessageCount)
    {
        this.ShareMessageCount = ShareMessageCount;
    }
}
