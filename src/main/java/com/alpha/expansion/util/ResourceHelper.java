/*
 * Looks up resource ids by name at run time in the context's own package; getIdentifier returns 0
 * when no resource of that name and type exists.
 */
package com.alpha.expansion.util;

import android.content.Context;

public class ResourceHelper {

    private static int getResourceId(Context context, String resourceName, String resourceType) {
        return context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
    }
    public static int getMipmapId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "mipmap");
    }
    public static int getStringId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "string");
    }
}
