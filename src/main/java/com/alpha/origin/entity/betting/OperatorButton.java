/*
 * Describes one operator button: an operator string, a method name, a selected flag and two int
 * icon values, one for each selection state. It also copies itself through an Android Parcel.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorButton implements Parcelable{

    private String operator;
    private String methodName;
    /**
     * Only a stored flag; setSelected changes neither icon value.
     */
    private boolean selected;
    private  int selectedIcon;
    private int unselectedIcon;

    public OperatorButton(){}
    public String getMethodName() {
        return methodName;
    }

    public String getOperator() {
        return operator;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
//Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes operator, methodName, selected as one byte (1 or 0), then selectedIcon and
     * unselectedIcon. The private Parcel constructor reads in the same order and turns any
     * non-zero byte into true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operator);
        dest.writeString(this.methodName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedIcon);
        dest.writeInt(this.unselectedIcon);
    }

    private OperatorButton(Parcel in) {
        this.operator = in.readString();
        this.methodName = in.readString();
        this.selected = in.readByte() != 0;
        this.selectedIcon = in.readInt();
        this.unselectedIcon = in.readInt();
    }

    /**
     * Builds buttons through the private Parcel constructor. Code outside this class cannot call
     * that constructor directly, so reading a button from a Parcel goes through CREATOR.
     */
    public static final Creator<OperatorButton> CREATOR = new Creator<OperatorButton>() {
        @Override
        public OperatorButton createFromParcel(Parcel source) {
            return new OperatorButton(source);
        }

        @Override
        public OperatorButton[] newArray(int size) {
            return new OperatorButton[size];
        }
    };
}
