/*
 * Area codes are kept as strings in the order received; the list is null if absent.
 */
package com.alpha.origin.entity.homepage;

import java.util.List;

/**
 * Phone area codes the registration page offers.
 */
public class AreaCodeResponse {
    private List<String> areaCode;

    public List<String> getAreaCode() {
        return areaCode;
    }
}
