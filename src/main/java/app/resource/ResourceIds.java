/*
 * Holds four index constants 0 to 3 and a four-element int array, so each constant is a valid
 * index into ICON_IDS.
 */
package app.resource;

public final class ResourceIds {
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;

    public static final int[] ICON_IDS = new int[]{
            2130968831,
            2130968832,
            2130968833,
            2130968834
    };
}
