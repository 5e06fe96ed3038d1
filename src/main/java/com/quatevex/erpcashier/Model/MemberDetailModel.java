/*
 * greenDAO entity for a member level whose equality depends only on level. id is the database key,
 * while equals and hashCode use level alone. Two objects with the same level but different ids
 * therefore count as equal, and list lookups or hash sets treat them as one.
 */
package com.quatevex.erpcashier.Model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 *======================
 * 详情：会员等级
 *======================
 */
@Entity
public class MemberDetailModel {
    /**
     * Null until stored; the DAO writes the generated value back after insert.
     */
    @Id(autoincrement = true)
    private Long id;
    //等级id
    private String level;
    //等级名称
    private String levelName;
    //等级折扣
    private String rankNum;

    /**
     * Used by the DAO when reading rows; argument order is id, level, levelName, rankNum.
     */
    public MemberDetailModel(Long id, String level, String levelName, String rankNum) {
        this.id = id;
        this.level = level;
        this.levelName = levelName;
        this.rankNum = rankNum;
    }

    /**
     * Lets a lookup object be made and given only a level.
     */
    public MemberDetailModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getRankNum() {
        return this.rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    /**
     * 按等级id比较：只设了 level 的对象可用 indexOf 找到对应等级
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass never equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;
        MemberDetailModel that = (MemberDetailModel) o;
        // Example: level "2" on both sides gives true whatever levelName or rankNum hold; both
        // null also gives true.
        return level != null ? level.equals(that.level) : that.level == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal levels give equal hashes, and a null level hashes to 0.
        return level != null ? level.hashCode() : 0;
    }
}
