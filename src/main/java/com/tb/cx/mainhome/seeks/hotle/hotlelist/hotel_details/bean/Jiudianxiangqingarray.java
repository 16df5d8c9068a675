/*
 * Holds one top-level row for an expandable list built with the BaseRecyclerViewAdapterHelper
 * library. The row is a set of string fields plus a list of Jiudianxqziarray children, and every
 * accessor simply gets or sets with no checks, so any field stays null until it is set.
 * getItemType and getLevel both return 0, which is how this row is told apart from child rows of
 * type 1.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument limits the inherited sub-item methods to Jiudianxqziarray children.
 * Serializable only works at runtime if the lists assigned to this object are themselves
 * serializable.
 */
public class Jiudianxiangqingarray extends AbstractExpandableItem<Jiudianxqziarray> implements MultiItemEntity,Serializable{


    private   String  roomother;
    private   String  roommianji;
    private   String  roomname;
    private   String  roomimage;
    private   String  fangxingId;
    /**
     * This list is separate from the sub-item list inherited from AbstractExpandableItem, which is
     * the one the adapter expands. Setting this field alone does not add anything to the inherited
     * list.
     */
    private   List<Jiudianxqziarray> jiudianxqziarray;
    private   String  strid;
    private   String  RuleId;
    private List<String> RoomImageList;//房型图标
    private String HasWindow;//房间有无窗

    private String openbiaoshi;
    private String jiudianruzhushijian;

    public List<String> getRoomImageList() {
        return RoomImageList;
    }

    public void setRoomImageList(List<String> roomImageList) {
        RoomImageList = roomImageList;
    }

    public String getHasWindow() {
        return HasWindow;
    }

    public void setHasWindow(String hasWindow) {
        HasWindow = hasWindow;
    }

    public String getRuleId() {
        return RuleId;
    }

    public void setRuleId(String ruleId) {
        RuleId = ruleId;
    }

    /**
     * Declared as a String here, while the child class holds its price as an int. Sorting these
     * strings as text gives a different order from sorting numbers, for example "1000" comes
     * before "999".
     */
    private  String roomprice;

        public String  getRoommianji() {
            return roommianji;
        }

        public void setRoommianji(String roommianji) {
            this.roommianji = roommianji;
        }


        public void setStrid(String strid) {
            this.strid = strid;
        }
        public String getStrid() {
            return strid;
        }


        public void setOpenbiaoshi(String openbiaoshi) {
            this.openbiaoshi = openbiaoshi;
        }
        public String getOpenbiaoshi() {
            return openbiaoshi;
        }


        public void setJiudianruzhushijian(String jiudianruzhushijian) {
            this.jiudianruzhushijian = jiudianruzhushijian;
        }
        public String getJiudianruzhushijian() {
            return jiudianruzhushijian;
        }


        public void setJiudianxqziarray(List<Jiudianxqziarray> jiudianxqziarray) {
            this.jiudianxqziarray = jiudianxqziarray;
        }
        public List<Jiudianxqziarray> getJiudianxqziarray() {
            return jiudianxqziarray;
        }


        public void setFangxingId(String fangxingId) {
            this.fangxingId = fangxingId;
        }
        public String getFangxingId() {
            return fangxingId;
        }


        public void setRoomimage(String roomimage) {
            this.roomimage = roomimage;
        }
        public String getRoomimage() {
            return roomimage;
        }


        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }
        public String getRoomname() {
            return roomname;
        }


        public void setRoomprice(String roomprice) {
            this.roomprice = roomprice;
        }
        public String getRoomprice() {
            return roomprice;
        }


        public void setRoomother(String roomother) {
            this.roomother = roomother;
        }
        public String getRoomother() {
            return roomother;
        }

    /**
     * Returns a fixed 0 for every parent row, against 1 for Jiudianxqziarray, so a multi-type
     * adapter can choose a separate layout for each kind.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Always level 0, so every instance of this class sits at the top of the expand and collapse
     * hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
