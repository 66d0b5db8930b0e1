package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One node of the play tree of a lottery; a node's children are in lotteryPlayList, and a leaf
 * carries the layout JSON, the limits and the texts of its play.
 */
public class PlayNode implements Parcelable {
    private ArrayList<PlayNode> lotteryPlayList;
    private String playName;
    private String lotteryPlayId;
    private String lotteryBettingId;
    private double singleLimit;
    private double itemLimit;
    private int totalNote;
    private String playDesc;
    private String prizeDesc;
    private String bettingExample;
    private String layout;

    public PlayNode() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one method
     * and not to the other, or at another position, shifts every later value onto the wrong bytes.
     */
    protected PlayNode(Parcel in) {
        // createTypedArrayList with this class's CREATOR rebuilds each child the same way, so the
        // subtree comes back whole; a list written as null reads back as null.
        lotteryPlayList = in.createTypedArrayList(CREATOR);
        playName = in.readString();
        lotteryPlayId = in.readString();
        lotteryBettingId = in.readString();
        singleLimit = in.readDouble();
        itemLimit = in.readDouble();
        totalNote = in.readInt();
        playDesc = in.readString();
        prizeDesc = in.readString();
        bettingExample = in.readString();
        layout = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a PlayNode, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<PlayNode> CREATOR = new Creator<PlayNode>() {
        @Override
        public PlayNode createFromParcel(Parcel in) {
            return new PlayNode(in);
        }

        @Override
        public PlayNode[] newArray(int size) {
            return new PlayNode[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Children go first, each through its own writeToParcel, so the nesting of these calls is
        // as deep as the tree.
        dest.writeTypedList(lotteryPlayList);
        dest.writeString(playName);
        dest.writeString(lotteryPlayId);
        dest.writeString(lotteryBettingId);
        dest.writeDouble(singleLimit);
        dest.writeDouble(itemLimit);
        dest.writeInt(totalNote);
        dest.writeString(playDesc);
        dest.writeString(prizeDesc);
        dest.writeString(bettingExample);
        dest.writeString(layout);
    }

    public ArrayList<PlayNode> getLotteryPlayList() {
        return lotteryPlayList;
    }

    public String getPlayName() {
        return playName;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public String getLotteryBettingId() {
        return lotteryBettingId;
    }

    /**
     * The betting id, limits, note count and texts can be changed after loading; the tree itself
     * cannot.
     */
    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public double getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(double singleLimit) {
        this.singleLimit = singleLimit;
    }

    public double getItemLimit() {
        return itemLimit;
    }

    public void setItemLimit(double itemLimit) {
        this.itemLimit = itemLimit;
    }

    public int getTotalNote() {
        return totalNote;
    }

    public void setTotalNote(int totalNote) {
        this.totalNote = totalNote;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public String getBettingExample() {
        return bettingExample;
    }

    public void setBettingExample(String bettingExample) {
        this.bettingExample = bettingExample;
    }

    public String getLayout() {
        return layout;
    }
}
