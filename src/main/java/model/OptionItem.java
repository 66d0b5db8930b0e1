/*
 * Pairs an int type with its name; getLabel returns the name, and both fields are public and
 * mutable.
 */
package model;

/**
 * One choice of a report's type list: the type code and the text shown for it.
 */
public class OptionItem {
    public int type;
    public String name;

    public OptionItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getLabel() {
        return name;
    }
}
