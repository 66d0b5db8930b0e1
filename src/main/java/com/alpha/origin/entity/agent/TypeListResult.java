/*
 * Wraps one list of PlatformItem entries under types; the list is stored as given and is null
 * until set.
 */
package com.alpha.origin.entity.agent;

import java.util.List;

public class TypeListResult {


    private List<PlatformItem> types;

    public List<PlatformItem> getTypes() {
        return types;
    }

    public void setTypes(List<PlatformItem> types) {
        this.types = types;
    }
}
